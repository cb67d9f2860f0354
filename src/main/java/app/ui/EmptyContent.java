package app.ui;

/**
 * A single shared instance of ActivationResult that adds no members.
 */
public final class EmptyContent extends ActivationResult {

    public static final EmptyContent INSTANCE = new EmptyContent();
}

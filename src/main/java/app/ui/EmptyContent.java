package app.ui;

/**
 * A single shared instance of ContentBase that adds no members.
 */
public final class EmptyContent extends ContentBase {

    public static final EmptyContent INSTANCE = new EmptyContent();
}

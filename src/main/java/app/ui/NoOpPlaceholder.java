/*
 * Another ActivationResult singleton with no fields of its own, exposed as INSTANCE.
 */
package app.ui;

// 单例 object
public final class NoOpPlaceholder extends ActivationResult {
    public static final NoOpPlaceholder INSTANCE = new NoOpPlaceholder();
}

/*
 * Single shared ActivationResult subtype instance, declaring no fields of its own.
 */
package app.ui;

// 单例 object
public final class DefaultPlaceholder extends ActivationResult {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}

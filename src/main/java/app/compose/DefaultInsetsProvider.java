/*
 * Singleton no-argument function that returns one fixed color, packed into a long by ColorKt.Color
 * and boxed so that it can be returned as Object.
 */
package app.compose;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function0;

public final class DefaultInsetsProvider implements Function0 {
    public static final DefaultInsetsProvider INSTANCE = new DefaultInsetsProvider();

    @Override
    public final Object invoke() {
        long packed = ColorKt.Color(1308617531);
        return compose.Color.box(packed);
    }
}

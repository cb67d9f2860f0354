package compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for foundation-layout padding (androidx.compose.foundation.layout.PaddingKt), whose JVM
 * names are mangled for Dp parameters (padding-VpY3zN4, padding-3ABfNKs). Dp values come as raw
 * Float; `default` bits follow the Kotlin parameters after the receiver (horizontal 0, vertical 1).
 */
object PaddingKt {
    /** Modifier.padding(horizontal, vertical) (padding-VpY3zN4$default). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            horizontal = if (default and 1 != 0) Dp(0f) else Dp(horizontal),
            vertical = if (default and 2 != 0) Dp(0f) else Dp(vertical),
        )

    /** Modifier.padding(all) (padding-3ABfNKs). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** Modifier.padding(horizontal, vertical) (padding-VpY3zN4), both given. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** Modifier.padding(start, top, end, bottom) (padding-qDBjuR0$default); default bits start 0, top 1, end 2, bottom 3. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            start = if (default and 1 != 0) Dp(0f) else Dp(start),
            top = if (default and 2 != 0) Dp(0f) else Dp(top),
            end = if (default and 4 != 0) Dp(0f) else Dp(end),
            bottom = if (default and 8 != 0) Dp(0f) else Dp(bottom),
        )

    /** Modifier.padding(start, top, end, bottom) (padding-qDBjuR0), all four given. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

    /** PaddingValues(horizontal, vertical) (PaddingValues-YgX7TsA$default); default bits horizontal 0, vertical 1. */
    @JvmStatic
    fun PaddingValues(horizontal: Float, vertical: Float, default: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(
            horizontal = if (default and 1 != 0) Dp(0f) else Dp(horizontal),
            vertical = if (default and 2 != 0) Dp(0f) else Dp(vertical),
        )
}

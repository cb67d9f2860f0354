package compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for foundation-layout size modifiers (androidx.compose.foundation.layout.SizeKt), whose
 * JVM names are mangled for Dp parameters (size-3ABfNKs). Dp values come as raw Float.
 */
object SizeKt {
    /** Modifier.size(width, height) (size-VpY3zN4). */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** Modifier.size(size) (size-3ABfNKs). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** Modifier.height(height) (height-3ABfNKs). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** Modifier.widthIn(min, max) (widthIn-VpY3zN4$default): default bit 0 leaves min unspecified, bit 1 max. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.widthIn(if (default and 1 != 0) Dp.Unspecified else Dp(min), if (default and 2 != 0) Dp.Unspecified else Dp(max))

    /** Modifier.heightIn(min, max) (heightIn-VpY3zN4). */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

    /** Modifier.width(width) (width-3ABfNKs). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /**
     * Modifier.sizeIn(minWidth, minHeight, maxWidth, maxHeight) (sizeIn-qDBjuR0$default) in the
     * callers' form (ComposableBlockLambda mode 4: R8 dropped maxHeight, always defaulted); `default`
     * bits: minWidth 0, minHeight 1, maxWidth 2 (maxHeight 3 always set).
     */
    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, default: Int): Modifier =
        modifier.sizeIn(
            if (default and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (default and 2 != 0) Dp.Unspecified else Dp(minHeight),
            if (default and 4 != 0) Dp.Unspecified else Dp(maxWidth),
            Dp.Unspecified,
        )
}

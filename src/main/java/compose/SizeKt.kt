package compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for foundation-layout size modifiers (androidx.compose.foundation.layout.SizeKt), whose
 * JVM names are mangled for Dp parameters (size-3ABfNKs). Dp values come as raw Float.
 */
object SizeKt {
    /** Modifier.size(size) (size-3ABfNKs). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** Modifier.height(height) (height-3ABfNKs). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

/**
 * Adapter for material3 SliderDefaults.Thumb(interactionSource, modifier, colors, enabled,
 * thumbSize) (Thumb-9LiSoMs, mangled for its DpSize): Java passes the packed DpSize as a Long.
 */
object SliderDefaults {
    @JvmStatic
    fun Thumb(
        defaults: androidx.compose.material3.SliderDefaults, interactionSource: MutableInteractionSource, modifier: Modifier,
        colors: SliderColors, enabled: Boolean, thumbSize: Long, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = { defaults.Thumb(interactionSource, modifier, colors, enabled, DpSize(thumbSize)) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

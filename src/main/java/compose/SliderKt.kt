package compose

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for material3 Slider (the value/onValueChange form, androidx.compose.material3.SliderKt),
 * a @Composable that compiled-form Kotlin cannot call. The callers' form
 * (app.ble.connection.db.a) passes value, onValueChange, modifier, enabled, valueRange, steps,
 * onValueChangeFinished and colors (R8 dropped interactionSource, always defaulted: bit 8);
 * `default` bits are the full Slider's: modifier 2, enabled 3, valueRange 4, steps 5,
 * onValueChangeFinished 6, colors 7.
 */
object SliderKt {
    @JvmStatic
    fun Slider(
        value: Float,
        onValueChange: Function1<Float, Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>?,
        steps: Int,
        onValueChangeFinished: Function0<Unit>?,
        colors: SliderColors?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 3) != 0) true else enabled,
                valueRange = if (default and (1 shl 4) != 0 || valueRange == null) 0f..1f else valueRange,
                steps = if (default and (1 shl 5) != 0) 0 else steps,
                onValueChangeFinished = if (default and (1 shl 6) != 0) null else onValueChangeFinished,
                colors = if (default and (1 shl 7) != 0 || colors == null) SliderDefaults.colors() else colors,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

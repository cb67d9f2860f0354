package providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/** `local provides Color(color)` under the name app.ble.ui.DeviceItem gives it (the icon's content colour). */
object ComposeError {
    @JvmStatic
    fun tint(color: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> = local provides Color(color.toULong())
}

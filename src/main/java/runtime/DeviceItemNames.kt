package runtime

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.graphics.ColorValue

/**
 * An animated colour's State (animateColorAsState's result) under the name app.ble.ui.DeviceItem gives
 * it: [getValue] reads the state and hands the Color over as its packed Long.
 */
class ReadableState(@JvmField val real: State<Color>) {
    fun getValue(): ColorValue = ColorValue(real.value.value.toLong())
}

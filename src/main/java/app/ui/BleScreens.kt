package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.localizedString
import kotlin.math.roundToInt

/** BLE screens' composables, called with an explicit composer (compiled form). */
object BleScreens {
    /**
     * The batch screen's concurrency slider: how many devices are connected at once, 1 to 8;
     * [onChange] gets the chosen count. IndexedItemContent kind 0 re-runs it on recomposition.
     */
    @JvmStatic
    fun MaxConnectionSlider(value: Int, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1915385393)
        val body: @Composable () -> Unit = {
            Column {
                Text(localizedString("最大同时连接数") + ": " + value)
                Slider(
                    value = value.toFloat(),
                    onValueChange = { onChange.invoke(it.roundToInt()) },
                    valueRange = 1f..8f,
                    steps = 6,
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(IndexedItemContent(value, changed, onChange) as (Composer, Int) -> Unit)
    }
}

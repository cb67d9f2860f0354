/*
 * Reads or resets a state and passes a value to a sink, with mode choosing which. Modes 1 to 7
 * clear a flag and then send one fixed settings item. The other modes forward the state's value,
 * lowercased in mode 0; mode 9 instead sets the state to false and sends true. The sink's return
 * value is discarded and Unit is always returned.
 */
package app.ui

import app.ble.coroutine.TimeSyncItem
import app.ble.coroutine.TimeModeItem
import app.ble.coroutine.CalendarModeItem
import app.ble.coroutine.InvertModeItem
import app.ble.coroutine.ImageModeItem
import app.ble.coroutine.FontColorItem
import app.ble.coroutine.RefreshScreenItem
import androidx.compose.runtime.MutableState

class ValueForwarder(val sink: Function1<Any?, Any?>, val source: MutableState<Any?>, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // The state must hold a String here and in modes 8 and 10 and the last branch, and
                // a Boolean in mode 11, or the cast throws.
                val inputValue = source.value as String
                sink.invoke(inputValue.lowercase())
            }
            1 -> {
                // The flag is cleared before the sink runs, so it is already false when the item
                // is handled.
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(TimeSyncItem)
            }
            2 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(TimeModeItem)
            }
            3 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(CalendarModeItem)
            }
            4 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(InvertModeItem)
            }
            5 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(ImageModeItem)
            }
            6 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(FontColorItem)
            }
            7 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(RefreshScreenItem)
            }
            8 -> {
                val nodeInfo = source.value as String
                sink.invoke(nodeInfo)
            }
            9 -> {
                // Sets false directly rather than through ActionIcons.setBooleanValue, then sends
                // the constant true.
                source.value = false
                sink.invoke(true)
            }
            10 -> {
                val timeGroup = source.value as String
                sink.invoke(timeGroup)
            }
            11 -> {
                val opValue = source.value as Boolean
                sink.invoke(opValue)
            }
            else -> {
                val selectedMeasuredPlaceable = source.value as String
                sink.invoke(selectedMeasuredPlaceable)
            }
        }
        return Unit
    }
}

package app.ui

import app.ble.coroutine.ToggleSetting
import app.ble.coroutine.RangeSetting
import app.ble.coroutine.ChoiceSetting
import app.ble.coroutine.TextSetting
import app.ble.coroutine.ListSetting
import app.ble.coroutine.ButtonSetting
import app.ble.coroutine.DialogSetting
import androidx.compose.runtime.MutableState

/**
 * Zero-argument adapter that reads or resets source and then calls sink. The mode picks which.
 */
class ValueForwarder(val sink: Function1<Any?, Any?>, val source: MutableState<Any?>, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val inputValue = source.value as String
                // The text is lowercased before it is forwarded.
                sink.invoke(inputValue.lowercase())
            }
            1 -> {
                // Modes 1 to 7 clear the flag before sending the setting kind, so sink already
                // sees it as false.
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(ToggleSetting)
            }
            2 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(RangeSetting)
            }
            3 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(ChoiceSetting)
            }
            4 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(TextSetting)
            }
            5 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(ListSetting)
            }
            6 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(ButtonSetting)
            }
            7 -> {
                ActionIcons.setBooleanValue(source, false)
                sink.invoke(DialogSetting)
            }
            8 -> {
                val nodeInfo = source.value as String
                sink.invoke(nodeInfo)
            }
            9 -> {
                // Sets the state to false while passing true to sink.
                source.value = false
                sink.invoke(true)
            }
            10 -> {
                val timeGroup = source.value as String
                sink.invoke(timeGroup)
            }
            11 -> {
                // source must hold a Boolean here. The String modes likewise throw
                // ClassCastException on any other type.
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

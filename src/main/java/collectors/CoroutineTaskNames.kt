// CoreTextFieldKt's startInputSession / endInputSession (private, reached through their access$
// bridges), LegacyTextFieldState and TextFieldSelectionManager are not public in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collectors

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.events.BleEvent
import kotlinx.coroutines.flow.FlowCollector
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.DeviceConnectionState
import util.TaskHandle

/**
 * R8's merged collector of app.ui.CoroutineTaskLambda: kind 1 hands a text field's value changes
 * to its input service (CoroutineTaskLambda kind 3, foundation's CoreTextField input session), kind 3 a device session's
 * BLE events to the session manager's log (CoroutineTaskLambda kind 15).
 */
class FlowEventCollector(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            // Foundation 1.11.1's `CoreTextFieldKt$CoreTextField$5$1$2.emit` (javap): a writeable,
            // focused field starts its input session, otherwise it ends. CoreTextFieldKt's private
            // startInputSession / endInputSession run through the jar's public synthetic bridges
            // `access$startInputSession` / `access$endInputSession` (CoreTextFieldKt is public), which
            // kotlinc emits for these calls under the file's suppress.
            val state = first as LegacyTextFieldState
            val manager = third as TextFieldSelectionManager
            if (value as Boolean && state.hasFocus) {
                startInputSession(second as TextInputService, state, manager.value, fourth as ImeOptions, manager.offsetMapping)
            } else {
                endInputSession(state)
            }
            return
        }
        // Kind 3: the facade, the device's MAC, its EpdSessionManager and its name, as the watch
        // job ConnectionStateWatcher does with the session's log lines. GUESS: while the facade
        // shows the device connected, a notification of this device ((MAC, hex)) is logged under
        // its name as "[name] <- hex", an error event as "[name] E: message"; other events are
        // not read.
        val facade = first as BleManagerFacade
        val mac = second as String
        val manager = third as TaskHandle
        val name = fourth as String
        if (facade.connections.value[mac]?.state !is DeviceConnectionState.Connected) return
        when (value) {
            is Pair<*, *> -> if (value.first == mac) manager.logger("[$name] <- ${value.second}")
            is BleEvent.Error -> manager.logger("[$name] E: ${value.throwable.message}")
        }
    }
}

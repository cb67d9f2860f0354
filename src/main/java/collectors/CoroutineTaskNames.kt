package collectors

import app.events.BleEvent
import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.flow.FlowCollector
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.DeviceConnectionState
import util.TaskHandle

/**
 * R8's merged collector of app.ui.CoroutineTaskLambda: kind 1 hands a text field's value changes
 * to its input service (CoroutineTaskLambda kind 3, library internal), kind 3 a device session's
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
        if (kind == 1) CoroutineTaskKinds.notWritten(3, "CoreTextFieldKt.startInputSession / endInputSession (private)")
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

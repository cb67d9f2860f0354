package app.update

import app.events.CommandSessionBase
import app.action.SwitchedSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState

/**
 * Watches one device's connection for its session model (ConnectionCollector starts one per
 * model and cancels it with the model). While the device is connected, the model's log stream
 * goes to EpdSessionManager.logger through DeviceFlowCollector kind 2, tagged with the device
 * name: "[name] <- hex" for a reply, "[name] E: error" for a failed send, "[name] text" for a log
 * line. The body of the original is lost; this is that wiring (the tag being the name is a GUESS),
 * its log job the first commit's SwitchedSuspendLambda kind 28.
 */
class ConnectionStateWatcher(
    private val session: CommandSessionBase,
    private val facade: BleManagerFacade,
    private val mac: String,
    private val manager: EpdSessionManager,
    private val deviceName: String,
) : FlowCollector<Map<String, BleConnectionInfo>> {

    private var logJob: Job? = null

    override suspend fun emit(value: Map<String, BleConnectionInfo>) {
        val connected = value[mac]?.state is DeviceConnectionState.Connected
        if (connected && logJob == null) {
            // A child of this collector's job, so cancelling the watch job ends it too.
            // The log job is the first commit's SwitchedSuspendLambda kind 28 (the session's log
            // lines collected by DeviceFlowCollector kind 2 under the device name).
            logJob = CoroutineScope(currentCoroutineContext()).launch(
                block = SwitchedSuspendLambda(session, manager, deviceName, null, 28) as suspend CoroutineScope.() -> Unit
            )
        } else if (!connected) {
            logJob?.cancel()
            logJob = null
        }
    }
}

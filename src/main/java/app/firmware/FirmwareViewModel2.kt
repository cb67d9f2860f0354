/*
 * Wraps an OtaManager. On creation it clears the OTA error, empties the scanned-device list,
 * starts a BLE scan and launches a StateMachineLambda in viewModelScope. Events for the screen go
 * through a buffered channel exposed with receiveAsFlow, so each event reaches only one collector.
 * startScanning can turn a scan failure into a permission request or a Bluetooth-disabled event.
 */
package app.firmware

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.StateMachineLambda
import app.ble.coroutine.OtaManager
import app.coroutines.SuspendTask
import app.update.generateUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleException

class FirmwareViewModel2(val advancedManager: OtaManager) : ViewModel() {
    var manager: FirmwareManager? = null
    val events = Channel<FirmwareEvent>(Channel.BUFFERED)
    val eventFlow: Flow<FirmwareEvent> = events.receiveAsFlow()

    init {
        generateUuid()
        startScanning(true)
        viewModelScope.launch(
            block = StateMachineLambda(this, null, 3) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Cancels the firmware manager's downloads and scope, if a manager was set, then drops the
     * reference.
     */
    override fun onCleared() {
        manager?.release()
        manager = null
    }

    fun sendEvent(deviceEvent: FirmwareEvent) {
        viewModelScope.launch(
            block = SuspendTask(this, deviceEvent, null, 2) as suspend CoroutineScope.() -> Unit
        )
    }

    fun startScanning(requestOnError: Boolean) {
        val ota = advancedManager as OtaManager
        val error = ota.mutableError
        // Reset first, so an exception from an earlier scan is not reported again below when this
        // scan starts without error.
        error.value = null
        try {
            // The compare-and-set loop clears only scannedDevices and keeps the other state
            // fields, even when another thread updates the state at the same time.
            while (true) {
                val state = ota.mutableState
                val current = state.value
                if (state.compareAndSet(current, current.copy(scannedDevices = emptyList()))) {
                    break
                }
            }
            ota.bleManager.startScan()
        } catch (e: BleException) {
            error.value = e
        }
        // Reads ota.error. PermissionDenied becomes RequestPermissions with the missing
        // permissions, and BluetoothDisabled becomes BluetoothDisabledEvent. Any other error only
        // stays in the error flow.
        if (requestOnError) {
            val bleException = ota.error.value
            if (bleException != null) {
                if (bleException is BleException.PermissionDenied) {
                    sendEvent(RequestPermissions(bleException.missingPermissions))
                } else if (bleException is BleException.BluetoothDisabled) {
                    sendEvent(BluetoothDisabledEvent)
                }
            }
        }
    }
}

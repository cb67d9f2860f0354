package app.firmware

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.update.generateUuid
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleException

internal class DevicesViewModel(
    val devicesViewModel: DeviceViewModel,
    requestOnFailure: Boolean,
) : ViewModel() {

    val mutableScanState =
        kotlinx.coroutines.flow.MutableStateFlow<BleException?>(null)
    val scanState: kotlinx.coroutines.flow.StateFlow<BleException?> = mutableScanState.asStateFlow()

    /**
     * A buffered channel suspends send only when full, and receiveAsFlow hands each event to one
     * collector only.
     */
    val scanChannel =
        kotlinx.coroutines.channels.Channel<ScanEvent>(
            kotlinx.coroutines.channels.Channel.BUFFERED,
        )
    val scanEvents: kotlinx.coroutines.flow.Flow<ScanEvent> = scanChannel.receiveAsFlow()

    fun emitEffect(effect: ScanEvent) {
        // Launched because send can suspend, which lets non-suspending callers emit.
        viewModelScope.launch {
            scanChannel.send(effect)
        }
    }

    fun startScan(requestOnFailure: Boolean) {
        // Cleared first so a scan that succeeds leaves no stale error from an earlier attempt.
        mutableScanState.value = null
        try {
            devicesViewModel.manager.startScan()
        } catch (e: BleException) {
            mutableScanState.value = e
            if (requestOnFailure) {
                // Other exception types are only recorded in scanState.
                when (e) {
                    is BleException.PermissionDenied ->
                        emitEffect(RequestPermissions2(e.missingPermissions))
                    is BleException.BluetoothDisabled -> emitEffect(NoBluetooth)
                    else -> {}
                }
            }
        }
    }

    init {
        generateUuid()
        // The scan starts before Bluetooth-state collection is launched.
        startScan(requestOnFailure)
        viewModelScope.launch(block = ScanCollectionCoroutine(this, 0))
    }
}

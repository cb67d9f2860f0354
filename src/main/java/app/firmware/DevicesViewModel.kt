package app.firmware

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.ui.BleDeviceCallback
import app.ble.ui.PermissionErrorHandler
import app.update.generateUuid
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException

class DevicesViewModel(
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
    val events =
        kotlinx.coroutines.channels.Channel<ScanEvent>(
            kotlinx.coroutines.channels.Channel.BUFFERED,
        )
    val scanEvents: kotlinx.coroutines.flow.Flow<ScanEvent> = events.receiveAsFlow()

    fun emitEffect(effect: ScanEvent) {
        // Launched because send can suspend, which lets non-suspending callers emit.
        viewModelScope.launch {
            events.send(effect)
        }
    }

    /**
     * Without an argument (the sheet's first composition) a failure is only recorded in
     * scanState; the error panel's buttons then ask for the permission or Bluetooth. The sheet's
     * refresh (PermissionErrorHandler 0) passes true and asks at once.
     */
    fun startScan(requestOnFailure: Boolean = false) {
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
                    is BleException.BluetoothDisabled -> emitEffect(EnableBluetooth)
                    else -> {}
                }
            }
        }
    }

    /** Connects to [device]; several devices may be connected at once (the first commit's BleDeviceCallback 0). */
    fun connect(device: BleDeviceInfo) {
        BleDeviceCallback(this, 0).invoke(device)
    }

    /** Disconnects the device with this MAC (BleDeviceCallback 1). */
    fun disconnect(address: String) {
        BleDeviceCallback(this, 1).invoke(address)
    }

    /** Makes [device] the focused (target) device (BleDeviceCallback 2). */
    fun selectDevice(device: BleDeviceInfo) {
        BleDeviceCallback(this, 2).invoke(device)
    }

    /**
     * The error rows' 去授权 / 开启蓝牙 (the first commit's PermissionErrorHandler 1): the recorded
     * error becomes the permission or Bluetooth request (DeviceScanDialog collects it).
     */
    fun clearError() {
        PermissionErrorHandler(this, 1).invoke()
    }

    init {
        generateUuid()
        // The scan starts before Bluetooth-state collection is launched.
        startScan(requestOnFailure)
        viewModelScope.launch(block = ScanCollectionCoroutine(this, 0))
    }
}

package app.ble.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException
import qbsg.top.ble.data.BleScanState
import scan.ScanState
import scan.Scanner

/**
 * The advanced (batch) mode's scanner over its own BleManagerFacade (the first commit's
 * BleDeviceSession). Only what EpdSessionManager.stopController uses is written here (bleManager,
 * stopJobs, currentDevice, scanResults, selectedDevice, scanState) plus start(), which fills them
 * from the facade; the batch screen works on AdvancedViewModel's OtaManager over [bleManager].
 */
class BleScanner(
    val bleManager: BleManagerFacade,
    private val scope: CoroutineScope,
) : Scanner {
    /** The device the batch is working on, if any. */
    var currentDevice: BleDeviceInfo? = null

    /** Every device found, by MAC. */
    var scanResults: Map<String, BleDeviceInfo> = emptyMap()

    /** The device picked in the list. */
    val selectedDevice = MutableStateFlow<BleDeviceInfo?>(null)

    val scanState = MutableStateFlow(ScanState())

    private val jobs = mutableListOf<Job>()

    /**
     * Starts the facade's scan and mirrors its results into scanResults and scanState. A facade
     * that refuses (Bluetooth off) leaves the state idle with the error.
     */
    fun start() {
        stopJobs()
        try {
            bleManager.startScan()
        } catch (e: BleException) {
            scanState.value = ScanState(isScanning = false, error = e.message ?: "BluetoothDisabled")
            return
        }
        scanState.value = ScanState()
        jobs += scope.launch {
            bleManager.scannedDevices.collect { devices ->
                scanResults = devices.associateBy { it.address }
                scanState.value = scanState.value.copy(deviceCount = scanResults.size)
            }
        }
        jobs += scope.launch {
            bleManager.scanState.collect { state ->
                scanState.value = scanState.value.copy(isScanning = state == BleScanState.Scanning)
            }
        }
    }

    /** Cancels the collectors start() launched; the facade itself is stopped by the caller. */
    fun stopJobs() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}

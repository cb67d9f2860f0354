/*
 * Stands in for a Bluetooth manager where the platform has none: every state flow holds a fixed
 * empty, null, false or idle value, and no shared flow is ever emitted to. connect and startScan
 * throw BluetoothDisabled, setBluetoothEnabled returns false, openOtaChannel returns null, and the
 * other calls do nothing. The only state it keeps is the OTA manager passed to setOtaManager, plus
 * an id generated at construction.
 */
package qbsg.top.ble

import app.ota.OtaManager
import app.update.ConnectionType
import app.update.SelectPhase
import app.update.generateUuid
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException
import qbsg.top.ble.data.BleScanRecord
import qbsg.top.ble.data.BleScanState
import qbsg.top.ble.data.DisconnectReason

internal class UnsupportedBleManager : BleManagerFacade {

    /**
     * The only mutable state here; it is stored and returned as given, with no check on the
     * manager.
     */
    private var otaManager: OtaManager? = null

    override fun getOtaManager(): OtaManager? = otaManager

    override fun setOtaManager(manager: OtaManager?) {
        otaManager = manager
    }

    /**
     * Fixed for the life of the instance; each new instance calls generateUuid again.
     */
    private val id: String = generateUuid()

    override fun getId(): String = id

    /**
     * Stays an empty map, since nothing here ever connects.
     */
    private val _connections =
        MutableStateFlow<Map<String, BleConnectionInfo>>(emptyMap())
    private val connections: StateFlow<Map<String, BleConnectionInfo>> = _connections.asStateFlow()

    override fun getConnections(): StateFlow<Map<String, BleConnectionInfo>> = connections

    /**
     * Remains null because setActiveFocus ignores the device it is given.
     */
    private val _activeDevice = MutableStateFlow<BleDeviceInfo?>(null)
    private val activeDevice: StateFlow<BleDeviceInfo?> = _activeDevice.asStateFlow()

    override fun getActiveDevice(): StateFlow<BleDeviceInfo?> = activeDevice

    private val _targetSessionMac = MutableStateFlow<String?>(null)
    private val targetSessionMac: StateFlow<String?> = _targetSessionMac.asStateFlow()

    override fun getTargetSessionMac(): StateFlow<String?> = targetSessionMac

    /**
     * Starts Idle and is only ever set to Idle again, by stopScan, so collectors never see any
     * other scan state.
     */
    private val _scanState = MutableStateFlow(BleScanState.Idle)
    private val scanState: StateFlow<BleScanState> = _scanState.asStateFlow()

    override fun getScanState(): StateFlow<BleScanState> = scanState

    private val _scannedDevices = MutableStateFlow<List<BleDeviceInfo>>(emptyList())
    private val scannedDevices: StateFlow<List<BleDeviceInfo>> = _scannedDevices.asStateFlow()

    override fun getScannedDevices(): StateFlow<List<BleDeviceInfo>> = scannedDevices

    /**
     * Always false, in line with setBluetoothEnabled refusing every request.
     */
    private val _isBluetoothEnabled = MutableStateFlow(false)
    private val isBluetoothEnabled: StateFlow<Boolean> = _isBluetoothEnabled.asStateFlow()

    override fun isBluetoothEnabled(): StateFlow<Boolean> = isBluetoothEnabled

    /**
     * Nothing emits to this or the other shared flows, so their buffers stay unused and collectors
     * simply stay suspended.
     */
    private val _disconnectEvents = MutableSharedFlow<DisconnectReason>(extraBufferCapacity = 8)
    private val disconnectEvents: SharedFlow<DisconnectReason> = _disconnectEvents.asSharedFlow()

    override fun getDisconnectEvents(): SharedFlow<DisconnectReason> = disconnectEvents

    private val _messageEvents = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 8)
    private val messageEvents: SharedFlow<Pair<String, String>> =
        _messageEvents.asSharedFlow()

    override fun getMessageEvents(): SharedFlow<Pair<String, String>> = messageEvents

    private val _rawScanResults = MutableSharedFlow<BleScanRecord>(extraBufferCapacity = 8)
    private val rawScanResults = _rawScanResults.asSharedFlow()

    override fun getRawScanResults(): SharedFlow<BleScanRecord> = rawScanResults

    /**
     * Throws instead of failing quietly, so any caller that connects must handle BleException.
     */
    override fun connect(device: BleDeviceInfo) {
        throw BleException.BluetoothDisabled()
    }

    override fun disconnect(address: String) {
        // no-op
    }

    /**
     * Null tells the caller that no OTA channel exists for any address.
     */
    override fun openOtaChannel(address: String): GattOtaChannel? = null

    override fun closeOtaChannel(address: String) {
        // no-op
    }

    /**
     * Returns false whether enabling or disabling, and isBluetoothEnabled stays false.
     */
    override fun setBluetoothEnabled(enabled: Boolean): Boolean = false

    override fun setActiveFocus(device: BleDeviceInfo) {
        // no-op
    }

    override fun updateDeviceType(address: String, deviceType: ConnectionType?) {
        // no-op
    }

    override fun updateSelectPhase(address: String, phase: SelectPhase) {
        // no-op
    }

    override fun updateScreenSize(address: String, screenSize: String) {
        // no-op
    }

    /**
     * Like connect, this fails at once with BluetoothDisabled, and scanState stays Idle.
     */
    override fun startScan() {
        throw BleException.BluetoothDisabled()
    }

    /**
     * Sets the value the flow already holds, so StateFlow's equality check sends collectors
     * nothing new.
     */
    override fun stopScan() {
        _scanState.value = BleScanState.Idle
    }

    override fun destroy() {
        // no-op
    }
}

package qbsg.top.ble

import app.ota.OtaManager
import app.update.ConnectionType
import app.update.SelectPhase
import update.generateUuid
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

    override var otaManager: OtaManager? = null

    override val id: String = generateUuid()

    private val _connections =
        MutableStateFlow<Map<String, BleConnectionInfo>>(emptyMap())
    override val connections: StateFlow<Map<String, BleConnectionInfo>> = _connections.asStateFlow()

    private val _activeDevice = MutableStateFlow<BleDeviceInfo?>(null)
    override val activeDevice: StateFlow<BleDeviceInfo?> = _activeDevice.asStateFlow()

    private val _targetSessionMac = MutableStateFlow<String?>(null)
    override val targetSessionMac: StateFlow<String?> = _targetSessionMac.asStateFlow()

    private val _scanState = MutableStateFlow(BleScanState.Idle)
    override val scanState: StateFlow<BleScanState> = _scanState.asStateFlow()

    private val _scannedDevices = MutableStateFlow<List<BleDeviceInfo>>(emptyList())
    override val scannedDevices: StateFlow<List<BleDeviceInfo>> = _scannedDevices.asStateFlow()

    private val _isBluetoothEnabled = MutableStateFlow(false)
    override val isBluetoothEnabled: StateFlow<Boolean> = _isBluetoothEnabled.asStateFlow()

    private val _disconnectEvents = MutableSharedFlow<DisconnectReason>(extraBufferCapacity = 8)
    override val disconnectEvents: SharedFlow<DisconnectReason> = _disconnectEvents.asSharedFlow()

    private val _messageEvents = MutableSharedFlow<Pair<String?, ByteArray?>>(extraBufferCapacity = 8)
    override val messageEvents: SharedFlow<Pair<String?, ByteArray?>> =
        _messageEvents.asSharedFlow()

    private val _rawScanResults = MutableSharedFlow<BleScanRecord>(extraBufferCapacity = 8)
    override val rawScanResults = _rawScanResults.asSharedFlow()

    override fun connect(device: BleDeviceInfo) {
        // Throws instead of failing quietly, so callers must be ready to catch BleException here
        // and in startScan.
        throw BleException.BluetoothDisabled()
    }

    override fun disconnect(address: String) {
        // no-op
    }

    override fun openOtaChannel(address: String): GattOtaChannel? = null

    override fun closeOtaChannel(address: String) {
        // no-op
    }

    /**
     * Bluetooth can never be switched on here, so isBluetoothEnabled stays false.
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

    override fun startScan() {
        throw BleException.BluetoothDisabled()
    }

    override fun stopScan() {
        // Only resets the state; since startScan always throws, the state is already Idle.
        _scanState.value = BleScanState.Idle
    }

    override fun destroy() {
        // no-op
    }
}

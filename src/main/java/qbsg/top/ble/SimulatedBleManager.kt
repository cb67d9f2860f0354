/*
 * Simulates a BLE manager over a fixed set of device profiles, keeping every observable state in
 * coroutine flows. Scanning publishes the profiles sorted by index and returns to Idle after a
 * timer. Connecting adds a Connecting entry to the connections map, then after a short delay
 * attaches a SimulatedSession, marks the entry Connected and moves focus to it. The update methods
 * rewrite the stored device and mirror it into the active device, and cleanup tears down the
 * session and OTA channel before reassigning focus to another connected device.
 */
package qbsg.top.ble

import app.ota.OtaManager
import app.update.ConnectionType
import app.update.generateUuid
import app.update.SelectPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleScanRecord
import qbsg.top.ble.data.BleScanState
import qbsg.top.ble.data.DeviceConnectionState
import qbsg.top.ble.data.DisconnectReason
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so instances come from the no-argument constructor, which builds the
 * profiles with buildSimulatedProfiles(); the list is only read to build the address map.
 */
class SimulatedBleManager private constructor(
    profiles: List<SimulatedBleDeviceProfile>,
) : BleManagerFacade {

    /**
     * Each instance gets its own generated id.
     */
    private val id: String = generateUuid()

    override fun getId(): String = id
    private var otaManager: OtaManager? = null

    override fun getOtaManager(): OtaManager? = otaManager

    override fun setOtaManager(manager: OtaManager?) {
        otaManager = manager
    }

    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling its siblings; destroy
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Keys are upper-cased so lookups by address ignore case; if two profiles share an address
     * after upper-casing, associateBy keeps the later one.
     */
    private val profilesByAddress = profiles.associateBy { it.address.uppercase() }

    private val _connections = MutableStateFlow<Map<String, BleConnectionInfo>>(emptyMap())
    private val connections: StateFlow<Map<String, BleConnectionInfo>> = _connections.asStateFlow()

    override fun getConnections(): StateFlow<Map<String, BleConnectionInfo>> = connections

    private val _activeDevice = MutableStateFlow<BleDeviceInfo?>(null)
    private val activeDevice: StateFlow<BleDeviceInfo?> = _activeDevice.asStateFlow()

    override fun getActiveDevice(): StateFlow<BleDeviceInfo?> = activeDevice

    private val _targetSessionMac = MutableStateFlow<String?>(null)
    private val targetSessionMac: StateFlow<String?> = _targetSessionMac.asStateFlow()

    override fun getTargetSessionMac(): StateFlow<String?> = targetSessionMac

    private val _scanState = MutableStateFlow(BleScanState.Idle)
    private val scanState: StateFlow<BleScanState> = _scanState.asStateFlow()

    override fun getScanState(): StateFlow<BleScanState> = scanState

    private val _scannedDevices = MutableStateFlow<List<BleDeviceInfo>>(emptyList())
    private val scannedDevices: StateFlow<List<BleDeviceInfo>> = _scannedDevices.asStateFlow()

    override fun getScannedDevices(): StateFlow<List<BleDeviceInfo>> = scannedDevices

    private val _isBluetoothEnabled = MutableStateFlow(true)
    private val isBluetoothEnabled: StateFlow<Boolean> = _isBluetoothEnabled.asStateFlow()

    override fun isBluetoothEnabled(): StateFlow<Boolean> = isBluetoothEnabled

    /**
     * With no replay, disconnect events emitted while nothing is collecting are not delivered
     * later.
     */
    private val _disconnectEvents = MutableSharedFlow<DisconnectReason>(replay = 0, extraBufferCapacity = 16)
    private val disconnectEvents: SharedFlow<DisconnectReason> = _disconnectEvents.asSharedFlow()

    override fun getDisconnectEvents(): SharedFlow<DisconnectReason> = disconnectEvents

    /**
     * Each pair holds the device address and a message produced by that device's session.
     */
    private val _messageEvents = MutableSharedFlow<Pair<String, String>>(replay = 0, extraBufferCapacity = 64)
    private val messageEvents: SharedFlow<Pair<String, String>> = _messageEvents.asSharedFlow()

    override fun getMessageEvents(): SharedFlow<Pair<String, String>> = messageEvents

    /**
     * emit suspends the scan coroutine once 32 records wait unconsumed.
     */
    private val _rawScanResults = MutableSharedFlow<BleScanRecord>(replay = 0, extraBufferCapacity = 32)
    private val rawScanResults: SharedFlow<BleScanRecord> = _rawScanResults.asSharedFlow()

    override fun getRawScanResults(): SharedFlow<BleScanRecord> = rawScanResults

    /**
     * Sessions are written from coroutines on Dispatchers.Default and read by callers, hence the
     * concurrent map; it is keyed by profile address.
     */
    private val sessions = ConcurrentHashMap<String, SimulatedSession>()
    private var scanJob: Job? = null
    private val otaChannels = mutableMapOf<String, SimulatedGattOtaChannel>()

    constructor() : this(buildSimulatedProfiles())

    /**
     * Every connected address is cleaned up before the scope is cancelled; no disconnect events
     * are emitted here.
     */
    override fun destroy() {
        val addresses = _connections.value.keys.toList()
        addresses.forEach(::cleanup)
        scope.cancel()
    }

    /**
     * The device is read before cleanup removes the entry, so an event is emitted only when the
     * address was in the map.
     */
    override fun disconnect(address: String) {
        val device = _connections.value[address]?.device
        cleanup(address)
        device?.let { _disconnectEvents.tryEmit(DisconnectReason.DeviceDisconnected(it)) }
    }

    override fun startScan() {
        _scanState.value = BleScanState.Scanning
        // The full list is published at once, and each call replaces the previous one.
        val devices = profilesByAddress.values
            .sortedBy { it.index }
            .map { it.scanInfo() }
        _scannedDevices.value = devices

        // Cancelling the previous job stops its timer from resetting the state of this newer scan.
        scanJob?.cancel()
        scanJob = scope.launch {
            devices.forEach { device ->
                _rawScanResults.emit(
                    BleScanRecord(
                        address = device.address,
                        name = device.name,
                        rssi = device.rssi,
                    ),
                )
            }
            // After 20 seconds the state returns to Idle, but only if stopScan or another change
            // has not already moved it.
            delay(20_000L)
            if (_scanState.value == BleScanState.Scanning) {
                _scanState.value = BleScanState.Idle
            }
        }
    }

    override fun stopScan() {
        scanJob?.cancel()
        _scanState.value = BleScanState.Idle
    }

    override fun connect(device: BleDeviceInfo) {
        // Unknown addresses are ignored, and so are devices already Connecting or Connected, which
        // prevents duplicate sessions.
        val profile = profilesByAddress[device.address.uppercase()] ?: return
        if (_connections.value.containsKey(profile.address)) return

        val connectedInfo = profile.connectedInfo(device)
        _connections.update { current ->
            current + (profile.address to BleConnectionInfo(connectedInfo, DeviceConnectionState.Connecting))
        }

        // For the 300 ms delay the entry stays Connecting.
        scope.launch {
            delay(300)
            val session = SimulatedSession(profile) { address, message ->
                _messageEvents.tryEmit(address to message)
            }
            sessions[profile.address] = session
            // attached records whether the entry still existed; if disconnect removed it during
            // the delay, the update returns the map unchanged. update may rerun the lambda on
            // contention, so the flag reflects the last attempt.
            var attached = false
            _connections.update { current ->
                attached = current.containsKey(profile.address)
                val existing = current[profile.address] ?: return@update current
                val nextDevice = profile.connectedInfo(existing.device)
                // A newly connected device always takes focus, even if another device held it.
                _targetSessionMac.value = profile.address
                _activeDevice.value = nextDevice
                current + (profile.address to existing.copy(
                    device = nextDevice,
                    state = DeviceConnectionState.Connected(session),
                ))
            }
            // The two-argument remove drops the session only if it is still this object, then
            // destroys it, so an abandoned connect leaves no session behind.
            if (!attached && sessions.remove(profile.address, session)) session.destroy()
        }
    }

    /**
     * An address not in the map leaves it unchanged; the active device is replaced only when it
     * has the same address, keeping both flows in step.
     */
    override fun updateDeviceType(address: String, connectionType: ConnectionType?) {
        _connections.update { current ->
            current[address]?.let { info ->
                val nextDevice = info.device.copy(deviceType = connectionType)
                if (_activeDevice.value?.address == address) {
                    _activeDevice.value = nextDevice
                }
                current + (address to info.copy(device = nextDevice))
            } ?: current
        }
    }

    override fun updateSelectPhase(address: String, phase: SelectPhase) {
        _connections.update { current ->
            current[address]?.let { info ->
                val nextDevice = info.device.copy(selectPhase = phase)
                if (_activeDevice.value?.address == address) {
                    _activeDevice.value = nextDevice
                }
                current + (address to info.copy(device = nextDevice))
            } ?: current
        }
    }

    override fun updateScreenSize(address: String, screenSize: String) {
        _connections.update { current ->
            current[address]?.let { info ->
                val nextDevice = info.device.copy(screenSize = screenSize)
                if (_activeDevice.value?.address == address) {
                    _activeDevice.value = nextDevice
                }
                current + (address to info.copy(device = nextDevice))
            } ?: current
        }
    }

    /**
     * Focus moves only to a Connected entry, so a device still Connecting is ignored; the stored
     * device is preferred over the argument.
     */
    override fun setActiveFocus(device: BleDeviceInfo) {
        val current = _connections.value[device.address] ?: return
        if (current.state is DeviceConnectionState.Connected) {
            _targetSessionMac.value = device.address
            _activeDevice.value = _connections.value[device.address]?.device ?: device
        }
    }

    override fun setBluetoothEnabled(enabled: Boolean): Boolean {
        return true
    }

    override fun openOtaChannel(address: String): GattOtaChannel? {
        val profile = profilesByAddress[address.uppercase()] ?: return null
        val connection = _connections.value[address] ?: return null
        if (connection.state !is DeviceConnectionState.Connected) return null
        // getOrPut returns the same channel for repeated opens on one address until it is closed.
        return otaChannels.getOrPut(profile.address) {
            SimulatedGattOtaChannel()
        }
    }

    override fun closeOtaChannel(address: String) {
        // Does nothing if no channel is open for the address.
        otaChannels.remove(address)?.destroy()
    }

    /**
     * The session and channel are destroyed before the entry leaves the map, and focus is
     * reassigned afterwards so the fallback search cannot pick the removed device.
     */
    private fun cleanup(address: String) {
        sessions.remove(address)?.destroy()
        otaChannels.remove(address)?.destroy()
        _connections.update { current ->
            current - address
        }
        // Hand focus to another connected device when the removed one held it.
        if (_activeDevice.value?.address == address) {
            val fallback = _connections.value.values.firstOrNull { it.state is DeviceConnectionState.Connected }
            _targetSessionMac.value = fallback?.device?.address
            _activeDevice.value = fallback?.device
        }
        // This catches a target that still points at the removed address while the active device
        // was different; when the block above ran, the target already holds the fallback, so this
        // one is skipped.
        if (_targetSessionMac.value == address) {
            val fallback = _connections.value.values.firstOrNull { it.state is DeviceConnectionState.Connected }
            _targetSessionMac.value = fallback?.device?.address
            _activeDevice.value = fallback?.device
        }
    }
}

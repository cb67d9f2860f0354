/*
 * Scans for BLE devices, opens and tracks GATT connections, and publishes per-device state to
 * callers through StateFlow and SharedFlow. Scan results feed scannedDevices and rawScanResults. A
 * connect moves each device through service discovery, a Device Information read, an MTU request
 * and then CCCD subscriptions. The firmware revision reaches the connection map only once the last
 * subscription write is over. Descriptor writes for all devices go through one synchronized queue,
 * and the per-MAC maps are cleared together in cleanupDevice. While an OTA channel is open for a
 * device, GATT results are also forwarded to it, and characteristic write completions go only to
 * it.
 */
package qbsg.top.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import app.compat.ApiCompat
import app.ota.OtaManager
import app.update.ConnectionType
import app.update.generateUuid
import app.update.SelectPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import qbsg.top.ble.BleManagerKt.CCCD_UUID
import qbsg.top.ble.BleManagerKt.EPD_CHAR_UUID
import qbsg.top.ble.BleManagerKt.EPD_SERVICE_UUID
import qbsg.top.ble.BleManagerKt.FIRMWARE_REVISION_UUID
import qbsg.top.ble.BleManagerKt.MODEL_NUMBER_UUID
import qbsg.top.ble.BleManagerKt.TX_CHAR_UUID
import qbsg.top.ble.BleManagerKt.TX_SERVICE_UUID
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException
import qbsg.top.ble.data.BleScanRecord
import qbsg.top.ble.data.BleScanState
import qbsg.top.ble.data.DeviceConnectionState
import qbsg.top.ble.data.DisconnectReason
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Android BLE 实现，对外暴露接口 [BleManagerFacade]。
 * 主要逻辑：
 * - [BleManagerFacade] 接口定义：`connections`、`otaManager` 等。
 * - [BluetoothGattCallback]：处理底层 GATT 回调，更新 [_connections]。
 * - [GattOtaChannel]：Android 实现，暴露 GATT 原语给 OTA 层。
 * - [BleSession]：已连接设备的业务层抽象。
 */
@SuppressLint("MissingPermission")
class BleManager(private val context: Context) : BleManagerFacade {

    private var otaManager: OtaManager? = null

    override fun getOtaManager(): OtaManager? = otaManager

    override fun setOtaManager(manager: OtaManager?) {
        otaManager = manager
    }

    /**
     * Generated once per instance and returned unchanged by getId.
     */
    private val id: String = generateUuid()

    override fun getId(): String = id

    /**
     * SupervisorJob keeps one failed child, such as a scan timer or a DIS read, from cancelling
     * the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val btManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    /**
     * A getter, so each access asks the BluetoothManager for the current adapter.
     */
    private val btAdapter get() = btManager.adapter

    /** 私有映射：MAC -> Gatt，使 Gatt 不暴露于公共 API。 */
    private val gatts = ConcurrentHashMap<String, BluetoothGatt>()

    /** 标记用户手动主动断开的地址，防止回调中发出错误信号。 */
    private val userInitiatedDisconnections = ConcurrentHashMap.newKeySet<String>()

    /** 固件升级通道：每个 MAC 一个。 */
    private val otaChannels = ConcurrentHashMap<String, AndroidGattOtaChannel>()

    /** onCharacteristicRead 路由：MAC → Channel。 */
    private val readChannels = ConcurrentHashMap<String, Channel<Pair<UUID, ByteArray>>>()

    /** 每设备一个异步 job：读取 DIS 后请求 MTU。 */
    private val deviceInfoReadJobs = ConcurrentHashMap<String, Job>()

    /** 每设备读到的固件 revision，等 CCCD 订阅完成后写入设备信息。 */
    private val pendingFirmware = ConcurrentHashMap<String, String>()

    /**
     * 跟踪待处理的 descriptor writes count。
     * 仅当所有 CCCD 订阅完成时才写入设备信息。
     */
    private val pendingCccdCount = ConcurrentHashMap<String, Int>()

    /**
     * One pending CCCD write. The GATT is kept so that one queue can serve several devices and
     * cleanupDevice can drop one device's entries by address.
     */
    data class DescriptorWriteRequest(
        val gatt: BluetoothGatt,
        val desc: BluetoothGattDescriptor,
        val value: ByteArray
    )
    private val descriptorWriteQueue = LinkedList<DescriptorWriteRequest>()
    /**
     * Set when processDescriptorQueue starts a write. Cleared by onDescriptorWrite, by a refused
     * start, or by cleanupDevice. While it is set, no further write is started.
     */
    private var isWritingDescriptor = false

    // --- 暴露给 UI 的状态 ---

    private val _connections = MutableStateFlow<Map<String, BleConnectionInfo>>(emptyMap())
    /**
     * Keyed by MAC. An entry starts as Connecting, becomes Connected once services are discovered
     * and a writable characteristic is found, and is removed by cleanupDevice.
     */
    private val connections: StateFlow<Map<String, BleConnectionInfo>> = _connections.asStateFlow()

    override fun getConnections(): StateFlow<Map<String, BleConnectionInfo>> = connections

    /**
     * The focused device. It is set on service discovery and by setActiveFocus, and handed to
     * another Connected device (or null) when the focused one is cleaned up. The update methods
     * mirror their copy here so it matches the map entry.
     */
    private val _activeDevice = MutableStateFlow<BleDeviceInfo?>(null)
    private val activeDevice: StateFlow<BleDeviceInfo?> = _activeDevice.asStateFlow()

    override fun getActiveDevice(): StateFlow<BleDeviceInfo?> = activeDevice
    /**
     * MAC of the focused session. The writers of _activeDevice set it alongside, in the same code
     * paths.
     */
    private val _targetSessionMac = MutableStateFlow<String?>(null)
    private val targetSessionMac: StateFlow<String?> = _targetSessionMac.asStateFlow()

    override fun getTargetSessionMac(): StateFlow<String?> = targetSessionMac

    private val _scanState = MutableStateFlow<BleScanState>(BleScanState.Idle)
    private val scanState: StateFlow<BleScanState> = _scanState.asStateFlow()

    override fun getScanState(): StateFlow<BleScanState> = scanState

    /**
     * Deduplicated by address: only the first sighting of each device is kept, so later results do
     * not refresh its name or RSSI.
     */
    private val _scannedDevices = MutableStateFlow<List<BleDeviceInfo>>(emptyList())
    private val scannedDevices: StateFlow<List<BleDeviceInfo>> = _scannedDevices.asStateFlow()

    override fun getScannedDevices(): StateFlow<List<BleDeviceInfo>> = scannedDevices

    /**
     * Every scan callback lands here without deduplication. tryEmit drops a record when a slow
     * collector has filled the 16-slot buffer.
     */
    private val _rawScanResults = MutableSharedFlow<BleScanRecord>(extraBufferCapacity = 16)
    private val rawScanResults: SharedFlow<BleScanRecord> = _rawScanResults.asSharedFlow()

    override fun getRawScanResults(): SharedFlow<BleScanRecord> = rawScanResults

    /**
     * Seeded from the adapter at construction and kept current by btStateReceiver afterwards.
     * False when the device has no adapter.
     */
    private val _isBluetoothEnabled = MutableStateFlow(btAdapter?.isEnabled ?: false)
    private val isBluetoothEnabled: StateFlow<Boolean> = _isBluetoothEnabled.asStateFlow()

    override fun isBluetoothEnabled(): StateFlow<Boolean> = isBluetoothEnabled

    /**
     * tryEmit loses reasons once collectors fall 8 events behind.
     */
    private val _disconnectEvents = MutableSharedFlow<DisconnectReason>(extraBufferCapacity = 8)
    private val disconnectEvents: SharedFlow<DisconnectReason> = _disconnectEvents.asSharedFlow()

    override fun getDisconnectEvents(): SharedFlow<DisconnectReason> = disconnectEvents

    /**
     * Pairs of (MAC, lowercase hex of the notified bytes). For example, bytes 0x0A 0xFF become
     * "0aff".
     */
    private val _messageEvents = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 64)
    private val messageEvents: SharedFlow<Pair<String, String>> = _messageEvents.asSharedFlow()

    override fun getMessageEvents(): SharedFlow<Pair<String, String>> = messageEvents

    /**
     * On STATE_OFF or STATE_TURNING_OFF, the scan is marked Idle without calling the scanner, each
     * OTA channel hears status 0, and every device is cleaned up. STATE_ON only flips the flag;
     * nothing reconnects.
     */
    private val btStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                BluetoothAdapter.STATE_OFF,
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    _isBluetoothEnabled.value = false
                    if (_scanState.value == BleScanState.Scanning) {
                        _scanState.value = BleScanState.Idle
                    }
                    // Captured before cleanup empties gatts, so a single BluetoothDisabled event
                    // is emitted only when at least one GATT existed.
                    val hadConnections = gatts.isNotEmpty()
                    // OTA channels are told before their GATT is closed. cleanupDevice leaves
                    // otaChannels in place; entries leave that map only through closeOtaChannel or
                    // replacement in openOtaChannel.
                    otaChannels.keys.toList().forEach { otaChannels[it]?.notifyDisconnect(0) }
                    // Keys are copied to a list first because cleanupDevice removes entries from
                    // gatts during the loop.
                    gatts.keys.toList().forEach { cleanupDevice(it) }
                    if (hadConnections) {
                        _disconnectEvents.tryEmit(DisconnectReason.BluetoothDisabled())
                    }
                }
                BluetoothAdapter.STATE_ON -> _isBluetoothEnabled.value = true
            }
        }
    }

    /**
     * Registered for the lifetime of the manager; destroy unregisters it.
     */
    init {
        @Suppress("DEPRECATION")
        context.registerReceiver(
            btStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    // --- 前置条件 ---

    private fun checkPrerequisitesOrThrow() {
        // Android 12 (S) and later need the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // permissions. Older releases need fine location for BLE scanning.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // All missing permissions are reported together. The Bluetooth-enabled check runs only
        // once every permission is granted.
        val denied = permissions.filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isNotEmpty()) throw BleException.PermissionDenied(denied)
        if (!btAdapter.isEnabled) throw BleException.BluetoothDisabled()
    }

    /**
     * Asks the adapter to switch on or off; false when the system refuses (Android 13 and later
     * refuse apps, which then ask the user through the enable intent) or the permission is missing.
     */
    override fun setBluetoothEnabled(enabled: Boolean): Boolean = try {
        @Suppress("DEPRECATION")
        if (enabled) btAdapter.enable() else btAdapter.disable()
    } catch (e: SecurityException) {
        false
    }

    // --- 扫描 ---

    /** Timer that stops the current scan automatically. */
    private var scanTimeoutJob: Job? = null

    /**
     * Throws from the prerequisite check before touching any state, and does nothing while already
     * scanning. Each new scan clears the previous list. The timer stops the scan after 3 seconds
     * if nothing was found, otherwise after 15 seconds in total (3 + 12).
     */
    override fun startScan() {
        checkPrerequisitesOrThrow()
        if (_scanState.value == BleScanState.Scanning) return
        _scannedDevices.value = emptyList()
        _scanState.value = BleScanState.Scanning
        // No filter is given, so every advertising device reaches scanCallback. Low-latency mode
        // is used for the short scan window.
        btAdapter.bluetoothLeScanner?.startScan(
            null,
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback
        )
        // Cancels a timer left from an earlier scan so it cannot end this one early.
        scanTimeoutJob?.cancel()
        scanTimeoutJob = scope.launch {
            delay(3.seconds)
            // Emptiness is checked once, at 3 s. A device found during the remaining 12 s does not
            // shorten them.
            if (_scannedDevices.value.isEmpty()) stopScan() else {
                delay(12.seconds)
                stopScan()
            }
        }
    }

    /**
     * Acts only while Scanning, so a repeated or late timer call does nothing. The scanner is
     * called only when the adapter is on, and the state returns to Idle even if stopScan throws.
     */
    override fun stopScan() {
        if (_scanState.value != BleScanState.Scanning) return
        try {
            if (btAdapter?.isEnabled == true) btAdapter.bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: Exception) {
        }
        _scanState.value = BleScanState.Idle
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // The raw record prefers the advertised local name and falls back to the cached device
            // name, which may be null.
            val name = result.scanRecord?.deviceName?.takeIf { it.isNotBlank() } ?: result.device.name
            _rawScanResults.tryEmit(BleScanRecord(result.device.address, name, result.rssi))
            // The list entry uses only the cached device name plus a placeholder, so its name can
            // differ from the raw record's.
            val name2 = result.device.name ?: "<未知设备>"
            val newDevice = BleDeviceInfo(name2, result.device.address, result.rssi)
            // update reruns the lambda on concurrent change, and the address check keeps one entry
            // per device.
            _scannedDevices.update { old ->
                if (old.any { it.address == newDevice.address }) old else old + newDevice
            }
        }
    }

    // --- 连接 ---

    override fun connect(device: BleDeviceInfo) {
        // Throws if prerequisites fail. A second connect to an address that already has a GATT,
        // whether connecting or connected, is ignored.
        checkPrerequisitesOrThrow()
        if (gatts.containsKey(device.address)) return
        // The Connecting entry is published before connectGatt. The callback can then find the
        // device's name and see that it never reached Connected.
        _connections.update { map ->
            map + (device.address to BleConnectionInfo(device, DeviceConnectionState.Connecting))
        }
        // autoConnect false requests a direct connection. TRANSPORT_LE forces LE on dual-mode
        // devices.
        val gatt = btAdapter.getRemoteDevice(device.address).connectGatt(
            context, false, gattCallback, BluetoothDevice.TRANSPORT_LE
        )
        // This entry marks the address as busy for connect, and lets disconnect and openOtaChannel
        // find its GATT.
        gatts[device.address] = gatt
    }

    /**
     * Addresses with no GATT are ignored.
     */
    override fun disconnect(address: String) {
        val gatt = gatts[address] ?: return
        val currentConn = _connections.value[address]
        // A link still Connecting is torn down at once. cleanupDevice closes the GATT, and no
        // DisconnectReason is emitted.
        if (currentConn?.state is DeviceConnectionState.Connecting) {
            cleanupDevice(address)
            return
        }
        // Marked before disconnect() so the resulting STATE_DISCONNECTED is seen as
        // user-initiated. It is then cleaned up silently, without an event, and the OTA channel is
        // not notified.
        userInitiatedDisconnections.add(address)
        gatt.disconnect()
    }

    // --- 升级通道 ---

    override fun openOtaChannel(address: String): GattOtaChannel? {
        // Returns null when there is no GATT. A second call replaces the earlier channel for the
        // address, and the old one receives nothing more.
        val gatt = gatts[address] ?: return null
        val channel = AndroidGattOtaChannel(gatt)
        otaChannels[address] = channel
        return channel
    }

    override fun closeOtaChannel(address: String) {
        // After removal, write completions go back to the BleSession.
        otaChannels.remove(address)
    }

    // --- GATT 回调 ---

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val address = gatt.device.address
            // Falls back to placeholder info with RSSI 0 when the map has no entry for the
            // address.
            val deviceInfo = _connections.value[address]?.device
                ?: BleDeviceInfo(gatt.device.name ?: "未知", address, 0)
            when (newState) {
                // Discovery starts on every connect. The entry stays Connecting until
                // onServicesDiscovered replaces it.
                BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // remove returns true only if disconnect marked the address, and it consumes
                    // the mark.
                    val wasUserInitiated = userInitiatedDisconnections.remove(address)
                    if (wasUserInitiated) {
                        cleanupDevice(address)
                        return
                    }
                    // Read before cleanup. A link that never reached Connected reports
                    // ConnectFailed whatever the status: status 8 during Connecting gives
                    // ConnectFailed, not OutOfRange.
                    val wasConnected = _connections.value[address]?.state is DeviceConnectionState.Connected
                    // 0：正常断开；19：对端断开；8：超出范围（连接超时）
                    val reason = when {
                        !wasConnected -> DisconnectReason.ConnectFailed(deviceInfo, status)
                        status == BluetoothGatt.GATT_SUCCESS ||
                        status == 19 ->
                            DisconnectReason.DeviceDisconnected(deviceInfo)

                        status == 8 ->
                            DisconnectReason.OutOfRange(deviceInfo)

                        else -> DisconnectReason.GattError(deviceInfo, status)
                    }
                    // The OTA channel hears the raw status before cleanup.
                    otaChannels[address]?.notifyDisconnect(status)
                    cleanupDevice(address, notify = true, reason = reason)
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // On failure nothing happens: the entry stays Connecting, and neither the DIS read nor
            // the MTU request starts.
            if (status != BluetoothGatt.GATT_SUCCESS) return
            val address = gatt.device.address

            val preferredService = gatt.getService(TX_SERVICE_UUID)
            val preferredTx = preferredService?.getCharacteristic(TX_CHAR_UUID)

            // Focus moves to the newly discovered device even if another was focused. These
            // StateFlow writes sit inside the update lambda, so a retry repeats them.
            _connections.update { map ->
                val info = map[address]
                val device = info?.device ?: BleDeviceInfo(gatt.device.name ?: "设备", address, 0)
                _targetSessionMac.value = address
                _activeDevice.value = device
                // Without the preferred TX characteristic, the first characteristic in any service
                // with PROPERTY_WRITE is used. Characteristics that only allow
                // write-without-response do not qualify.
                val tx = preferredTx ?: gatt.services.flatMap { it.characteristics }
                    .firstOrNull { (it.properties and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 }
                // With no writable characteristic, the entry stays Connecting, but the DIS read
                // below still runs.
                if (tx != null) {
                    val logCharUuid = EPD_CHAR_UUID
                    val logChar = gatt.getService(EPD_SERVICE_UUID)
                        ?.getCharacteristic(logCharUuid)
                    // The log characteristic is null when its service or characteristic is absent.
                    // The session starts at 23, the default ATT MTU, until onMtuChanged reports
                    // the negotiated value.
                    val session = BleSession(gatt, tx, logChar).also {
                        it.setNegotiatedMtu(23)
                    }
                    map + (address to BleConnectionInfo(device, DeviceConnectionState.Connected(session)))
                } else map
            }

            // Starts the chain of DIS read, then MTU request, then CCCD subscriptions in
            // onMtuChanged.
            startDeviceInfoRead(gatt)
        }

        // Android 13 and later call this overload, and the deprecated one below delegates here.
        // Each notification goes to an open OTA channel and is also published as hex.
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray
        ) {
            val address = gatt.device.address
            otaChannels[address]?.forwardNotify(characteristic, value)
            val hex = value.joinToString("") { "%02x".format(it) }
            _messageEvents.tryEmit(address to hex)
        }

        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            // Older platforms carry the value on the characteristic; null becomes an empty array.
            onCharacteristicChanged(gatt, characteristic, characteristic.value ?: ByteArray(0))
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            // copyOf detaches the bytes from the shared characteristic object. A failed read
            // delivers an empty array, which readDeviceInfoString treats as no value.
            val data = if (status == BluetoothGatt.GATT_SUCCESS)
                @Suppress("DEPRECATION") characteristic.value?.copyOf() ?: ByteArray(0)
            else ByteArray(0)
            // Each read result goes both to the OTA channel and to the DIS read channel. trySend
            // on that unlimited channel does nothing once cleanupDevice has closed it.
            otaChannels[gatt.device.address]
                ?.forwardCharacteristicRead(characteristic, data, status)
            readChannels[gatt.device.address]?.trySend(characteristic.uuid to data)
        }

        // Android 13 and later overload, with the same routing.
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int
        ) {
            val data = if (status == BluetoothGatt.GATT_SUCCESS) value.copyOf() else ByteArray(0)
            otaChannels[gatt.device.address]
                ?.forwardCharacteristicRead(characteristic, data, status)
            readChannels[gatt.device.address]?.trySend(characteristic.uuid to data)
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            val address = gatt.device.address

            // OTA 通道存在时：仅转发到 OTA 通道
            val otaChannel = otaChannels[address]
            if (otaChannel != null) {
                otaChannel.forwardCharacteristicWrite(characteristic, status)
                return
            }

            // 否则：通知 BleSession 写入完成
            val conn = _connections.value[address]
            // Null when the device is not Connected or its session is not a BleSession; the
            // completion is then dropped.
            val session = (conn?.state as? DeviceConnectionState.Connected)?.session as? BleSession
            session?.onWriteComplete(status == BluetoothGatt.GATT_SUCCESS)
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            val address = gatt.device.address

            // 转发到 OTA 通道（如存在）
            otaChannels[address]?.forwardDescriptorWrite(status)

            // CCCD 订阅流程
            synchronized(this@BleManager) {
                // The queue head is removed as the completed write, whatever the descriptor or
                // status. The next queued write, possibly for another device, is then started.
                descriptorWriteQueue.poll()
                isWritingDescriptor = false
                processDescriptorQueue()
            }

            // Counted after the queue advances. A failed status still counts as a finished
            // subscription.
            countCccdWrite(address)
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            val address = gatt.device.address
            // A failed request falls back to 23 bytes for the session. For example, a failed
            // status with mtu 517 gives 23.
            val effective = if (status == BluetoothGatt.GATT_SUCCESS) mtu else 23
            otaChannels[address]?.forwardMtuChanged(mtu, status)
            _connections.value[address]?.state
                .let { it as? DeviceConnectionState.Connected }
                ?.session
                .let { it as? BleSession }
                ?.setNegotiatedMtu(effective)

            // Each characteristic with NOTIFY or INDICATE in any service is subscribed, not only
            // the session's.
            val notifiable = gatt.services.flatMap { it.characteristics }.filter {
                (it.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0
            }
            // Only characteristics with a CCCD get a descriptor write to wait for.
            val count = notifiable.count { it.getDescriptor(CCCD_UUID) != null }
            // With no notifiable characteristic there is no onDescriptorWrite to wait for, so the
            // held firmware revision is published at once. An empty string stands for "not read"
            // and is stored as null. The count is stored before any write is queued, so a write
            // that is refused or completes at once finds it.
            if (count == 0) pendingFirmware.remove(address)?.let { updateDeviceInfo(address, if (it.isNotEmpty()) it else null) }
            else pendingCccdCount[address] = count
            // Each onMtuChanged runs this subscription pass again, including one caused by the OTA
            // channel's requestMtu.
            notifiable.forEach { enqueueNotify(gatt, it) }
        }
    }

    // --- Descriptor 写入队列 ---

    @Synchronized
    private fun enqueueNotify(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Notification is enabled locally even without a CCCD. Such characteristics get no
        // descriptor write, and onMtuChanged does not count them.
        gatt.setCharacteristicNotification(characteristic, true)
        val desc = characteristic.getDescriptor(CCCD_UUID) ?: return
        // A characteristic that supports both indication and notification is subscribed for
        // indications.
        val value = if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0)
            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        else BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        descriptorWriteQueue.add(DescriptorWriteRequest(gatt, desc, value))
        // Starts the write at once if the queue is idle; otherwise it waits behind the write in
        // flight.
        processDescriptorQueue()
    }

    @Synchronized
    private fun processDescriptorQueue() {
        // Returns while a write is in flight, so at most one descriptor write from this queue is
        // outstanding across all devices.
        if (isWritingDescriptor || descriptorWriteQueue.isEmpty()) return
        val request = descriptorWriteQueue.peek() ?: return
        isWritingDescriptor = true
        // Android 13 and later return a status code. Older releases return a boolean and read the
        // value from the descriptor object.
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            request.gatt.writeDescriptor(request.desc, request.value) == BluetoothGatt.GATT_SUCCESS
        } else {
            @Suppress("DEPRECATION")
            request.desc.value = request.value
            @Suppress("DEPRECATION")
            request.gatt.writeDescriptor(request.desc)
        }
        // A write that fails to start gets no onDescriptorWrite, so it is dropped here and the
        // next request is tried. The recursion ends when a write starts or the queue is empty.
        if (!started) {
            descriptorWriteQueue.poll()
            isWritingDescriptor = false
            // The dropped write no longer counts as outstanding for its device.
            countCccdWrite(request.gatt.device.address)
            processDescriptorQueue()
        }
    }

    /**
     * One CCCD write of [address] is over: completed, or dropped before it started. A missing
     * counter reads as 0, so remaining becomes -1 and counts as done. The firmware revision is
     * published only when the last outstanding CCCD write is over: with three subscriptions, it is
     * held until the third.
     */
    private fun countCccdWrite(address: String) {
        val remaining = (pendingCccdCount[address] ?: 0) - 1
        if (remaining <= 0) {
            pendingCccdCount.remove(address)
            pendingFirmware.remove(address)?.let { fw ->
                updateDeviceInfo(address, if (fw.isEmpty()) null else fw)
            }
        } else {
            pendingCccdCount[address] = remaining
        }
    }

    // --- DIS Reader ---

    private fun startDeviceInfoRead(gatt: BluetoothGatt) {
        val address = gatt.device.address
        // A job still running for the address is kept, so repeated service discovery does not
        // start a second read.
        if (deviceInfoReadJobs[address]?.isActive == true) return
        deviceInfoReadJobs[address] = scope.launch {
            // putIfAbsent keeps an existing channel along with any results still buffered in it.
            readChannels.putIfAbsent(address, Channel(Channel.UNLIMITED))

            // Reads run one after another, since each waits for its own result before the next
            // starts.
            readDeviceInfoString(gatt, address, MODEL_NUMBER_UUID)
            val firmware = readDeviceInfoString(gatt, address, FIRMWARE_REVISION_UUID)
            // An empty string marks a finished read with no value. No entry at all means nothing
            // is held for publishing yet.
            pendingFirmware[address] = firmware ?: ""

            // The MTU is requested only after both reads; its callback starts the CCCD
            // subscriptions.
            gatt.requestMtu(512)
        }
    }

    private suspend fun readDeviceInfoString(
        gatt: BluetoothGatt,
        address: String,
        uuid: UUID
    ): String? {
        // Takes the first characteristic with this UUID in any service. Null when the device lacks
        // it.
        val char = gatt.services.flatMap { it.characteristics }
            .firstOrNull { it.uuid == uuid } ?: return null
        // 最多尝试 3 次发起读取，每次失败后等待 120ms
        var started = false
        // readCharacteristic returns false when a read cannot be started. For example, two
        // refusals and then a success cost 240 ms of waiting.
        for (attempt in 0 until 3) {
            if (gatt.readCharacteristic(char)) {
                started = true
                break
            }
            delay(120.milliseconds)
        }
        if (!started) return null
        // Null if cleanupDevice removed the channel in the meantime.
        val channel = readChannels[address] ?: return null
        // Results for other UUIDs are consumed and discarded while waiting. A closed channel ends
        // the loop with null, and so does no match within 4 seconds.
        val result = withTimeoutOrNull(4.seconds) {
            var found: Pair<UUID, ByteArray>? = null
            while (found == null) {
                val msg = channel.receiveCatching().getOrNull() ?: break
                if (msg.first == uuid) found = msg
            }
            found
        }
        // Empty data and blank text both give null. The bytes are decoded as UTF-8 and trimmed, so
        // " abc " gives "abc".
        val value = result?.second?.takeIf { it.isNotEmpty() }
            ?.toString(Charsets.UTF_8)?.trim()
        if (value != null && value.isNotEmpty()) return value
        return null
    }

    // --- 内部 ---

    private fun updateDeviceInfo(address: String, firmware: String?) {
        // No-op once the device has left the map. A null firmware and the placeholder string both
        // store null, so the placeholder never reaches the device info.
        _connections.update { map ->
            val info = map[address] ?: return@update map
            val fv = (firmware ?: "未知").takeIf { it != "未知" }
            val updated = info.device.copy(firmware = fv)
            if (_activeDevice.value?.address == address) _activeDevice.value = updated
            map + (address to info.copy(device = updated))
        }
    }

    /**
     * Releases the address's mark, DIS job, held firmware, CCCD count, read channel, GATT, queued
     * descriptor writes and map entry, and refocuses if needed. Each step is a no-op for an
     * address with no entries. otaChannels is not touched.
     */
    private fun cleanupDevice(address: String, notify: Boolean = false, reason: DisconnectReason? = null) {
        userInitiatedDisconnections.remove(address)
        // Cancelling the job stops a DIS read that is still waiting or retrying.
        deviceInfoReadJobs.remove(address)?.cancel()
        pendingFirmware.remove(address)
        pendingCccdCount.remove(address)
        // Closing the channel ends any receiveCatching loop waiting on it.
        readChannels.remove(address)?.close()
        gatts[address]?.close()
        gatts.remove(address)
        synchronized(this) {
            // Must be read before removeIf, which may remove the head.
            val inFlight = isWritingDescriptor &&
                descriptorWriteQueue.peek()?.let { matchesDeviceAddress(address, it) } == true
            descriptorWriteQueue.removeIf { matchesDeviceAddress(address, it) }
            // The flag is reset when no queued write remains or the write in flight was this device's.
            if (descriptorWriteQueue.isEmpty() || inFlight) isWritingDescriptor = false
            // If the queue is now idle, the next write of another device is started.
            processDescriptorQueue()
        }
        _connections.update { map ->
            val eliminated = map - address
            when (eliminated.size) {
                0 -> emptyMap()
                1 -> eliminated.toMap()
                else -> eliminated
            }
        }
        // If the removed device was focused, focus passes to the first Connected device left, in
        // map iteration order, or to null.
        if (_activeDevice.value?.address == address) {
            val next = _connections.value.values
                .firstOrNull { it.state is DeviceConnectionState.Connected }?.device
            _targetSessionMac.value = next?.address
            _activeDevice.value = next
        }
        if (_targetSessionMac.value == address) {
            val next = _connections.value.values
                .firstOrNull { it.state is DeviceConnectionState.Connected }?.device
            _targetSessionMac.value = next?.address
            _activeDevice.value = next
        }
        // Only the GATT callback path passes notify with a reason. User disconnects, Bluetooth-off
        // cleanup and destroy emit nothing here.
        if (notify && reason != null) {
            _disconnectEvents.tryEmit(reason)
        }
    }

    /**
     * Unregister errors, such as an already unregistered receiver, are ignored. Every known device
     * is then cleaned up without events.
     */
    override fun destroy() {
        try {
            context.unregisterReceiver(btStateReceiver)
        } catch (e: Exception) {
        }
        gatts.keys.toList().forEach { cleanupDevice(it) }
    }

    /**
     * Ignored unless the address is Connected. The device stored in the map is used, not the
     * argument, so fields set by the update methods are kept.
     */
    override fun setActiveFocus(device: BleDeviceInfo) {
        val conn = _connections.value[device.address]
        if (conn != null && conn.state is DeviceConnectionState.Connected) {
            _targetSessionMac.value = device.address
            _activeDevice.value = conn.device
        }
    }

    /**
     * The three update methods share one pattern: a no-op for unknown addresses, a copy of the
     * device with one field changed, and a mirror into activeDevice when that device is focused.
     */
    override fun updateDeviceType(address: String, connectionType: ConnectionType?) {
        _connections.update { map ->
            val info = map[address] ?: return@update map
            val updated = info.device.copy(deviceType = connectionType)
            if (_activeDevice.value?.address == address) _activeDevice.value = updated
            map + (address to info.copy(device = updated))
        }
    }

    override fun updateScreenSize(address: String, screenSize: String) {
        _connections.update { map ->
            val info = map[address] ?: return@update map
            val updated = info.device.copy(screenSize = screenSize)
            if (_activeDevice.value?.address == address) _activeDevice.value = updated
            map + (address to info.copy(device = updated))
        }
    }

    override fun updateSelectPhase(address: String, phase: SelectPhase) {
        _connections.update { map ->
            val info = map[address] ?: return@update map
            val updated = info.device.copy(selectPhase = phase)
            if (_activeDevice.value?.address == address) _activeDevice.value = updated
            map + (address to info.copy(device = updated))
        }
    }

    companion object {
        /**
         * Whether a queued descriptor write belongs to [address]: cleanupDevice drops those
         * (DescriptorWriteInvoker is the same test as a one-argument function).
         */
        @JvmStatic
        fun matchesDeviceAddress(address: String, request: DescriptorWriteRequest): Boolean =
            request.gatt.device.address == address
    }

    // -----------------------------------------------------------------
    // 内部：Android GATT OTA 通道实现
    // -----------------------------------------------------------------

    inner class AndroidGattOtaChannel(private val gatt: BluetoothGatt) : GattOtaChannel {

        /**
         * Write, MTU and descriptor results hold one value each. trySend on a full channel drops
         * the newer result, so a reader must take each result before the next operation completes.
         */
        private val writeResult = Channel<Boolean>(1)
        /**
         * Read results and notifications are unbounded and keyed by the lowercase UUID string.
         */
        private val readResult = Channel<Pair<String, ByteArray>>(Channel.UNLIMITED)
        private val mtuResult = Channel<Int>(1)

        private val descResult = Channel<Boolean>(1)

        private val notifyEvents = Channel<Pair<String, ByteArray>>(Channel.UNLIMITED)

        override fun getWriteResult(): Channel<Boolean> = writeResult

        override fun getReadResult(): Channel<Pair<String, ByteArray>> = readResult

        override fun getMtuResult(): Channel<Int> = mtuResult

        override fun getDescResult(): Channel<Boolean> = descResult

        override fun getNotifyEvents(): Channel<Pair<String, ByteArray>> = notifyEvents

        /**
         * Only enables local notification delivery; the descriptor is written separately through
         * writeDescriptor. An unknown service or characteristic returns silently.
         */
        override fun enableNotification(serviceUuid: String, charUuid: String) {
            val svc = gatt.getService(UUID.fromString(serviceUuid)) ?: return
            val ch = svc.getCharacteristic(UUID.fromString(charUuid)) ?: return
            gatt.setCharacteristicNotification(ch, true)
        }

        /**
         * Set by the OTA layer. It is invoked through notifyDisconnect from the GATT callback and
         * from btStateReceiver.
         */
        private var disconnectCb: ((Int) -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun writeCharacteristic(
            serviceUuid: String, charUuid: String, data: ByteArray, withResponse: Boolean
        ) {
            // An unknown service or characteristic returns without sending anything to
            // writeResult, so a waiting reader gets no result.
            val svc = gatt.getService(UUID.fromString(serviceUuid)) ?: return
            val ch = svc.getCharacteristic(UUID.fromString(charUuid)) ?: return
            val wt = if (withResponse) BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                     else BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            // Android 13 and later go through ApiCompat. Older releases set the value and write
            // type on the characteristic object before writing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ApiCompat.writeCharacteristic(gatt, ch, data, wt)
            } else {
                ch.value = data; ch.writeType = wt; gatt.writeCharacteristic(ch)
            }
        }

        @Suppress("DEPRECATION")
        override fun readCharacteristic(serviceUuid: String, charUuid: String) {
            val svc = gatt.getService(UUID.fromString(serviceUuid)) ?: return
            val ch = svc.getCharacteristic(UUID.fromString(charUuid)) ?: return
            // The result returns through onCharacteristicRead into readResult, and also into the
            // DIS read channel when one exists.
            gatt.readCharacteristic(ch)
        }

        override fun hasService(serviceUuid: String): Boolean =
            gatt.getService(UUID.fromString(serviceUuid)) != null

        override fun hasCharacteristic(serviceUuid: String, charUuid: String): Boolean {
            val svc = gatt.getService(UUID.fromString(serviceUuid)) ?: return false
            return svc.getCharacteristic(UUID.fromString(charUuid)) != null
        }

        /**
         * The reply arrives in onMtuChanged, which also reruns the CCCD subscription pass.
         */
        override fun requestMtu(mtu: Int) { gatt.requestMtu(mtu) }

        @Suppress("DEPRECATION")
        override fun writeDescriptor(
            serviceUuid: String, charUuid: String, descUuid: String, data: ByteArray
        ) {
            val svc = gatt.getService(UUID.fromString(serviceUuid)) ?: return
            val ch = svc.getCharacteristic(UUID.fromString(charUuid)) ?: return
            // A missing service, characteristic or descriptor returns without any descResult
            // entry.
            val desc = ch.getDescriptor(UUID.fromString(descUuid)) ?: return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ApiCompat.writeDescriptor(gatt, desc, data)
            } else {
                desc.value = data; gatt.writeDescriptor(desc)
            }
        }

        override fun requestHighPriority() {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        }

        override fun requestBalancedPriority() {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
        }

        override fun setDisconnectCallback(cb: (Int) -> Unit) { disconnectCb = cb }
        fun notifyDisconnect(status: Int) { disconnectCb?.invoke(status) }

        fun forwardCharacteristicWrite(ch: BluetoothGattCharacteristic, status: Int) {
            // Only the status is kept; the characteristic is not reported.
            writeResult.trySend(status == BluetoothGatt.GATT_SUCCESS)
        }

        fun forwardCharacteristicRead(ch: BluetoothGattCharacteristic, data: ByteArray, status: Int) {
            // The status is not passed on, so a failed read arrives as an empty array.
            readResult.trySend(ch.uuid.toString().lowercase() to data)
        }

        fun forwardDescriptorWrite(status: Int) {
            descResult.trySend(status == BluetoothGatt.GATT_SUCCESS)
        }

        fun forwardMtuChanged(mtu: Int, status: Int) {
            // Falls back to 23 on failure, the same value onMtuChanged gives the session.
            mtuResult.trySend(if (status == BluetoothGatt.GATT_SUCCESS) mtu else 23)
        }

        fun forwardNotify(ch: BluetoothGattCharacteristic, value: ByteArray) {
            notifyEvents.trySend(ch.uuid.toString().lowercase() to value)
        }
    }
}

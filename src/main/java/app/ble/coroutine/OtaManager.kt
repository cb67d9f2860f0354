package app.ble.coroutine

import app.action.StateHolder
import app.i18n.Localizer
import app.navigation2.SemanticsLambda
import app.update.DispatchLambda
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.RawGattConnector
import qbsg.top.ble.RawGattHandle
import qbsg.top.ble.data.BleException

/**
 * The advanced mode's batch manager (AdvancedViewModel's): it keeps the batch screen's setup state, the
 * running batch (one TaskState per device), a job and a raw GATT link per device address, and
 * runs the two per-device routines, the SUOTA firmware upload ([performUpgrade]) and the command
 * list ([connectAndRun]), over links opened with [connector]. The links' events come back through
 * StateHolder's RawGattListener: kind 22 for a command link (GattChannels), any other kind for an
 * upload link (ChannelHub); a disconnect launches SuspendTask 6 or GattCoroutine on [scope].
 */
class OtaManager(
    val bleManager: BleManagerFacade,
    private val connector: RawGattConnector,
    val scope: CoroutineScope,
) {
    /** The batch screen's setup: scanned devices, selection, firmware, commands, concurrency. */
    internal val mutableState = MutableStateFlow(AdvancedSetupState())

    /** The last scan failure (FirmwareViewModel2.startScanning). */
    val mutableError = MutableStateFlow<BleException?>(null)
    val error: StateFlow<BleException?> = mutableError.asStateFlow()

    /** The running or last batch; null before the first one. */
    val mutableProgress = MutableStateFlow<ExecutionState?>(null)
    val executionState: StateFlow<ExecutionState?> = mutableProgress.asStateFlow()

    /** Each device's running job, by address. */
    val jobs: MutableMap<String, Job> = ConcurrentHashMap()

    /** Open command links (GattChannels), by address. */
    internal val connectSessions: MutableMap<String, GattChannels> = ConcurrentHashMap()

    /** Open upload links (ChannelHub), by address. */
    internal val upgradeSessions: MutableMap<String, ChannelHub> = ConcurrentHashMap()

    /** Activation codes from the server, by [resultKey] of the device's address. */
    val results: MutableMap<String, String> = ConcurrentHashMap()

    /** The picked firmware file's bytes (its name, size and CRC are in the setup state). */
    @Volatile
    var firmwareData: ByteArray? = null

    init {
        // The Bluetooth switch, the raw scan records and the scan state feed the setup state and
        // the running batch (BleScanCollector kinds 0, 1 and 2) while the manager's scope lives;
        // each subscribes at once, so no scan record sent after this is missed.
        for (variant in 0..2) scope.launch(start = CoroutineStart.UNDISPATCHED) { BleWatchCoroutine(variant, this@OtaManager).run() }
    }

    /**
     * Starts a batch of [channel] (TaskQueueAction 1 OTA, 2 the command list) on the selected
     * devices, as SwitchLambda 26 starts the activation batch: every scanned target queued
     * ("排队中...") and the others failed, or all failed at once while Bluetooth is off, then one
     * job per scanned target waiting for a permit of a semaphore of the setup's concurrency
     * (DispatchCoroutine).
     */
    fun dispatchMode(channel: OtaChannel) {
        val setup = mutableState.value
        val targets = setup.selectedAddresses.toList()
        if (targets.isEmpty()) return
        val queued = targets.map { mac ->
            val device = setup.scannedDevices.firstOrNull { it.address == mac }
            // A target that is no longer among the scanned devices gets no job below, so it fails at once.
            if (device == null) TaskState(mac, mac, TaskStatus.FAILED, formatMessage("失败"))
            else TaskState(mac, device.name ?: mac, TaskStatus.RUNNING, formatMessage("排队中..."))
        }
        if (!bleManager.isBluetoothEnabled().value) {
            val failed = SemanticsLambda(this, formatMessage("系统蓝牙未开启"))
            mutableProgress.value = ExecutionState(queued.map { failed(it) as TaskState }, channel)
            return
        }
        mutableProgress.value = ExecutionState(queued, channel)
        val semaphore = Semaphore(setup.maxConcurrent)
        for (mac in targets) {
            val device = setup.scannedDevices.firstOrNull { it.address == mac } ?: continue
            val task = DispatchCoroutine(1, semaphore, channel, this, mac, device, setup)
            jobs[mac] = scope.launch { with(task) { run() } }
        }
    }

    /** Ends the batch (TaskQueueAction 3): every job cancelled, every link closed, no batch shown. */
    fun disconnectAll() {
        jobs.values.toList().also { jobs.clear() }.forEach { it.cancel() }
        upgradeSessions.values.toList().also { upgradeSessions.clear() }.forEach { it.handle?.safeDisconnectAndClose() }
        connectSessions.values.toList().also { connectSessions.clear() }.forEach { it.handle?.safeDisconnectAndClose() }
        mutableProgress.value = null
    }

    /** Localized text; the arguments fill the %s of the Chinese source string. */
    fun formatMessage(text: String, vararg args: Any?): String = Localizer.translateDefault(text, *args)

    /** Applies [transform] to the address's task of the current batch; no batch, no change. */
    fun updateTask(address: String, transform: (TaskState) -> TaskState) {
        mutableProgress.update { state ->
            state?.copy(tasks = state.tasks.map { if (it.address == address) transform(it) else it })
        }
    }

    /** Two hex digits per byte ("e2" gives one byte); an odd length or a non-hex digit throws. */
    fun hexToBytes(hex: String): ByteArray {
        require(hex.length % 2 == 0) { hex }
        return ByteArray(hex.length / 2) { i -> hex.substring(i * 2, i * 2 + 2).toInt(16).toByte() }
    }

    /**
     * The SUOTA upload of [firmwareData] to one device, the same sequence as
     * app/ota/SuotaManager (SUOTA service 0000fef5, MEM_DEV, GPIO_MAP, PATCH_LEN per block size,
     * PATCH_DATA chunks, a SERV_STATUS notification of 2 per block, END_SIGNAL, reboot), over a
     * raw link of its own. [attempt] is the retry count shown on the task; a failure before the
     * upload started is queued again on [semaphore] (LoadCoroutine) while retries remain.
     */
    suspend fun performUpgrade(
        address: String,
        device: SuotaScannedDevice,
        config: UploadConfig,
        attempt: Int,
        semaphore: Semaphore,
    ) {
        val patch = firmwareData
        val hub = ChannelHub()
        var link: RawGattHandle? = null
        var started = false
        try {
            if (patch == null) throw Exception(formatMessage("未知错误"))
            updateTask(address, ConnectingMessageUpdater(this, device, 0))
            upgradeSessions[address] = hub
            link = connector.connect(address, StateHolder(hub, this, address, 23))
            // Each wait on the link is the first commit's ChannelReceiver: its mode picks the channel.
            val discovered = withTimeoutOrNull(CONNECT_TIMEOUT) { ChannelReceiver(11, hub).receive() as Boolean }
            val gatt = hub.handle
            if (discovered != true || gatt == null) throw ConnectException(formatMessage("连接超时或服务发现失败"))
            started = true

            if (!gatt.hasService(SUOTA_SERVICE)) throw Exception(formatMessage("设备不支持SUOTA服务"))

            // Patch data size (optional characteristic): the chunk payload the device takes.
            var chunkSize = 20
            var mtu = 23
            if (gatt.hasCharacteristic(SUOTA_SERVICE, SUOTA_PATCH_DATA_CHAR_SIZE)) {
                gatt.readCharacteristic(SUOTA_SERVICE, SUOTA_PATCH_DATA_CHAR_SIZE)
                val value = (withTimeout(5000L) { ChannelReceiver(12, hub).receive() } as Pair<*, *>).second as ByteArray
                if (value.size >= 2) chunkSize = littleEndian(value)
            }
            if (gatt.hasCharacteristic(SUOTA_SERVICE, SUOTA_MTU)) {
                gatt.readCharacteristic(SUOTA_SERVICE, SUOTA_MTU)
                val value = (withTimeout(5000L) { ChannelReceiver(13, hub).receive() } as Pair<*, *>).second as ByteArray
                if (value.size >= 2) mtu = littleEndian(value)
            }
            val requiredMtu = chunkSize + 3
            if (mtu < requiredMtu || mtu == 23) {
                gatt.requestMtu(requiredMtu)
                withTimeoutOrNull(8000L) { ChannelReceiver(14, hub).receive() as Int }?.let { mtu = it }
            }
            val packetizer = FirmwarePacketizer(patch, minOf(chunkSize, mtu - 3))
            gatt.requestHighPriority()

            if (!gatt.hasCharacteristic(SUOTA_SERVICE, SPOTA_SERV_STATUS)) throw Exception(formatMessage("SERV_STATUS特征值未找到"))
            gatt.enableNotification(SUOTA_SERVICE, SPOTA_SERV_STATUS)
            gatt.writeDescriptor(SUOTA_SERVICE, SPOTA_SERV_STATUS, CCCD, SuotaStatus.startBytes)
            if (!withTimeout(8000L) { ChannelReceiver(10, hub).receive() as Boolean }) throw Exception(formatMessage("CCCD写入失败"))

            if (!gatt.hasCharacteristic(SUOTA_SERVICE, SPOTA_MEM_DEV)) throw Exception(formatMessage("SPOTA_MEM_DEV未找到"))
            write(gatt, hub, SPOTA_MEM_DEV, intToBytes(IMAGE_TYPE_WORD), "写MEM_DEV失败")
            if (!gatt.hasCharacteristic(SUOTA_SERVICE, SPOTA_GPIO_MAP)) throw Exception(formatMessage("SPOTA_GPIO_MAP未找到"))
            write(gatt, hub, SPOTA_GPIO_MAP, intToBytes(GPIO_MAP_WORD), "写GPIO_MAP失败")

            // Stale notifications would be read as block results.
            while (hub.statusUpdates.tryReceive().isSuccess) Unit

            if (!gatt.hasCharacteristic(SUOTA_SERVICE, SPOTA_PATCH_LEN)) throw Exception(formatMessage("SPOTA_PATCH_LEN未找到"))
            if (!gatt.hasCharacteristic(SUOTA_SERVICE, SPOTA_PATCH_DATA)) throw Exception(formatMessage("SPOTA_PATCH_DATA未找到"))

            val startTime = System.currentTimeMillis()
            val blockCount = packetizer.blockCount()
            var lastBlockLen = -1
            for (block in 0 until blockCount) {
                val blockLen = minOf(packetizer.blockSize, packetizer.payload.size - block * packetizer.blockSize)
                if (blockLen != lastBlockLen) {
                    write(gatt, hub, SPOTA_PATCH_LEN, byteArrayOf((blockLen and 0xFF).toByte(), ((blockLen shr 8) and 0xFF).toByte()), "写PATCH_LEN失败")
                    lastBlockLen = blockLen
                }
                for (chunk in packetizer.getBlock(block)) {
                    gatt.writeCharacteristic(SUOTA_SERVICE, SPOTA_PATCH_DATA, chunk, true)
                    // Paced by the write events; their result is not checked.
                    withTimeout(5000L) { ChannelReceiver(1, hub).receive() }
                }
                val status = withTimeout(if (block == blockCount - 1) 60000L else 30000L) { ChannelReceiver(6, hub).receive() as Int }
                if (status != 2) throw Exception(formatMessage("块%s失败: %s", block + 1, SuotaStatus.describeError(status)))
                val seconds = (System.currentTimeMillis() - startTime) / 1000.0
                updateTask(address, ProgressUpdater((block + 1) * 100 / blockCount, this, block, packetizer, seconds))
            }

            write(gatt, hub, SPOTA_MEM_DEV, intToBytes(0xFE000000.toInt()), "写END_SIGNAL失败")
            val crcStatus = withTimeout(60000L) { ChannelReceiver(7, hub).receive() as Int }
            if (crcStatus != 2) throw Exception(formatMessage("CRC校验失败: %s", SuotaStatus.describeError(crcStatus)))
            // Reboot; the device drops the link, so no reply is required.
            gatt.writeCharacteristic(SUOTA_SERVICE, SPOTA_MEM_DEV, intToBytes(0xFD000000.toInt()), false)
            withTimeoutOrNull(5000L) { ChannelReceiver(2, hub).receive() }

            val seconds = (System.currentTimeMillis() - startTime) / 1000.0
            updateTask(address, UpgradeSuccessUpdater(this, seconds))
        } catch (e: TimeoutCancellationException) {
            fail(address, formatMessage("操作超时"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!started && attempt < MAX_RETRIES) {
                requeue(address, device, config, attempt + 1, semaphore, 1)
            } else {
                // DispatchLambda kind 11: FAILED, 失败, and the exception's message.
                updateTask(address, DispatchLambda(11, this, e) as (TaskState) -> TaskState)
            }
        } finally {
            upgradeSessions.remove(address)
            (hub.handle ?: link)?.safeDisconnectAndClose()
            hub.handle = null
        }
    }

    /**
     * Sends [items] to one device over a raw link of its own (StateHolder kind 22: MTU 512, then
     * service discovery), each key written to the first writable characteristic (CommandSender).
     * Ends with "成功发送%s条指令"; a connect failure is queued again like [performUpgrade]'s.
     */
    suspend fun connectAndRun(
        address: String,
        device: SuotaScannedDevice,
        items: List<SettingItem>,
        attempt: Int,
        semaphore: Semaphore,
    ) {
        val channels = GattChannels()
        var link: RawGattHandle? = null
        var started = false
        val sent = Ref.IntRef()
        try {
            if (items.isEmpty()) throw Exception(formatMessage("指令列表为空"))
            updateTask(address, ConnectingMessageUpdater(this, device, 1))
            connectSessions[address] = channels
            link = connector.connect(address, StateHolder(channels, this, address, 22))
            val discovered = withTimeoutOrNull(CONNECT_TIMEOUT) { channels.servicesDiscovered.receive() }
                ?: throw ConnectException(formatMessage("连接超时或服务发现失败"))
            if (!discovered) throw ConnectException(formatMessage("服务发现失败"))
            val gatt = channels.handle ?: throw Exception(formatMessage("GATT 连接已丢失"))
            started = true
            updateTask(address, ConnectedUpdater(this, 0))
            CommandSender(items, this, address, items.size, sent, gatt, channels).send()
            // DispatchLambda kind 12: SUCCESS, 100 and 成功发送%s条指令 with the count sent.
            updateTask(address, DispatchLambda(12, this, sent) as (TaskState) -> TaskState)
        } catch (e: TimeoutCancellationException) {
            fail(address, formatMessage("操作超时"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!started && e is ConnectException && attempt < MAX_RETRIES) {
                requeue(address, device, items, attempt + 1, semaphore, 0)
            } else {
                // DispatchLambda kind 11: FAILED, 失败, and the exception's message.
                updateTask(address, DispatchLambda(11, this, e) as (TaskState) -> TaskState)
            }
        } finally {
            connectSessions.remove(address)
            (channels.handle ?: link)?.safeDisconnectAndClose()
            channels.handle = null
        }
    }

    /**
     * One command's write (CommandSender): to the link's first writable characteristic, with
     * response; the result is the write's success.
     */
    internal suspend fun writeCommand(gatt: RawGattHandle, bytes: ByteArray, channels: GattChannels): Boolean {
        val target = gatt.findFirstWritableCharacteristic() ?: return false
        gatt.writeCharacteristic(target.first as String, target.second as String, bytes, false)
        return channels.writeResults.receive()
    }

    private suspend fun write(gatt: RawGattHandle, hub: ChannelHub, char: String, value: ByteArray, failure: String) {
        gatt.writeCharacteristic(SUOTA_SERVICE, char, value, false)
        if (!withTimeout(8000L) { ChannelReceiver(0, hub).receive() as Boolean }) throw Exception(formatMessage(failure))
    }

    private fun fail(address: String, message: String) {
        // SemanticsLambda kind 15: FAILED, 失败, and the message.
        updateTask(address) { SemanticsLambda(this, message)(it) as TaskState }
    }

    /** Back to "排队中..." with the retry count, then a new job waits for a permit again. */
    private fun requeue(address: String, device: SuotaScannedDevice, payload: Any, attempt: Int, semaphore: Semaphore, mode: Int) {
        updateTask(address, QueuedOrFailedUpdater(this, attempt, 0))
        val task = LoadCoroutine(mode, semaphore, this, address, device, payload, attempt)
        jobs[address] = scope.launch { with(task) { run() } }
    }

    private class ConnectException(message: String) : Exception(message)

    companion object {
        /** A retried device is tried at most this many more times (GUESS: no caller says). */
        private const val MAX_RETRIES = 2
        /** Connect plus service discovery (GUESS: the code names no limit). */
        private const val CONNECT_TIMEOUT = 15000L

        private const val SUOTA_SERVICE = "0000fef5-0000-1000-8000-00805f9b34fb"
        private const val SUOTA_PATCH_DATA_CHAR_SIZE = "42c3dfdd-77be-4d9c-8454-8f875267fb3b"
        private const val SUOTA_MTU = "b7de1eea-823d-43bb-a3af-c4903dfce23c"
        private const val SPOTA_MEM_DEV = "8082caa8-41a6-4021-91c6-56f9b954cc34"
        private const val SPOTA_GPIO_MAP = "724249f0-5ec3-4b5f-8804-42345af08651"
        private const val SPOTA_PATCH_LEN = "9d84b9a3-000c-49d8-9183-855b673fda31"
        private const val SPOTA_PATCH_DATA = "457871e8-d516-4ca1-9116-57d0b17b9cb2"
        private const val SPOTA_SERV_STATUS = "5f78df94-798c-46f5-990a-b3eb6a065c88"
        private const val CCCD = "00002902-0000-1000-8000-00805f9b34fb"

        /** UploadConfig's memoryType 3 (SPI, image type 0x13) and GPIOs 5, 6, 3, 0, as SuotaManager. */
        private const val IMAGE_TYPE_WORD = 0x13000000
        private const val GPIO_MAP_WORD = 0x05060300

        /**
         * [value] in hex, zero-padded to [bytes] bytes ("dd" time command, as app/events
         * buildTimestampCommand); a longer value is not cut.
         */
        @JvmStatic
        fun toHexPadded(bytes: Int, value: Number): String = value.toLong().toString(16).padStart(bytes * 2, '0')

        /**
         * The activation list's key of an address: its letters and digits in upper case, the last
         * six ("格式：MAC后六位 激活码", the keys SetupViewModel.parsePairs makes; the six is a
         * GUESS from that hint: the code that fills [results] is not in the repo).
         */
        @JvmStatic
        fun resultKey(address: String): String = address.filter { it.isLetterOrDigit() }.uppercase().takeLast(6)

        private fun littleEndian(value: ByteArray): Int = (value[0].toInt() and 0xFF) or ((value[1].toInt() and 0xFF) shl 8)

        private fun intToBytes(value: Int): ByteArray =
            byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte())
    }
}

package qbsg.top.ble

import app.events.BleSessionState
import app.events.CommandSessionBase
import app.update.generateUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import qbsg.top.ble.data.BleSessionFacade

/**
 * 模拟的 BleSession 实现。
 * - CMD 通道：收到 0xEE（查询屏幕尺寸）时模拟回包。
 * - EPD 通道：模拟无应答，按字节数延时节流，并按包拼出图片的各层（见 receiveEpd）。
 */
internal class SimulatedSession(
    private val profile: SimulatedBleDeviceProfile,
    /**
     * 回包入口：参数为设备地址与回包 hex
     */
    private val emitMessage: (senderId: String, hex: String) -> Unit,
) : BleSessionFacade {

    private val id: String = generateUuid()
    private val address: String = profile.address

    override fun getId(): String = id

    override fun getAddress(): String = address

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * CMD and EPD have separate locks, so each channel throttles on its own while writes on one
     * channel run one at a time.
     */
    private val commandMutex = Mutex()
    private val epdMutex = Mutex()

    private val _logEvents = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val logEvents: SharedFlow<String> = _logEvents.asSharedFlow()

    override fun getLogEvents(): SharedFlow<String> = logEvents

    /**
     * Each acknowledged command as CommandCompleted, as BleSession reports them; "ee" carries the
     * simulated reply, which CommandSessionBase.queryScreenSize waits for. With replay 0 only
     * collectors already present see them.
     */
    private val _status = MutableSharedFlow<BleSessionState>(extraBufferCapacity = 16)
    private val status: SharedFlow<BleSessionState> = _status.asSharedFlow()

    override fun getStatus(): SharedFlow<BleSessionState> = status

    private val _epdManager =
        MutableStateFlow<CommandSessionBase?>(null)
    private val epdManager: StateFlow<CommandSessionBase?> = _epdManager.asStateFlow()

    override fun getEpdManager(): StateFlow<CommandSessionBase?> = epdManager

    fun destroy() {
        scope.cancel()
    }

    override suspend fun sendCommand(dataHex: String): Boolean {
        // Spaces are stripped and case folded so "EE", "e e" and "ee" all match the 0xEE branch
        // below.
        val payload = dataHex.replace(" ", "").lowercase()
        // tryEmit never suspends, so a log line may be dropped rather than delay the send.
        _logEvents.tryEmit("->CMD $payload")

        return commandMutex.withLock {
            // Two hex chars make one byte, so "ee" counts as 1 byte; an odd trailing char is
            // dropped by the integer division.
            throttle(payload.length / 2, bytesPerSecond = COMMAND_BYTES_PER_SECOND)

            when (payload) {
                // 0xEE：查询屏幕尺寸 -> 模拟回包
                "ee" -> {
                    // The reply is launched on the session scope, so it arrives after sendCommand
                    // returns and the lock is released; destroy cancels replies still pending.
                    scope.launch {
                        delay(120)
                        emitMessage(profile.address, profile.screenSizeReplyHex)
                        _status.tryEmit(BleSessionState.CommandCompleted(payload, profile.screenSizeReplyHex))
                    }
                }

                // Like BleSession: every other command is reported once written, with no reply.
                else -> _status.tryEmit(BleSessionState.CommandCompleted(payload, ""))
            }

            true
        }
    }

    override suspend fun sendEpdBytes(data: ByteArray): Boolean {
        _logEvents.tryEmit(
            "->EPD " + if (data.size <= 20) {
                data.toHexString()
            } else {
                data.toHexString(limit = 12) + "...(${data.size}B)"
            }
        )

        return epdMutex.withLock {
            throttle(data.size, bytesPerSecond = EPD_BYTES_PER_SECOND)
            receiveEpd(data)
        }
    }

    /** The planes of the image being received (flag ff = BW, 00 = BWR), since the last 80 00. */
    private val planes = mutableMapOf<Int, ByteArray>()

    /** The planes of the last image the device closed with 01 01. */
    @Volatile
    var lastImage: Map<Int, ByteArray> = emptyMap()
        private set

    /**
     * The device's side of the image sequence (EpdUploadLambda): 80 00 starts an image, 03 <plane>
     * <offset hi, lo> <at most 240 bytes> adds data where the plane ends, 01 01 shows it. A data
     * packet out of order or too long is refused.
     */
    private fun receiveEpd(data: ByteArray): Boolean {
        when (data.firstOrNull()?.toInt()?.and(0xFF)) {
            0x80 -> planes.clear()
            0x03 -> {
                if (data.size !in 5..244) return false
                val plane = data[1].toInt() and 0xFF
                val received = planes[plane] ?: ByteArray(0)
                if (data.copyOfRange(2, 4).reversedArray().toLeInt() != received.size and 0xFFFF) return false
                planes[plane] = received + data.copyOfRange(4, data.size)
            }
            0x01 -> {
                lastImage = planes.toMap()
                _logEvents.tryEmit("<-EPD " + planes.entries.joinToString { "%02x %dB".format(it.key, it.value.size) })
            }
        }
        return true
    }

    override fun setEpdManager(manager: CommandSessionBase?) {
        _epdManager.value = manager
    }

    companion object {
        private const val COMMAND_BYTES_PER_SECOND = 20
        private const val EPD_BYTES_PER_SECOND = 100
    }

    private suspend fun throttle(bytes: Int, bytesPerSecond: Int) {
        if (bytes <= 0) return
        // Rounds up so any nonzero size waits at least 1 ms, e.g. 3 bytes at 20 B/s gives (3000 +
        // 19) / 20 = 150 ms.
        val delayMs = (bytes.toLong() * 1000 + bytesPerSecond - 1) / bytesPerSecond
        delay(delayMs)
    }
}

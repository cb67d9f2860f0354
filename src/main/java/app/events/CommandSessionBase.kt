package app.events

import app.firmware2.ImageConfig
import app.update.generateUuid
import qbsg.top.ble.data.BleSessionFacade
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

/**
 * 基础指令会话类，管理指令发送与状态流
 */
abstract class CommandSessionBase(
    val macAddress: String,              // 设备 MAC 地址
    val session: BleSessionFacade,       // 蓝牙会话接口
    val events: SharedFlow<*>?           // 蓝牙事件流 (BleManagerFacade.messageEvents: (MAC, hex) pairs; BleEvent.Error is logged)
) {

    /* 会话唯一 ID */
    val sessionId: String = generateUuid()

    /* 协程作用域，SupervisorJob 可避免单个子 Job 异常影响全局 (EpdSessionManager cancels it when the device goes) */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /* 协程互斥锁，保证同一时间只有一个指令序列执行 */
    private val mutex = Mutex()

    // 指令执行状态
    private val _busy = MutableStateFlow(false)
    val busyState = _busy.asStateFlow()

    /** The busy flag itself: the screens read it, the image upload (EpdUploadLambda) sets it. */
    val busy: MutableStateFlow<Boolean> get() = _busy

    // 指令发送进度百分比
    private val _progress = MutableStateFlow(0)
    val progressState = _progress.asStateFlow()

    /** The progress itself: the image upload (EpdUploadLambda) sets it. */
    val progress: MutableStateFlow<Int> get() = _progress

    /* 当前执行中的 Job，可用于取消 */
    private var job: Job? = null

    /* The running image upload (queryDevice), if any. */
    protected var worker: Job? = null

    // 日志流
    // Log2 lines and the device's replies (MessageReceived, see observe()).
    private val _logs = MutableSharedFlow<Event>(
        extraBufferCapacity = 64
    )
    val logsShared = _logs.asSharedFlow()

    // 日志订阅者数量
    val subscriptionCount = _logs.subscriptionCount

    /**
     * 由子类实现
     */
    abstract fun queryDevice(
        device: Any,
        options: ImageConfig,
        log: () -> Unit
    )

    /**
     * 获取协议名称
     */
    abstract fun getProtocolName(): String

    /**
     * 输出一条日志
     */
    fun log(data: String) {
        // With no subscriber the entry is discarded. When 64 entries are buffered for a slow
        // subscriber, tryEmit returns false and the entry is lost.
        _logs.tryEmit(Log2(message = data))
    }

    /**
     * Run once when EpdSessionManager creates the session (on the main thread): logs the session
     * start, as "初始化 <mac> <protocol>".
     */
    open suspend fun init() {
        log("初始化 $macAddress ${getProtocolName()}")
    }

    /**
     * Runs for the session's life (EpdSessionManager launches it): each notification this device
     * sends on `events` ((MAC, lowercase hex) pairs) becomes a MessageReceived entry of the log
     * stream, which EpdSessionManager prints as "[tag] <- hex".
     */
    open suspend fun observe() {
        events?.collect { event ->
            if (event is Pair<*, *> && event.first == macAddress) {
                _logs.tryEmit(MessageReceived(event.second.toString()))
            }
        }
    }

    /**
     * 内部事件观察协程
     */
    private fun observeBleEvents(events: SharedFlow<*>?) = scope.launch {
        events?.collect { event ->
            if (event is BleEvent.Error) {
                log("事件异常: ${event.throwable.message}")
            }
        }
    }

    /**
     * 重置状态
     */
    fun reset() {
        job?.cancel()
        worker?.cancel()
        _busy.value = false
        _progress.value = 0
    }

    /**
     * 发送单条或多条指令
     */
    fun sendCommands(commands: List<String>, onComplete: () -> Unit) {
        job = scope.launch {
            // A call made while another sequence holds the lock is dropped, not queued. Its Job
            // still replaces `job`, so reset() then cancels the skipped call rather than the
            // running one.
            if (!mutex.tryLock()) {
                log("执行跳过：互斥锁已被占用")
                return@launch
            }

            _busy.value = true
            _progress.value = 0

            println("开始执行，共${commands.size} 条指令：${commands.joinToString(separator = "") { "\n$it" }}")

            try {
                val total = commands.size

                commands.forEachIndexed { idx, raw ->
                    val cmd = raw.trim().let {
                        // Any command containing "TIME" is replaced whole by a freshly built
                        // timestamp command, so it carries the time of sending.
                        if (it.contains("TIME")) buildTimestampCommand() else it
                    }

                    println("正在发送(${idx + 1}/$total): $cmd")

                    try {
                        val ok = session.sendCommand(cmd)
                        if (!ok) throw IllegalStateException("发送失败")
                    } catch (e: Exception) {
                        log("指令发送失败 $cmd, 原因: ${e.message}")
                        _logs.tryEmit(Log2.SendFailed(cmd = cmd, cause = e))
                        // Rethrowing stops the remaining commands, so onComplete is skipped for
                        // any sequence with a failed send.
                        throw e
                    }

                    // 更新进度
                    _progress.value = (idx + 1) * 100 / total
                }

                onComplete()

            } catch (e: Exception) {
                // 失败已在上方记录，此处不再向上抛出
            } finally {
                _busy.value = false
                // Only reached after tryLock succeeded, because the early return sits outside the
                // try. Cancellation by reset() also releases the lock here.
                mutex.unlock()
            }
        }
    }

    /**
     * 查询屏幕分辨率，结果写入 screenSizeState
     */
    suspend fun queryScreenSize() {
        coroutineScope {
            try {
                // 先注册一次性监听，再发命令，避免错过首包
                val resultDeferred = async {
                    (session.status.first {
                        it is BleSessionState.CommandCompleted && it.cmd == "ee"
                    } as BleSessionState.CommandCompleted).response.takeIf { it.isNotBlank() }
                }

                val ok = session.sendCommand("ee")
                if (ok) {
                    // Null when the "ee" response is blank.
                    _screenSize.value = resultDeferred.await()
                } else {
                    resultDeferred.cancel()
                    log("ee查询指令发送失败")
                }
            } catch (e: Exception) {
                coroutineContext.cancelChildren()
                log("queryScreenSize 异常: ${e.message}")
            }
        }
    }

    // 屏幕尺寸状态
    private val _screenSize = MutableStateFlow<String?>(null)
    val screenSizeState: StateFlow<String?> = _screenSize.asStateFlow()

    /**
     * Placed after every property so that scope, _logs and _screenSize are initialised before
     * these collectors start.
     */
    init {
        observeBleEvents(events)
        scope.launch {
            // 记录指令完成回包
            session.status.collect { state ->
                if (state is BleSessionState.CommandCompleted) {
                    log("${state.cmd}: ${state.response}")
                }
            }
        }
    }

    // The panel's setting commands (ProvisionController), the same for both device models.
    fun syncTime() = sendCommands(DeviceCommands.syncTime()) {}

    fun toggleHourFormat() = DeviceCommands.unknown(this, "12/24小时制")

    fun invertColors() = sendCommands(DeviceCommands.invertColors()) {}

    fun rotateScreen() = DeviceCommands.unknown(this, "旋转屏幕")

    fun refreshScreen() = sendCommands(DeviceCommands.refreshScreen()) {}

    fun setGhostingMode(mode: Int) = sendCommands(DeviceCommands.ghostingMode(mode)) {}

    fun nextFont() = sendCommands(DeviceCommands.nextFont()) {}

    fun nextFontColor() = sendCommands(DeviceCommands.nextFontColor()) {}
}

/**
 * 16 进制转换，按字节数左侧补零
 */
private fun Long.toPaddedHex(bytes: Int): String =
    toString(16).padStart(bytes * 2, '0')

/**
 * 生成时间戳对应的指令字符串
 */
fun buildTimestampCommand(): String {
    val now = System.currentTimeMillis()
    val epochSeconds = now / 1000
    val tzOffset = TimeZone.getDefault().getOffset(now)
    // Shifts UTC seconds to local wall-clock seconds, e.g. an offset of 28800000 ms adds 28800 s.
    val baseSeconds = epochSeconds + tzOffset / 1000
    val dateParts = getDateParts(now)

    // 4 bytes give 8 hex digits. The date parts add 4+2+2+2, so the result is "dd" plus 18 digits.
    // padStart never truncates longer values.
    val timeHex = baseSeconds.toPaddedHex(4)
    val dateHexParts = dateParts[0].toLong().toPaddedHex(2) +
        dateParts[1].toLong().toPaddedHex(1) +
        dateParts[2].toLong().toPaddedHex(1) +
        dateParts[3].toLong().toPaddedHex(1)

    return "dd$timeHex$dateHexParts"
}

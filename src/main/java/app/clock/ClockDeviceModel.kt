package app.clock

import app.activation.ProvisionController
import app.events.CommandSessionBase
import app.events.CountdownConfig
import app.events.DeviceCommands
import app.events.MissingResourceException
import app.events.RenderException
import app.events.SessionException
import app.events.getDateMillis
import app.events.getStartOfDayMillis
import app.firmware2.ImageConfig
import app.render.LabelRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleSessionFacade

/**
 * 平平/扫地协议会话模型 (ConnectionType.PINGPING), the per-device EpdManager that
 * ConnectionCollector makes for ordinal 0; PrintViewModel is its QINGWU sibling.
 *
 * Its own source is lost. The members are the ones its callers use (DeferredAction kinds 0/1 set
 * rowState/columnState, ActionThunk kind 9 sets label, ui.DeferredAction kind 1 and
 * SuspendDispatchLambda kind 12 use configState/timeState and config/time, ConfigApplier calls
 * sendCountdown(config, 16 | 24), CountdownScreen busy and stopCountdown). The commands are those
 * the code holds for the same labels: the mode rows and countdown as PrintViewModel sends them,
 * the panel actions as DeviceCommands lists them.
 */
class ClockDeviceModel(
    macAddress: String,
    session: BleSessionFacade,
    messageEvents: SharedFlow<*>,
    private val textRenderer: LabelRenderer
) : CommandSessionBase(macAddress, session, messageEvents),
    ProvisionController {

    /** The last code sent through activate (ActionThunk kind 9 writes it). */
    val label = MutableStateFlow("")

    /** The mode row (0 clock, 1 calendar, 2 picture) and sub-style last sent; null until one is. */
    val rowState = MutableStateFlow<Int?>(null)
    val columnState = MutableStateFlow<Int?>(null)

    /** The small (16 px) and the large (24 px) countdown last applied. */
    val configState = MutableStateFlow(CountdownConfig())
    val config: StateFlow<CountdownConfig> = configState.asStateFlow()
    val timeState = MutableStateFlow(CountdownConfig())
    val time: StateFlow<CountdownConfig> = timeState.asStateFlow()

    override fun getStatusFlow(): StateFlow<String> = label
    override fun getProgressFlow(): StateFlow<Int?> = rowState
    override fun getErrorFlow(): StateFlow<Int?> = columnState

    override fun getProtocolName(): String = "平平/扫地"

    /** Sends an image over the EPD channel (EpdUploadLambda). */
    override fun queryDevice(device: Any, options: ImageConfig, log: () -> Unit) {
        worker = scope.launch {
            EpdUploadLambda(this@ClockDeviceModel, device, options, log).upload()
        }
    }

    /**
     * GUESS: the activation code as DeviceListSource kind 3 sends it to any controller:
     * "ef" + the lowercased code, then "e2". label records it once sent.
     */
    override fun activate(code: String) {
        sendCommands(listOf("ef" + code.lowercase(), "e2")) { label.value = code }
    }

    override fun setFirmwareIds(firmwareIds: List<*>) {
        sendCommands(firmwareIds.map { it as String }) {}
    }

    /** "下一个": one more row code, then TIME and e2. */
    override fun selectCatalog(index: Int) {
        sendCommands(listOf(rowCode(index), "TIME", "e2")) {
            val previous = columnState.value
            val next = if (rowState.value == index && previous != null) previous + 1 else 0
            rowState.value = index
            columnState.value = next
        }
    }

    /**
     * Moves the device to sub-style [page] of [row], as PrintViewModel.updateProgress; once sent,
     * DeferredAction kind 0 (forced) or 1 records the row, then the sub-style.
     */
    override fun updateProgress(row: Int, page: Int, forceFullSend: Boolean) {
        if (forceFullSend) {
            val code = when (row) {
                0 -> "e1020" + (page + 1)
                1 -> "e1010" + (page + 3)
                else -> "e10000"
            }
            sendCommands(listOf(code, "TIME", "e2"), DeferredAction(row, page, 0, this) as () -> Unit)
            return
        }
        val previousRow = rowState.value
        val previousCount = columnState.value
        val entries = mutableListOf<String>()
        if (previousRow != null && previousRow == row && previousCount != null && page > previousCount) {
            repeat(page - previousCount) { entries.add(rowCode(row)) }
        } else if (previousRow == null || previousRow == row) {
            entries.add(rowCode(if (row == 0) 1 else 0))
            repeat(page + 1) { entries.add(rowCode(row)) }
        } else {
            repeat(page + 1) { entries.add(rowCode(row)) }
        }
        entries.add("TIME")
        entries.add("e2")
        sendCommands(entries, DeferredAction(row, page, 1, this) as () -> Unit)
    }


    /**
     * Validates the countdown and sends its raster lines, its date stamp and "e2" (the same rules
     * and order as PrintViewModel.printLabel). size is the track: 16 (up to 8 characters) or 24
     * (up to 4). Throws SessionException / MissingResourceException / RenderException.
     */
    fun sendCountdown(config: CountdownConfig, size: Int) {
        val text = config.text
        val maxChars = if (size == 16) 8 else 4
        if (text.isEmpty() || text.length > maxChars)
            throw SessionException("字数必须在1~$maxChars 之间")
        val targetTime = getDateMillis(config.targetYear, config.targetMonth, config.targetDay)
        if (targetTime <= getStartOfDayMillis())
            throw MissingResourceException("目标日期必须晚于今天", 0)
        val commands = textRenderer.encodeRasterLines(text, size, config.thickness, config.scale).toMutableList()
        if (commands.isEmpty()) throw RenderException("未能生成倒计时文字，请检查字体或内容")
        commands.add(textRenderer.formatDateStamp(size, config.targetYear, config.targetMonth, config.targetDay))
        // app.ui.DeferredAction kind 1: track 16 keeps the config in configState, 24 in timeState.
        sendCommands(commands.plus("e2"), app.ui.DeferredAction(size, this, config, 1) as () -> Unit)
    }

    /**
     * Stops the countdown: "fa" then "e2", the list the QINGWU screen sends for it
     * (app/settings/ui/ActionCallback variant 0). GUESS that PINGPING takes the same.
     */
    fun stopCountdown() {
        sendCommands(listOf("fa", "e2")) {}
    }

    private fun rowCode(row: Int): String = when (row) {
        0 -> "e102"
        1 -> "e101"
        2 -> "e100"
        else -> throw IllegalArgumentException("Unknown row: $row")
    }
}

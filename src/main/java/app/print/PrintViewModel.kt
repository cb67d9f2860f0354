/*
 * Turns UI actions for one BLE device protocol into lists of short string commands and passes them
 * to sendCommands, most ending in "e2" and many also carrying "TIME". Every check runs first and
 * throws a typed exception before any list is sent. Each send carries a callback that writes
 * state: the countdowns last applied, or the selected row and its sub-style count. updateProgress
 * and recordNext read that row and count back, so their results depend on what earlier callbacks
 * recorded. Image upload is handed to EpdUploadLambda in a coroutine on the session scope.
 */
package app.print

import android.graphics.Bitmap
import app.activation.ProvisionController
import app.clock.EpdUploadLambda
import app.events.CommandSessionBase
import app.events.CountdownConfig
import app.events.MissingResourceException
import app.events.RenderException
import app.events.SessionException
import app.events.getDateMillis
import app.events.getStartOfDayMillis
import app.firmware2.BitmapDither
import app.firmware2.ImageConfig
import app.render.LabelRenderer
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleSessionFacade

/**
 * 轻舞/时光协议会话模型。
 *
 * 负责把界面输入编码为设备命令并发送，以及协议特有的校验。
 */
class PrintViewModel(
    macAddress: String,
    session: BleSessionFacade,
    messageEvents: SharedFlow<*>,
    private val textRenderer: LabelRenderer
) : CommandSessionBase(macAddress, session, messageEvents),
    ProvisionController {

    /**
     * text doubles as the status flow and is public as a MutableStateFlow, so other code can write
     * it; activate's callback sets it to the number.
     */
    private val mutableText = MutableStateFlow("")
    val text: MutableStateFlow<String> = mutableText
    override fun getStatusFlow(): StateFlow<String> = text

    private val mutableConfig = MutableStateFlow(CountdownConfig())
    val config: StateFlow<CountdownConfig> = mutableConfig.asStateFlow()

    /** The small (16 px) countdown last applied; DeferredAction kind 2 writes it. */
    val configState: MutableStateFlow<CountdownConfig> get() = mutableConfig

    private val mutablePreview = MutableStateFlow(CountdownConfig())
    val preview: StateFlow<CountdownConfig> = mutablePreview.asStateFlow()

    /** The large (24 px) countdown last applied; DeferredAction kind 2 writes it. */
    val timeState: MutableStateFlow<CountdownConfig> get() = mutablePreview

    /**
     * selectedRow and selectedCount also serve as the progress and error flows, and both stay null
     * until a selection is recorded.
     */
    private val mutableSelectedRow = MutableStateFlow<Int?>(null)
    val selectedRow: StateFlow<Int?> = mutableSelectedRow.asStateFlow()
    override fun getProgressFlow(): StateFlow<Int?> = selectedRow

    private val mutableSelectedCount = MutableStateFlow<Int?>(null)
    val selectedCount: StateFlow<Int?> = mutableSelectedCount.asStateFlow()
    override fun getErrorFlow(): StateFlow<Int?> = selectedCount

    /** 协议显示名称。 */
    override fun getProtocolName(): String = "轻舞/时光"

    /**
     * 在会话作用域中启动图片发送任务。
     */
    override fun queryDevice(processedBitmap: Any, config: ImageConfig, onRetry: () -> Unit) {
        // The launched job is kept in worker, and the upload runs inside EpdUploadLambda.upload.
        worker = scope.launch {
            // sendFirmware: the EPD-channel upload of app/clock/EpdUploadLambda.
            EpdUploadLambda(this@PrintViewModel, processedBitmap, config, onRetry).upload()
        }
    }

    /**
     * 发送所选行的操作码以及 TIME、e2 命令。
     */
    override fun selectCatalog(row: Int) {
        // rowCode runs while the list is built, so an unknown row throws IllegalArgumentException
        // before anything is sent.
        sendCommands(listOf(rowCode(row), "TIME", "e2")) { recordNext(row) }
    }

    /**
     * After "下一个" (TimeSendCallback, its body lost): one more row code moves the device to the
     * next sub-style of that row, or into the row's first sub-style from another row, as
     * updateProgress counts it. GUESS: no wrap-around is recorded.
     */
    private fun recordNext(row: Int) {
        val previousCount = mutableSelectedCount.value
        // Example: row 1 already selected with count 2 gives 3, while a different row or a null
        // count restarts at 0.
        val next = if (mutableSelectedRow.value == row && previousCount != null) previousCount + 1 else 0
        mutableSelectedRow.value = row
        mutableSelectedCount.value = next
    }

    /** After a sub-style was sent (DeleteUseCase, its body lost): records row and sub-style. */
    private fun recordSelection(row: Int, page: Int) {
        mutableSelectedRow.value = row
        mutableSelectedCount.value = page
    }


    /** 校验 11 位电话号码，并把每个字符按十六进制编码后发送。 */
    override fun activate(number: String) {
        // The whole string must be exactly 11 ASCII digits, and a mismatch throws before any
        // command is built.
        if (!Pattern.compile("^[0-9]{11}\$").matcher(number).matches())
            throw MissingResourceException("电话号码必须是11位纯数字", 0)
        val builder = StringBuilder("ef")
        number.forEach { ch ->
            builder.append(Integer.toHexString(ch.code))
        }
        sendCommands(listOf(builder.toString(), "e2")) { mutableText.value = number }
    }

    /** 直接发送给定的命令列表。 */
    override fun setFirmwareIds(list: List<*>) {
        // Any element that is not a String throws ClassCastException during mapping, so nothing is
        // sent; the callback does nothing.
        sendCommands(list.map { it as String }) {}
    }

    /** 生成行操作码序列，附加 TIME 与 e2 后发送。 */
    override fun updateProgress(row: Int, page: Int, forceFullSend: Boolean) {
        // The forced path sends one code. Row 0 with page 2 gives "e10203", and row 1 with page 2
        // gives "e10105". Page is appended as a decimal, so page 9 on row 0 gives "e102010".
        // recordSelection stands for the lost DeleteUseCase callback on both paths.
        if (forceFullSend) {
            // Any row other than 0 or 1 sends "e10000" whatever the page is, without going through
            // rowCode, so row 3 does not throw on this path.
            val code = when (row) {
                0 -> "e1020" + (page + 1)
                1 -> "e1010" + (page + 3)
                else -> "e10000"
            }
            sendCommands(listOf(code, "TIME", "e2")) { recordSelection(row, page) }
            return
        }
        val previousRow = mutableSelectedRow.value
        val previousCount = mutableSelectedCount.value
        val entries = mutableListOf<String>()
        // On the same row moving forward, only the difference is sent. Example: count 1 and page 3
        // on row 0 give "e102", "e102", "TIME", "e2".
        if (previousRow != null && previousRow == row && previousCount != null && page > previousCount) {
            repeat(page - previousCount) {
                entries.add(rowCode(row))
            }
        } else if (previousRow == null || previousRow == row) {
            entries.add(rowCode(if (row == 0) 1 else 0))
            repeat(page + 1) {
                entries.add(rowCode(row))
            }
        } else {
            // Coming from a different row, page + 1 codes of the new row are sent with no leading
            // code.
            repeat(page + 1) {
                entries.add(rowCode(row))
            }
        }
        entries.add("TIME")
        entries.add("e2")
        // recordSelection stores row and page as the position that the next call compares against.
        sendCommands(entries) { recordSelection(row, page) }
    }

    companion object {
        private fun rowCode(row: Int): String = when (row) {
            0 -> "e102"
            1 -> "e101"
            2 -> "e100"
            else -> throw IllegalArgumentException("Unknown row: $row")
        }

        /**
         * 把位图按红色通道编码为每像素 1 位的数据；宽度为 212、250 或 296 时按列从右向左扫描。
         */
        private fun encodeBitmap(print: PrintViewModel, bitmap: Any, invertBitmap: Boolean): ByteArray {
            var accum2: Int
            val image = bitmap as Bitmap
            val width = image.width
            val height = image.height
            val pixels = BitmapDither.toPixelArray(bitmap)

            fun getBit(x: Int, y: Int, stride: Int): Int {
                val pixel = pixels[y * stride + x]
                val red = (pixel shr 16) and 0xFF
                return if (invertBitmap) {
                    if (red > 0 && ((pixel shr 8) and 0xFF) == 0 && (pixel and 0xFF) == 0) 1 else 0
                } else {
                    if (red > 0) 1 else 0
                }
            }

            val bytes = mutableListOf<Int>()
            var accum = 0
            var bitCount = 0

            if (width == 212 || width == 250 || width == 296) {
                for (x in width - 1 downTo 0) {
                    for (y in 0 until height) {
                        accum = (accum shl 1) or getBit(x, y, width)
                        bitCount++
                        if (bitCount == 8) {
                            bytes.add(accum)
                            accum = 0
                            bitCount = 0
                        }
                    }
                }
            } else {
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        accum = (accum shl 1) or getBit(x, y, width)
                        bitCount++
                        if (bitCount == 8) {
                            bytes.add(accum)
                            accum = 0
                            bitCount = 0
                        }
                    }
                }
            }
            if (bitCount > 0) {
                accum2 = accum shl (8 - bitCount)
                bytes.add(accum2)
            }
            return ByteArray(bytes.size) { bytes[it].toByte() }
        }

        private fun hexToBytes(print: PrintViewModel, hex: String): ByteArray {
            val normalizedHex = hex.replace(" ", "")
            require(normalizedHex.length % 2 == 0)
            return ByteArray(normalizedHex.length / 2) {
                normalizedHex.substring(it * 2, it * 2 + 2).toInt(16).toByte()
            }
        }
    }

    /**
     * A new QINGWU device is shown (SuspendDispatchLambda kind 13; CountdownSettings'
     * controller.observe(state)): both editors start from the countdowns the device last applied
     * and every error and failure text is cleared.
     */
    fun observe(state: UploadViewModel) {
        // Both values are read once, so later changes to config or preview reach state only when
        // observe runs again.
        val small = config.value
        val large = preview.value
        state.deviceList.value = small
        state.taskList.value = small
        state.progressFlow.value = large
        state.historyList.value = large
        state.lastError.value = null
        state.selectedEpd.value = null
        state.imagePath.value = null
        state.previewUrl.value = null
    }

    /**
     * 校验倒计时配置，生成文字与目标日期命令并发送。
     */
    fun printLabel(config: CountdownConfig, row: Int) {
        val text = config.text
        // Row 16 allows up to 8 characters and every other row up to 4, so 5 characters on row 24
        // fail here.
        val maxChars = if (row == 16) 8 else 4
        val targetDay = config.targetDay
        val targetMonth = config.targetMonth
        val targetYear = config.targetYear
        if (text.isEmpty() || text.length > maxChars)
            throw SessionException("字数必须在1~$maxChars 之间")
        val todayStart = getStartOfDayMillis()
        val targetTime = getDateMillis(targetYear, targetMonth, targetDay)
        // If getDateMillis returns the start of the target day, a target of today equals
        // todayStart and is rejected.
        if (targetTime <= todayStart)
            throw MissingResourceException("目标日期必须晚于今天", 0)

        // 编码为文本模块行
        val rasterLines = textRenderer.encodeRasterLines(text, row, config.thickness, config.scale)

        // Every check runs before the send, so a rejected config sends nothing and leaves both
        // countdown flows as they were.
        val commands = rasterLines.toMutableList()
        if (commands.isEmpty()) throw RenderException("未能生成倒计时文字，请检查字体或内容")

        val dateStamp = textRenderer.formatDateStamp(row, targetYear, targetMonth, targetDay)

        // 追加目标日期命令
        commands.add(dateStamp)

        // The commands go out as the raster lines, then the date stamp, then "e2". The callback
        // stores config in mutableConfig for row 16 and in mutablePreview for any other row.
        sendCommands(commands.plus("e2")) {
            if (row == 16) mutableConfig.value = config else mutablePreview.value = config
        }
    }
}

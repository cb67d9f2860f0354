/*
 * Writes setting commands over a GATT connection in list order, token by token, and stops the
 * whole run with an Exception on the first bad, failed or timed-out token. Each SettingItem first
 * reports progress to the OtaManager; then each key is turned into a hex token, written via
 * writeCommand with the shared GattChannels, and the counter reference is incremented after each
 * accepted write.
 */
package app.ble.coroutine

import app.ble.connection.CommandProgress
import app.events.getDateParts
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.Locale
import kotlin.math.roundToLong
import java.util.TimeZone
import qbsg.top.ble.RawGattHandle

internal class CommandSender(
    private val commands: List<SettingItem>,
    private val bleManager: OtaManager,
    private val prefix: String,
    private val sendIndex: Int,
    private val failureCounterRef: Ref.IntRef,
    private val gatt: RawGattHandle,
    private val listener: GattChannels,
) {
    suspend fun send() {
        for ((index, item) in commands.withIndex()) {
            // Progress is posted once per item before any of its keys are sent, so it names the
            // item about to be written.
            this.bleManager.updateTask(this.prefix, CommandProgress(this.sendIndex, index, this.bleManager, item))
            for (key in item.keys) {
                val trimmed: String = key.trim().toString()
                // A TIME entry becomes a "dd" command carrying the current time and local offset
                val tokens: Iterable<String> = if (trimmed.equals("TIME", ignoreCase = true)) {
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    // Rounds to the nearest second: 1500 ms gives 2.
                    val seconds: Long = (currentTimeMillis / 1000.0).roundToLong()
                    // getOffset returns milliseconds, so +3600000 adds 3600 seconds, giving epoch
                    // seconds shifted to local time.
                    val offsetSeconds: Long = (TimeZone.getDefault().getOffset(currentTimeMillis) / 1000L) + seconds
                    val parts = getDateParts(seconds * 1000)
                    listOf(
                        "dd" +
                            OtaManager.toHexPadded(4, offsetSeconds) +
                            OtaManager.toHexPadded(2, parts[0]) +
                            OtaManager.toHexPadded(1, parts[1]) +
                            OtaManager.toHexPadded(1, parts[2]) +
                            OtaManager.toHexPadded(1, parts[3]),
                    )
                } else {
                    val lower = trimmed.lowercase(Locale.ROOT)
                    listOf(lower)
                }
                for (token in tokens) {
                    val bytes = try {
                        this.bleManager.hexToBytes(token)
                    } catch (e: Exception) {
                        // Any conversion error is rethrown with the offending token in the
                        // message.
                        throw Exception(this.bleManager.formatMessage("无效的指令格式: %s", token))
                    }
                    val success: Boolean = try {
                        withTimeout(10.seconds) {
                            this@CommandSender.bleManager.writeCommand(this@CommandSender.gatt, bytes, this@CommandSender.listener)
                        }
                    } catch (e: TimeoutCancellationException) {
                        throw Exception(this.bleManager.formatMessage("指令发送超时 (10秒): %s", token))
                    }
                    if (!success) {
                        throw Exception(this.bleManager.formatMessage("指令发送失败: %s", token))
                    }
                    this.failureCounterRef.element++
                }
            }
        }
    }
}

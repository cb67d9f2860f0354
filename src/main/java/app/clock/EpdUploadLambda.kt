/*
 * Uploads a bitmap over the EPD channel of the owner's session and reports busy and percentage
 * progress through the owner's flows. The bitmap is encoded as one or two channels, row- or
 * column-wise depending on the selected preset. They are sent after three setup messages, in
 * packets carrying at most 240 data bytes each. A finishing message and two commands close the
 * upload. A failed packet aborts with progress reset to 0, and busy is cleared on every exit,
 * including exceptions.
 */
package app.clock

import app.core.encodeBitmapColumns
import app.core.encodeBitmapRows
import app.events.CommandSessionBase
import app.firmware2.ImageConfig
import app.update.formatOneDecimal

internal class EpdUploadLambda(
    private val owner: CommandSessionBase,
    private val bitmap: Any,
    private val config: ImageConfig,
    private val onDone: () -> Unit
) {
    suspend fun upload() {
        val session = owner.session
        val progress = owner.progress
        val busy = owner.busy
        val startTime = System.currentTimeMillis()

        owner.log("开始EPD通道图片上传")
        val preset = config.selectedPreset
        val useRotated = preset?.useRotatedScan ?: false
        val singleChannel = preset?.singleChannel ?: false
        // Column encoding is used when the preset asks for rotated scan, and row encoding
        // otherwise or with no preset.
        val encoderL = if (useRotated) {
            encodeBitmapColumns(bitmap, reverseY = false)
        } else {
            encodeBitmapRows(bitmap, inverted = false)
        }
        // Single-channel presets send only the first encoding. Otherwise a reversed or inverted
        // second encoding is sent with the BWR flag.
        val encoderR = if (singleChannel) null else {
            if (useRotated) {
                encodeBitmapColumns(bitmap, reverseY = true)
            } else {
                encodeBitmapRows(bitmap, inverted = true)
            }
        }
        val channels = mutableListOf<Pair<ByteArray, Boolean>>()
        channels.add(encoderL to false)
        if (encoderR != null) {
            channels.add(encoderR to true)
        }

        // The total covers all channels, so progress is one percentage across the whole upload.
        val totalBytesAll = channels.sumOf { it.first.size }
        var sentBytes = 0

        busy.value = true
        progress.value = 0

        try {
            // The three setup messages go out in this order before any image data.
            session.sendEpdBytes(byteArrayOf(-128, 0))
            session.sendEpdBytes(byteArrayOf(0, 0))
            session.sendEpdBytes(byteArrayOf(2, 0, 0))

            for ((data, isBwr) in channels) {
                // The channel flag is 255 for the first channel and 0 for the second.
                val screen = if (isBwr) 0 else 255
                val type = if (isBwr) "BWR" else "BW"
                owner.log("发送$type ${data.size}B")

                var offset = 0
                var packetCount = 0
                while (offset < data.size) {
                    val len = minOf(240, data.size - offset)
                    val block = data.copyOfRange(offset, offset + len)
                    // Header: command 3, channel flag, big-endian offset; data follows
                    val packet = ByteArray(block.size + 4)
                    packet[0] = 3
                    packet[1] = screen.toByte()
                    // For example, offset 480 gives header bytes 1 and 224.
                    packet[2] = (offset shr 8).toByte()
                    packet[3] = (offset and 255).toByte()
                    block.copyInto(packet, destinationOffset = 4)

                    packetCount++
                    owner.log("第${packetCount}块 · ${block.size}B · 偏移$offset")
                    val success = session.sendEpdBytes(packet)
                    if (!success) {
                        owner.log("发送失败，已中止")
                        progress.value = 0
                        return
                    }
                    sentBytes += block.size
                    // For example, with two channels of 4000 B and 960 B sent, 960 * 100 / 8000
                    // gives 12.
                    progress.value = sentBytes * 100 / totalBytesAll
                    // Offset advances by the full block size. After a shorter final block it
                    // passes data.size and ends the loop.
                    offset += 240
                }
            }

            session.sendEpdBytes(byteArrayOf(1, 1))
            session.sendCommand("24494d4728302c3029")
            session.sendCommand("e2")

            progress.value = 100
            val elapsed = (System.currentTimeMillis() - startTime) / 1000.0f
            owner.log("上传完成，耗时${formatOneDecimal(elapsed)}s")
            // onDone runs only after every packet succeeded, and before finally clears busy.
            onDone()
        } finally {
            busy.value = false
        }
    }
}

package app.ble.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import app.fetch.ImageHistoryViewModel
import app.firmware2.ImageConfig
import app.events.CommandSessionBase

/**
 * Captures the screenshot into the target when enabled.
 */
class ScreenshotCaptureAction(
    val configState: e1.j1_2,
    val bitmapState: e1.a3_2,
    val target: CommandSessionBase,
    val owner: ImageHistoryViewModel,
    val captureEnabled: Boolean,
) : a7.a_2<Any?> {
    override fun invoke(): Any? {
        // Nothing is sent when capture is off or bitmapState holds null.
        if (captureEnabled) {
            val value = bitmapState.getValue() as b2.h_2?
            if (value != null) {
                val config = configState.getValue() as ImageConfig
                var bitmap: Bitmap = b2.h0_2.l(value)
                val clampedWidth = a.a_2.o(config.contentWidth(), 1, config.deviceWidth())
                val clampedHeight = a.a_2.o(config.contentHeight(), 1, config.deviceHeight())
                val width = config.deviceWidth()
                val height = config.deviceHeight()
                // Pad onto a white canvas of the device size when the content does not fill it
                if (clampedWidth != width || clampedHeight != height) {
                    val padded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(padded)
                    canvas.drawColor(-1)
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                    bitmap = padded
                }
                val currentConfig = configState.getValue() as ImageConfig
                val onDone = ConfigUpdateAction(owner, configState, 0)
                target.sendBitmap(bitmap, currentConfig, onDone)
            }
        }
        return p6.a0_2.a
    }
}

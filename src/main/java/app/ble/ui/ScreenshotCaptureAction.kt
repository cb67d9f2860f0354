/*
 * Turns the current ImageBitmap into an Android Bitmap sized to the device. It hands that bitmap,
 * with the current ImageConfig, to the target's queryDevice, and runs StateUpdateAction kind 0 on
 * the owner when that call reports back. Nothing happens when capture is off or no bitmap is held.
 */
package app.ble.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.fetch.ImageHistoryViewModel
import app.firmware2.ImageConfig
import app.events.CommandSessionBase

/**
 * Captures the screenshot into the target when enabled.
 */
class ScreenshotCaptureAction(
    val configState: MutableState<*>,
    val bitmapState: State<*>,
    val target: CommandSessionBase,
    val owner: ImageHistoryViewModel,
    val captureEnabled: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        if (captureEnabled) {
            val value = bitmapState.value as ImageBitmap?
            if (value != null) {
                val config = configState.value as ImageConfig
                var bitmap: Bitmap = value.asAndroidBitmap()
                // The content size is clamped to 1..device size. With a device width of 400, a
                // content width of 0 becomes 1 and 500 becomes 400. coerceIn throws when the
                // device size is below 1.
                val clampedWidth = config.contentWidth().coerceIn(1, config.deviceWidth())
                val clampedHeight = config.contentHeight().coerceIn(1, config.deviceHeight())
                val width = config.deviceWidth()
                val height = config.deviceHeight()
                // Pad onto a white canvas of the device size when the content does not fill it
                if (clampedWidth != width || clampedHeight != height) {
                    val padded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(padded)
                    canvas.drawColor(-1)
                    // The bitmap is drawn at the top-left corner. The test above compares config
                    // sizes, not the bitmap's real pixel size.
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                    bitmap = padded
                }
                val currentConfig = configState.value as ImageConfig
                val onDone = StateUpdateAction(owner, configState, 0)
                // onDone runs only when queryDevice invokes this callback.
                target.queryDevice(bitmap, currentConfig) { onDone.invoke() }
            }
        }
        return Unit
    }
}

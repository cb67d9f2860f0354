/*
 * Applies one update to an ImageHistoryViewModel, chosen by mode. Mode 0 decodes raw bytes into
 * the preview's source bitmap. Any other mode rebuilds the dithered thumbnail from an ImageConfig.
 * Heavy work runs on Dispatchers.Default, and view-model states are written after withContext
 * returns.
 */
package app.ble.ui

import androidx.compose.ui.graphics.ImageBitmap
import app.fetch.ImageHistoryViewModel
import app.firmware2.ImageConfig
import app.firmware2.BitmapDither
import app.ui4.decodeBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshDeviceLambda(
    private val mode: Int,
    private val viewModel: ImageHistoryViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val bitmapBytes = input as ByteArray?
                // ParseBytesLambda mode 0's body: null bytes give no bitmap.
                val decoded = withContext(Dispatchers.Default) {
                    bitmapBytes?.let { decodeBitmap(it) }
                } as ImageBitmap?
                viewModel.previewState.value = viewModel.previewState.value.copy(sourceBitmap = decoded)
            }
            else -> {
                val state = input as ImageConfig
                // A config without a source bitmap or without a preset clears the thumbnail
                // instead of being processed.
                if (state.sourceBitmap == null || !state.hasPreset()) {
                    viewModel.currentThumbnail.value = null
                    viewModel.loading.value = false
                } else {
                    // loading is set before switching to Default, so it stays true while
                    // processBitmap runs.
                    viewModel.loading.value = true
                    // DelayedSendLambda variant 2's body.
                    val thumbnail = withContext(Dispatchers.Default) {
                        BitmapDither.processBitmap(state)
                    }
                    viewModel.currentThumbnail.value = thumbnail
                    viewModel.loading.value = false
                }
            }
        }
    }
}

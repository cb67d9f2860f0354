package app.ble.ui

import androidx.compose.ui.graphics.ImageBitmap
import app.fetch.ImageHistoryViewModel
import app.firmware2.ImageConfig
import app.clock.DelayedSendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mode 0 decodes the bytes into previewState's source bitmap. Any other mode rebuilds the
 * thumbnail from an ImageConfig.
 */
internal class RefreshDeviceLambda(
    private val mode: Int,
    private val viewModel: ImageHistoryViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val bitmapBytes = input as ByteArray?
                val decoded = withContext(Dispatchers.Default) {
                    ParseBytesLambda(0, bitmapBytes).invoke(this)
                } as ImageBitmap?
                viewModel.previewState.value = viewModel.previewState.value.copy(sourceBitmap = decoded)
            }
            else -> {
                val state = input as ImageConfig
                // Without a source bitmap or preset, the old thumbnail is cleared and loading is
                // reset instead of being left stale.
                if (state.sourceBitmap == null || !state.hasPreset()) {
                    viewModel.currentThumbnail.value = null
                    viewModel.loading.value = false
                } else {
                    // loading stays true for the whole background render and is cleared only after
                    // the new thumbnail is stored.
                    viewModel.loading.value = true
                    val thumbnail = withContext(Dispatchers.Default) {
                        DelayedSendLambda(state, 2).invoke(this)
                    } as ImageBitmap?
                    viewModel.currentThumbnail.value = thumbnail
                    viewModel.loading.value = false
                }
            }
        }
    }
}

package app.settings.ui

import app.events.CountdownConfig
import app.print.UploadViewModel

/**
 * Writes a value into the upload view model; [kind] selects the target:
 * 0 and 1 store a config and clear the related state flows, any other kind
 * sets the connection flag.
 */
class ConfigResetLambda(
    val state: UploadViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = state
                // The cast throws when p1 is not a CountdownConfig, so kinds 0 and 1 never accept
                // null.
                val config = p1 as CountdownConfig
                viewModel.deviceList.value = config
                viewModel.lastError.value = null
                viewModel.selectedEpd.value = null
            }
            1 -> {
                val viewModel = state
                val config = p1 as CountdownConfig
                viewModel.progressFlow.value = config
                viewModel.imagePath.value = null
                viewModel.previewUrl.value = null
            }
            else -> {
                val viewModel = state
                // p1 must be a non-null Boolean here; null or any other type makes the cast throw.
                val connected = p1 as Boolean
                viewModel.isConnected.value = connected
            }
        }
    }
}

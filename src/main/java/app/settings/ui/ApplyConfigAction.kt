/*
 * Runs one print attempt from the current config, but only when a printer is present and the
 * enabled state reads false. It then records the outcome in one of two sets of upload view model
 * flows, chosen by kind. Kind 0 prints with 16 and uses taskList, lastError and selectedEpd. Any
 * other kind prints with 24 and uses historyList, imagePath and previewUrl.
 */
package app.settings.ui

import app.events.CountdownConfig
import app.events.RenderException
import app.events.SessionException
import app.print.PrintViewModel
import app.print.UploadViewModel
import androidx.compose.runtime.State

/**
 * Sends the current config to the print view model and records the result in
 * the upload view model; [kind] selects the mode and the state flows used.
 */
class ApplyConfigAction(
    val manager: PrintViewModel?,
    val state: UploadViewModel,
    val enabled: State<*>,
    val configFlow: State<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = state
                val printer = manager
                val configState = configFlow
                val selectedEpd = viewModel.selectedEpd
                val lastError = viewModel.lastError
                // The Boolean cast sits outside the try, so a non-Boolean enabled value throws to
                // the caller. A null manager or a true value makes the call do nothing.
                if (printer != null && !(enabled.value as Boolean)) {
                    try {
                        val config = configState.value as CountdownConfig
                        printer.printLabel(config, 16)
                        // Both result flows are cleared only after printLabel returns, so a failed
                        // print keeps their earlier values, except the one the catch writes.
                        lastError.value = null
                        selectedEpd.value = null
                        viewModel.taskList.value = configState.value as CountdownConfig
                    } catch (sessionError: SessionException) {
                        lastError.value = sessionError.message
                    } catch (renderError: RenderException) {
                        lastError.value = renderError.message
                    } catch (ex: Exception) {
                        // Exceptions other than the session and render types land in selectedEpd
                        // rather than lastError, and that includes a ClassCastException from the
                        // config cast.
                        selectedEpd.value = ex.message
                    }
                }
            }
            else -> {
                val viewModel = state
                val printer = manager
                val configState = configFlow
                val previewUrl = viewModel.previewUrl
                val imagePath = viewModel.imagePath
                if (printer != null && !(enabled.value as Boolean)) {
                    try {
                        val config = configState.value as CountdownConfig
                        printer.printLabel(config, 24)
                        imagePath.value = null
                        previewUrl.value = null
                        viewModel.historyList.value = configState.value as CountdownConfig
                    } catch (sessionError: SessionException) {
                        imagePath.value = sessionError.message
                    } catch (renderError: RenderException) {
                        imagePath.value = renderError.message
                    } catch (ex: Exception) {
                        previewUrl.value = ex.message
                    }
                }
            }
        }
    }
}

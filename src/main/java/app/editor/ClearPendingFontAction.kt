/*
 * Finishes the preview request stamped with timestamp. If it is still the current request, it
 * clears the request id, marks the preview finished and resets the save flags in the UI state. It
 * then runs onDone when changed is set and the preview was active.
 */
package app.editor

import kotlin.jvm.internal.Ref.BooleanRef

class ClearPendingFontAction(
    private val changed: BooleanRef,
    private val viewModel: ProjectEditorViewModel,
    private val timestamp: Long,
    private val onDone: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke() {
        // Evaluated before the reset below, so it reflects the state on entry.
        val shouldNotify = changed.element && viewModel.isPreviewActive(timestamp)
        val previewToken = viewModel.previewRequestId

        // When the timestamp no longer matches, the state is left untouched, but onDone may still
        // run.
        if (previewToken.value == timestamp) {
            previewToken.value =
                null

            // The preview no longer runs (previewFinished is the inverse flag).
            viewModel.previewFinished.value = true

            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                isSavingProject = false,
                saveProgressDetail = "",
                isSaveCancelling = false
            )
        }

        if (shouldNotify) {
            onDone?.invoke()
        }
    }
}

package app.editor

import kotlin.jvm.internal.Ref.BooleanRef

private class ClearPendingFontAction(
    private val changed: BooleanRef,
    private val viewModel: TemplateEditorViewModel,
    private val timestamp: Long,
    private val onDone: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke() {
        // Evaluated before previewToken is cleared below.
        val shouldNotify = changed.element && viewModel.isPreviewCurrent(timestamp)
        val previewToken = viewModel.previewTokenFlow

        // Only the run whose timestamp still holds the token resets the preview state. An older
        // run leaves a newer run's status untouched.
        if (previewToken.value == timestamp) {
            previewToken.value =
                null

            viewModel.previewRunning.value = false

            viewModel.uiState.value = viewModel.uiState.value.copy(
                isPreviewSaving = false,
                previewStatus = "",
                isPreviewCancelling = false
            )
        }

        if (shouldNotify) {
            // onDone may be null, in which case nothing is notified.
            onDone?.invoke()
        }
    }
}

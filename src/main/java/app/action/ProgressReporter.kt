package app.action

import app.editor.ProjectEditorViewModel

/**
 * The progress line of a project-font save (FontZipPackager): each call shows [detail] as the
 * save's progress text while the request [requestId] is still the current, unfinished one, so a
 * cancelled or replaced save cannot overwrite the state (as DetailUpdater does for the project
 * save). [kind] is the number of the compiled app's shared lambda class; only 1 is built.
 */
class ProgressReporter(
    private val viewModel: ProjectEditorViewModel,
    private val requestId: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String) -> Unit {
    override fun invoke(detail: String) {
        if (!viewModel.isResetActive(requestId)) {
            return
        }
        viewModel.mutableUiState.value =
            viewModel.mutableUiState.value.copy(projectFontSaveProgressDetail = detail)
    }
}

package app.ui

import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUiState
import app.editor.TemplateEditorUtils
import app.editor.markDirty
import app.feed.TemplateCommunityDownloadState
import app.feed.TemplateCommunityUiState
import app.feed.TemplateMyProjectsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Names app.ui.ReceiverDispatch reads. Its kinds 8 to 14 and the default are 社区's and 我的发布's
 * actions, written over the view models' members. Kind 1 is a library body over public API (the
 * text context menu's data, o0.d_2). Kinds 5, 6 and 7 are library bodies (5: foundation's internal
 * FocusableNode::requestFocus; 7: FocusOwnerImpl's focus invalidation, over the focus system's
 * private state); they throw through [notWritten]. Kinds 3 and 4 are TemplateEditorActions kind 1's
 * and kind 0's twins.
 */
object ReceiverDispatchKinds {
    @JvmStatic
    fun notWritten(kind: Int, member: String): Nothing =
        throw IllegalStateException("ReceiverDispatch kind $kind is not written: $member")
}

// Kind 3: by its shape (the view model, a TemplateEditorUtils call on a field of its ui state, handed
// to a one-argument member of the view model) the first commit's TemplateEditorActions kind 1:
// the selection taken again at its normalised path.
val TemplateEditorUiState.content: Any?
    get() = selectedElementPath

fun TemplateEditorUtils.convertContent(content: Any?): Any? = normalizePath(content as String?)

fun ProjectEditorViewModel.updateContent(content: Any?) = selectElement(content as String)

// Kind 4: a no-argument call of the view model returning nothing, by its shape the twin of the
// first commit's TemplateEditorActions kinds 0 and 5 (`viewModel.markDirty()`), as kind 3 is of its
// kind 1: the project marked as changed. GUESS: the same member, which the first commit's
// ProjectEditorViewModel lacks under either name.
fun ProjectEditorViewModel.commit() = markDirty()

/**
 * 社区's state under the names kinds 11 to 13 clear: progress is the running download
 * (cancelDownload's activeDownload), errorMessage the upload's failure, infoMessage the message.
 * GUESS: errorMessage is uploadFailureMessage (the only other message the state holds).
 */
fun TemplateCommunityUiState.copy(
    progress: TemplateCommunityDownloadState? = activeDownload,
    errorMessage: String? = uploadFailureMessage,
    infoMessage: String? = message,
): TemplateCommunityUiState = copy(activeDownload = progress, uploadFailureMessage = errorMessage, message = infoMessage)

/**
 * The default kind: the tag list loaded again (StateLoadLambda kind 2, as loadTags), its failure
 * shown as the message when [showError].
 */
fun TemplateMyProjectsViewModel.load(showError: Boolean) {
    if (state.value.isTagsLoading) return
    viewModelScope.launch(block = app.action.StateLoadLambda(this, showError))
}

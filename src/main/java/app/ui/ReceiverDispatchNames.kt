package app.ui

import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUiState
import app.editor.TemplateEditorUtils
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
 * private state) and kinds 3 and 4 editor actions whose members no caller shows; they throw
 * through [notWritten].
 */
object ReceiverDispatchKinds {
    @JvmStatic
    fun notWritten(kind: Int, member: String): Nothing =
        throw IllegalStateException("ReceiverDispatch kind $kind is not written: $member")
}

// Kind 3 (the editor's content converted and applied) and kind 4 (a commit): no caller shows
// which state "content" is or what they write.
val TemplateEditorUiState.content: Any?
    get() = ReceiverDispatchKinds.notWritten(3, "TemplateEditorUiState.content")

fun TemplateEditorUtils.convertContent(@Suppress("UNUSED_PARAMETER") content: Any?): Any? =
    ReceiverDispatchKinds.notWritten(3, "TemplateEditorUtils.convertContent")

fun ProjectEditorViewModel.updateContent(@Suppress("UNUSED_PARAMETER") content: Any?): Unit =
    ReceiverDispatchKinds.notWritten(3, "ProjectEditorViewModel.updateContent")

fun ProjectEditorViewModel.commit(): Unit = ReceiverDispatchKinds.notWritten(4, "ProjectEditorViewModel.commit")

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

package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementDragState
import app.feed.TemplateCommunityMyItem
import app.feed.TemplateMyProjectsUiState
import app.feed.TemplateProjectsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject

/**
 * Names app.ui.CoroutineTaskLambda reads. Its kinds 10 (a picked picture into an image element,
 * app.editor.ImageBlock kind 0) and 7 (the add menu's new element, app.ui.ReceiverDispatcher kind
 * 26 under the name EditorTask) are the ones the program makes (kind 0, the batch activation's
 * provider list, runs over ProviderListRequest; kind 4, CoreTextField's bring-into-view, runs over
 * foundation's LegacyTextFieldState; kind 2, compose-runtime 1.11.1's snapshotFlow, kind 3,
 * CoreTextField's input session job, and kind 13, detectTapAndPress's gesture loop, run over foundation
 * 1.11.1 / runtime 1.11.1); the other kinds that are library bodies (1
 * Recomposer.runRecomposeAndApplyChanges, 12 the text field's input session start, 14 the mouse wheel
 * scroll) read private library state and throw through [notWritten].
 */
object CoroutineTaskKinds {
    @JvmStatic
    fun notWritten(kind: Int, member: String): Nothing =
        throw IllegalStateException("CoroutineTaskLambda kind $kind is not written: $member")
}

/**
 * Kind 0's load states of the batch activation provider list: the 获取激活码 dialog's result state,
 * which ContentStateLambda kind 0 reads as an ActivationResult (loading: EmptyContent, loaded:
 * NoOpPlaceholder, the 激活 button; failed: LoadError, the 重试 button).
 */
val ProvidersLoading: ActivationResult get() = EmptyContent.INSTANCE

val ProvidersLoaded: ActivationResult get() = NoOpPlaceholder.INSTANCE

fun ProvidersLoadFailed(message: String): ActivationResult = LoadError(message)

/**
 * Kind 0's request of the activation provider list (/api/activation/firmware-list, the body as
 * text): the first commit's FirmwareLoadTask kind 0 does that job (an empty JSON object posted,
 * the response body returned as is).
 */
class ProviderListRequest(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") attempt: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = FirmwareLoadTask(0).invoke(null)
}

fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else optString(key, null)

fun JSONObject.arrayOrNull(key: String): JSONArray? = optJSONArray(key)

fun JSONObject.intOr(default: Int, key: String): Int = optInt(key, default)

fun JSONArray.size(): Int = length()

fun JSONArray.objectAt(index: Int): JSONObject = getJSONObject(index)

/** Kind 1's apply observer (Recomposer's): not written, as kind 1. */
class RecomposerObserverLambda(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") recomposer: Any?) {
    init {
        CoroutineTaskKinds.notWritten(1, "Recomposer's apply observer")
    }
}

// The editor kinds (6 to 11) under the names they use.
val ProjectEditorViewModel.mutex: Mutex get() = editorLock
val ProjectEditorViewModel.isReleased: Boolean get() = isClosed
val ProjectEditorViewModel.handle: Long get() = editorHandle

/** The editor's state after an edit made outside runEdit: a refresh keeping the selection. */
fun ProjectEditorViewModel.refreshState() = requestRefresh()

/** Kind 8's move: the dragged element into its drop group at its drop index. GUESS: the fields. */
val TemplateEditorElementDragState.childId: String get() = draggedPath
val TemplateEditorElementDragState.parentId: String get() = preDropGroupPath
val TemplateEditorElementDragState.index: Int get() = preDropIndex

// Kind 5 (a 我的发布 project deleted: TemplateProjectsViewModel.delete does this job).
val TemplateProjectsViewModel.uiState: MutableStateFlow<TemplateMyProjectsUiState> get() = state
val TemplateMyProjectsUiState.projects: List<TemplateCommunityMyItem> get() = items

fun TemplateMyProjectsUiState.copy(
    projects: List<TemplateCommunityMyItem> = items,
    deletingId: String? = deletingProjectId,
    message: String? = this.message,
): TemplateMyProjectsUiState = copy(items = projects, deletingProjectId = deletingId, message = message)

// The default kind's index and rotation.
fun MutableIntState.getInt(): Int = intValue
fun MutableIntState.setInt(value: Int) {
    intValue = value
}
fun MutableFloatState.getFloat(): Float = floatValue
fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}

/** Kind 0's provider id (the option's optionId). */
val BatchActivationProviderOption.id: String get() = optionId

/** Kind 5's item id: the project id the delete request names. */
val TemplateCommunityMyItem.id: String get() = projectId

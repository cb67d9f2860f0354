package app.feed

import app.editor.FontBundles
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUserFontSummary
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.sync.withLock
import qbsg.top.template.editor.LibEditor

/*
 * Names FontSyncJob uses. Its refreshEditor is the cloud font download's cleanup (after
 * TemplateEditorExportCoroutine.export): a changed library reloads the user font list, and when
 * every font came in and the project is to use them, the fonts the project uses but lacks are
 * extracted into it, marked dirty and the project refreshed. Its runUpdateTask is 社区's like
 * toggle (TemplateMyProjectsViewModel.toggleLike does that job) and runOperation an edit followed
 * by a refresh (ProjectEditorViewModel.runEdit does that job); nothing calls those two.
 */

/** The user fonts of the library (FontBundles.listUserFonts). */
object FontHttpClient {
    fun scanLocalFonts(): List<TemplateEditorUserFontSummary> = FontBundles.listUserFonts()
}

/** The editor whose fonts FontSyncJob refreshes, for ThemeUtils.resolveVectors. */
class FontSyncEditor(val editor: ProjectEditorViewModel) : AbstractCoroutineContextElement(FontSyncEditor) {
    companion object Key : CoroutineContext.Key<FontSyncEditor>
}

/** The user fonts the refreshed editor's project uses but lacks (findMissingUserFonts). */
object ThemeUtils {
    suspend fun resolveVectors(): List<String> {
        val editor = currentCoroutineContext()[FontSyncEditor]!!.editor
        return editor.findMissingUserFonts(editor.rootElement)
    }
}

/** Extracts [fontIds] from the library into the project and marks each dirty in the editor. */
suspend fun Result.Companion.loadBitmap(vm: ProjectEditorViewModel, fontIds: List<String>) {
    for (fontId in fontIds) {
        FontBundles.extractFontBundle(vm.projectDir(), fontId)
        vm.editorLock.withLock {
            if (!vm.isClosed && vm.editorHandle != 0L) {
                LibEditor.INSTANCE.markFontDirty(vm.editorHandle, fontId)
            }
        }
    }
}

/** The library's fonts after a download (setUserFonts). */
fun ProjectEditorViewModel.setElements(fonts: List<TemplateEditorUserFontSummary>) = setUserFonts(fonts)

/** The selection to keep after an edit: requestRefresh's selectPath. */
typealias SaveTileOp = (Any?, Any?) -> Any?

/**
 * A refresh of the project (requestRefresh): [operation] picks the selection afterwards,
 * [rerenderRequired] resets the drag, [emitNow] renders the preview too.
 */
fun ProjectEditorViewModel.enqueueOperation(
    operation: SaveTileOp = { _, state -> (state as app.editor.TemplateEditorUiState).selectedElementPath },
    rerenderRequired: Boolean = false,
    emitNow: Boolean,
) = requestRefresh(selectPath = operation, resetDrag = rerenderRequired, fullRefresh = emitNow)

/** The running cloud font download. */
var ProjectEditorViewModel.fontJob: Job?
    get() = fontDownloadJob
    set(value) {
        fontDownloadJob = value
    }

// 社区's like toggle under runUpdateTask's names: the item (liked, its community id), the
// request (unlike when liked) and the item's new like state (ItemToggleFunction 0).
typealias WorkMode = TemplateCommunityItem

val TemplateCommunityItem.enabled: Boolean get() = isLiked
val TemplateCommunityItem.key: String get() = communityId

object WorkHandler {
    suspend fun setEnabled(unique: String, tag: String, enabled: Boolean) =
        if (enabled) TemplateApi.unlikeTemplate(unique, tag) else TemplateApi.likeTemplate(unique, tag)
}

/** GUESS: [workTaskEnabled] is the like state before the toggle, as ItemToggleFunction 0 takes it. */
fun TemplateCommunityItem.copy(workTaskEnabled: Boolean, @Suppress("UNUSED_PARAMETER") workTaskReady: Boolean): TemplateCommunityItem =
    ItemToggleFunction(0, workTaskEnabled).invoke(this) as TemplateCommunityItem

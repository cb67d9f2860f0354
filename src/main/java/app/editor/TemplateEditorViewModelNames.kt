package app.editor

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import java.io.File
import qbsg.top.template.editor.LibEditor

/**
 * The editor's view model under the name TemplateEditorActions gives it: ProjectEditorViewModel
 * (ImageBlock hands that one on), with the members and state below under the names its actions
 * use.
 */
typealias TemplateEditorViewModel = ProjectEditorViewModel

/** The project held back by the version prompt (TemplateEditorActions 2: 继续编辑 opens it). */
var ProjectEditorViewModel.projectVersion: String?
    get() = pendingProjectJson
    set(value) {
        pendingProjectJson = value
    }

/** Set when the missing cloud fonts prompt was answered (TemplateEditorActions 3: 重试). */
var ProjectEditorViewModel.needsFontRefresh: Boolean
    get() = missingFontsPrompted
    set(value) {
        missingFontsPrompted = value
    }

/** The running project-font save's stop flag (TemplateEditorActions 4). */
val ProjectEditorViewModel.stopped: MutableStateFlow<Boolean> get() = resetFinished

/** The running save's stop flag (TemplateEditorActions 6). */
val ProjectEditorViewModel.previewRunning: MutableStateFlow<Boolean> get() = previewFinished

/** The running cloud font download (TemplateEditorActions 7 cancels it). */
val ProjectEditorViewModel.fontJob: Job? get() = fontDownloadJob

/** The missing cloud fonts the prompt offers (TemplateEditorActions 3). */
val TemplateEditorUiState.pendingFonts: List<TemplateEditorCloudFontEntry> get() = missingCloudFontsPrompt

/** A project font being saved into the library (TemplateEditorActions 4). */
val TemplateEditorUiState.isDownloading: Boolean get() = isSavingProjectFont

/** The project being saved (TemplateEditorActions 6). */
val TemplateEditorUiState.isPreviewSaving: Boolean get() = isSavingProject

/** Cloud fonts being downloaded (TemplateEditorActions 7). */
val TemplateEditorUiState.isConvertSaving: Boolean get() = isDownloadingCloudFonts

/** The project has changes not yet saved (TemplateEditorActions 0 and 5). GUESS: the flag it sets. */
fun ProjectEditorViewModel.markDirty() {
    mutableUiState.value = mutableUiState.value.copy(hasUnsavedChanges = true)
}

/** Opens the held project [json] (TemplateEditorActions 2, after the version prompt). */
suspend fun ProjectEditorViewModel.deleteProject(json: String) = openProject(json)

/** Downloads [fonts] into the library and, when [applyToProject], the project (TemplateEditorActions 3). */
fun ProjectEditorViewModel.downloadFonts(fonts: List<TemplateEditorCloudFontEntry>, applyToProject: Boolean) =
    downloadCloudFonts(fonts, applyToProject)

/**
 * Undo and redo (TemplateEditorActions 8 and 9): the history entry [entry] at [index] is opened
 * in a new native editor and becomes current; the refresh that follows records no step.
 */
suspend fun ProjectEditorViewModel.applyNavigationHistoryEntry(entry: EditorHistoryEntry, index: Int) {
    if (isClosed || editorHandle == 0L) return
    val moved = withContext(kotlinx.coroutines.Dispatchers.IO) {
        editorLock.withLock {
            val json = readHistoryFile(entry)
            if (isClosed || editorHandle == 0L || json == null) return@withLock false
            val dir = projectDir()
            val handle = LibEditor.INSTANCE.create(dir, File(dir, "fonts").path, json)
            if (handle == 0L) return@withLock false
            LibEditor.INSTANCE.destroy(editorHandle)
            editorHandle = handle
            history = history.copy(currentIndex = index)
            saveHistory()
            writeProjectJson(json)
            true
        }
    }
    if (moved) requestRefresh(fullRefresh = false)
}

/**
 * The project-font save's packing as TimestampedTask mode 3 names it: FontZipPackager (the
 * project's fonts/<[fontId]> packed into the library for request [token], the saved font left in
 * [saved]); [continuation] is the compiled lambda's and not read.
 */
internal fun EditorItemsLoader(
    viewModel: ProjectEditorViewModel,
    token: Long,
    saved: kotlin.jvm.internal.Ref.ObjectRef<TemplateEditorUserFontSummary?>,
    fontId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Any? {
    val packager = FontZipPackager(viewModel, token, saved, fontId)
    return { packager.invoke(this) }
}

/** The library's fonts after a project-font save (TimestampedTask mode 3): setUserFonts. */
@Suppress("UNCHECKED_CAST")
fun ProjectEditorViewModel.Companion.applyLoadedItems(viewModel: ProjectEditorViewModel, items: List<*>) =
    viewModel.setUserFonts(items as List<TemplateEditorUserFontSummary>)

/** The running project-font save's request (TimestampedTask mode 3): resetRequestId. */
val ProjectEditorViewModel.pendingLoadId: MutableStateFlow<Long?> get() = resetRequestId

/**
 * The project-font save's flag TimestampedTask mode 3 clears when its request ends: resetFinished
 * (GUESS: the flag it names; no check reads it once the request id is gone).
 */
val ProjectEditorViewModel.isLoading: MutableStateFlow<Boolean> get() = resetFinished

/**
 * The bytes of the cloud font [item], the [index]-th of [count] (TemplateEditorExportCoroutine):
 * downloadFontBytes, whose progress goes to the download dialog.
 */
suspend fun ProjectEditorViewModel.collectPreviewBytes(item: TemplateEditorCloudFontEntry, index: Int, count: Int): ByteArray =
    downloadFontBytes(item, index, count)

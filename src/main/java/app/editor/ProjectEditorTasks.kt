package app.editor

import app.activation.buildFontElement
import http.ResponseMeta
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import qbsg.top.template.editor.LibEditor

// The coroutine bodies and callbacks ProjectEditorViewModel hands out. The compiled app held them
// in shared lambda classes selected by a kind number; those with a copy elsewhere in the repo say
// where it is, the others are written from the view model's use of them.

/**
 * One edit (runEdit): [action] calls into LibEditor under the editor lock on the IO dispatcher;
 * when it reports success (true, or anything but false) a refresh follows that records a history
 * step when [recordHistory] is set and selects the path [onResult] picks (PathActionLambda hands
 * the selection to apply after a removal this way).
 */
class EditActionTask(
    private val viewModel: ProjectEditorViewModel,
    private val onResult: (Any?, Any?) -> Any?,
    private val recordHistory: Boolean,
    private val action: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val applied = withContext(Dispatchers.IO) {
            viewModel.editorLock.withLock {
                if (viewModel.isClosed || viewModel.editorHandle == 0L) false else action() != false
            }
        }
        if (applied && !viewModel.isClosed) {
            viewModel.requestRefresh(selectPath = onResult, fullRefresh = recordHistory)
        }
    }
}

/**
 * Download start, as ProjectEditorViewModel.downloadFontBytes builds it: the first commit's
 * EditorMetaCallback kind 0 (keeps the announced length in [totalRef] and shows the progress line).
 */
class FontDownloadProgress(
    totalRef: Ref.LongRef,
    viewModel: ProjectEditorViewModel,
    entry: TemplateEditorCloudFontEntry,
    index: Int,
    count: Int,
    currentRef: Ref.LongRef,
) : (ResponseMeta) -> Any? {
    private val action = EditorMetaCallback(0, index, count, totalRef, currentRef, viewModel, entry)

    override fun invoke(meta: ResponseMeta): Any? = action.invoke(meta)
}

/**
 * Download progress, as ProjectEditorViewModel.downloadFontBytes builds it: the first commit's
 * FlowUpdateAction kind 1 (a non-positive total falls back to the stored one).
 */
class FontDownloadCallback(
    currentRef: Ref.LongRef,
    totalRef: Ref.LongRef,
    viewModel: ProjectEditorViewModel,
    entry: TemplateEditorCloudFontEntry,
    index: Int,
    count: Int,
    kind: Int,
) : (Long, Long) -> Any? {
    private val action = FlowUpdateAction(currentRef, totalRef, viewModel, entry, index, count, kind)

    override fun invoke(current: Long, total: Long): Any? = action.invoke(current, total)
}

/**
 * renderPreview's onRendered, run with the refreshed project JSON and the rendered preview PNG
 * (null when no image came): while the request is still current it packs the project into its
 * template zip (files storage, template/<projectId>.zip) through ProjectStore.packProject, whose
 * progress lines and cancellation follow the request (DetailUpdater, BoundedOffset). A packed
 * project becomes the saved state and sets [packed], so the request's onDone then runs.
 */
class SaveProjectCallback(
    private val viewModel: ProjectEditorViewModel,
    private val requestId: Long,
    private val packed: Ref.BooleanRef,
) : (Any?, Any?) -> Any? {
    override fun invoke(json: Any?, previewBytes: Any?): Any? {
        if (!viewModel.isPreviewActive(requestId)) return Unit
        val projectFile = File(viewModel.projectDir(), "project.json")
        val dest = app.core.AppHelpers.resolveFile(app.storage.StorageType.FILES, "template/${viewModel.projectId}.zip")
        val ok = runCatching {
            viewModel.store.packProject(projectFile, dest, previewBytes as ByteArray?, DetailUpdater(viewModel, requestId), BoundedOffset(viewModel, requestId))
        }.getOrDefault(false)
        if (ok) {
            packed.element = true
            // The packed text becomes the saved marker; the previous marker file goes unless an
            // entry still names it.
            val previous = viewModel.history.lastSavedFile
            val saved = viewModel.writeHistoryEntry((json as? String) ?: projectFile.readText())
            viewModel.history = viewModel.history.copy(lastSavedFile = saved)
            previous?.let { viewModel.deleteHistoryFile(it) }
            viewModel.saveHistory()
            viewModel.store.refreshTemplates()
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(hasUnsavedChanges = false)
        }
        return Unit
    }
}

/**
 * Opens the project in a new native editor: [json] is project.json (blank for a new project,
 * which then starts from projectParamsJson()). Reads or starts the undo history (a fresh one
 * counts the opened state as saved) and lists the user fonts the project folder holds.
 */
suspend fun ProjectEditorViewModel.openEditor(json: String): OpenedProjectState = editorLock.withLock {
    destroyEditor()
    val model = if (json.isBlank()) projectParamsJson() else json
    val dir = projectDir()
    val handle = LibEditor.INSTANCE.create(dir, File(dir, "fonts").path, model)
    check(handle != 0L) { "LibEditor.create failed" }
    editorHandle = handle
    val current = LibEditor.INSTANCE.toJson(handle) ?: model
    writeProjectJson(current)
    history = readHistory() ?: run {
        val file = writeHistoryEntry(current)
        EditorHistoryState(listOf(file), 0, file)
    }
    saveHistory()
    val fonts = projectFonts(dir)
    val index = history.currentIndex
    OpenedProjectState(parseProjectInfo(current), fonts, index > 0, index < history.entries.lastIndex, hasUnsavedChanges())
}

/** The user fonts a project folder [dir] holds (fonts/<id>, by id), as their summaries. */
fun projectFonts(dir: String): List<TemplateEditorUserFontSummary> {
    val fontIds = File(dir, "fonts").listFiles()?.filter { it.isDirectory }?.map { it.name }?.sorted() ?: emptyList()
    return fontIds.mapNotNull { FontBundles.readSummary(dir, it) }
}

/** history.json of this session, or null when it is missing or names no readable entry. */
fun ProjectEditorViewModel.readHistory(): EditorHistoryState? {
    val text = readHistoryFile("history.json") ?: return null
    return runCatching {
        val obj = org.json.JSONObject(text)
        val entries = text.parseJsonEntries()
        val index = obj.optInt("currentIndex", entries.lastIndex)
        if (entries.isEmpty() || index !in entries.indices || readHistoryFile(entries[index]) == null) return null
        EditorHistoryState(entries, index, obj.optString("lastSavedFile", "").ifBlank { null })
    }.getOrNull()
}

/**
 * One refresh pass (performRefresh): reads the editor's JSON, records it as a new history step
 * when [request] asks for one and it differs from the current step (later steps are dropped), and
 * writes project.json.
 */
suspend fun ProjectEditorViewModel.refreshProjectJson(request: RefreshRequest): RefreshJsonResult = editorLock.withLock {
    check(!isClosed && editorHandle != 0L) { "editor closed" }
    val json = LibEditor.INSTANCE.toJson(editorHandle) ?: error("LibEditor.toJson failed")
    if (request.updateHistory) {
        val state = history
        val currentFile = state.entries.getOrNull(state.currentIndex)
        if (currentFile == null || readHistoryFile(currentFile) != json) {
            val kept = state.entries.take(state.currentIndex + 1)
            val dropped = state.entries.drop(state.currentIndex + 1)
            val file = writeHistoryEntry(json)
            history = state.copy(entries = kept + file, currentIndex = kept.size)
            dropped.forEach { deleteHistoryFile(it) }
            saveHistory()
        }
    }
    writeProjectJson(json)
    val index = history.currentIndex
    RefreshJsonResult(json, parseProjectInfo(json), index > 0, index < history.entries.lastIndex, hasUnsavedChanges())
}

/**
 * updateTextFont's work, as the coroutine block it launches: the first commit's app.activation
 * buildFontElement (ItemSaveBlock's `font` on the IO dispatcher, then the text patched with it).
 */
class TextFontUpdateTask(
    private val viewModel: ProjectEditorViewModel,
    private val path: String,
    private val fontType: String,
    private val fontId: String?,
    private val mode: FontMode?,
    private val clip: String?,
    private val fontSize: Int?,
    private val current: TextElement,
    private val currentUserFont: TemplateEditorUserFontSummary?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.buildFontElement(path, fontType, fontId, mode, clip, fontSize, current, currentUserFont)
    }
}

/**
 * A text's font patch (app.activation's TemplateEditorViewModel.buildFontElement runs it on the IO
 * dispatcher, then patches the text with it; TextFontUpdateTask runs buildFontElement): a user font not yet in
 * the project folder is extracted there from the library and marked dirty in the editor; then the
 * `font` object (type, id, size, clip) as JSON, or null once the editor is closed. A Fixed-mode
 * user font has one size, its default size. [currentUserFont] (the text's font before) is not read.
 */
class ItemSaveBlock(
    private val fontType: String,
    private val fontId: String?,
    private val viewModel: ProjectEditorViewModel,
    private val mode: FontMode?,
    private val clip: String?,
    private val fontSize: Int?,
    private val current: TextElement,
    @Suppress("UNUSED_PARAMETER") currentUserFont: TemplateEditorUserFontSummary?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val id = fontId?.trim()?.takeIf { it.isNotBlank() }
        val dir = viewModel.projectDir()
        var summary: TemplateEditorUserFontSummary? = null
        if (fontType == "user" && id != null) {
            if (!File(dir, "fonts/$id/config.json").isFile) {
                FontBundles.extractFontBundle(dir, id)
                viewModel.editorLock.withLock {
                    if (!viewModel.isClosed && viewModel.editorHandle != 0L) {
                        LibEditor.INSTANCE.markFontDirty(viewModel.editorHandle, id)
                    }
                }
            }
            summary = FontBundles.readSummary(dir, id)
        }
        if (viewModel.isClosed) return null
        val fixed = (mode ?: summary?.mode) == FontMode.Fixed
        val size = if (fixed) summary?.defaultFontSize ?: fontSize ?: current.fontSize else fontSize ?: current.fontSize
        val font = org.json.JSONObject().put("type", fontType)
        if (id != null) font.put("id", id)
        if (size != null) font.put("size", size.coerceAtLeast(1))
        clip?.takeIf { it.isNotBlank() }?.let { font.put("clip", it) }
        return org.json.JSONObject().put("font", font).toString()
    }
}

/**
 * The add menu's 图片 (moved here from app.activation.FirmwareTask, whose other functions belong to
 * the editor's drag and drop): [bytes] stored as an asset and an image element made for it in the
 * group at [selectedPath]; the new element's path, or "" when refused.
 */
suspend fun ProjectEditorViewModel.uploadImageAsset(
    bytes: ByteArray,
    selectedPath: String,
    fileName: String
): String {
    val mutex = editorLock
    // The edit mutex serializes native editor calls; the finally block releases it on every return
    // path.
    mutex.lock(owner = null)
    try {
        // An empty string is the failure result for every early exit.
        if (isClosed || editorHandle == 0L) {
            return ""
        }
        val asset = saveAsset(bytes)
        val beforePath = LibEditor.INSTANCE.createElement(editorHandle, selectedPath, "image")
        if (beforePath.isBlank()) {
            return ""
        }
        val config = buildString {
            append("{\"src\":\"")
            append(asset.escapeJsonString())
            append('"')
            if (!fileName.isBlank()) {
                append(",\"name\":\"")
                append(fileName.escapeJsonString())
                append('"')
            }
            append('}')
        }
        // The new path is returned only if its config was applied; otherwise the result is "".
        return if (LibEditor.INSTANCE.updateConfig(editorHandle, beforePath, config)) beforePath else ""
    } finally {
        mutex.unlock(owner = null)
    }
}

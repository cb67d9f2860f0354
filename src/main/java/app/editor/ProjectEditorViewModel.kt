/*
 * Runs one template editing session on top of a native editor handle and publishes everything the
 * screen shows through one MutableStateFlow of TemplateEditorUiState. Edits are launched as tasks
 * through runEdit or made by direct LibEditor calls under editorLock. Both then ask for a refresh
 * through requestRefresh, which queues RefreshRequest objects for a single refresh job.
 * performRefresh rebuilds the element tree and state from the project JSON, then starts a render.
 * applyRenderedPreview installs the decoded image and finishes deferred requests. Fonts, history
 * files, assets and project.json live under editor/<tempId> in cache storage. close sets isClosed,
 * which every asynchronous path checks after resuming.
 */
package app.editor

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppHelpers
import app.download.Downloader
import app.project.ProjectStore
import app.storage.StorageType
import app.coroutines.SuspendTask
import app.ui.ActionCoroutine
import app.ui.FirmwareLoadTask
import app.ui.SuspendDispatchLambda
import org.json.JSONObject as JsonObject
import kotlinx.coroutines.Dispatchers as AppDispatchers
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import qbsg.top.template.editor.LibEditor

/**
 * tempId is the key for ProjectStore session reads and the folder name used by projectPath; the
 * native editor is reached only through editorHandle.
 */
class ProjectEditorViewModel(
    val store: ProjectStore,
    val tempId: String,
    val projectId: String
) : ViewModel() {

    /**
     * Native editor handle; 0 means no editor is open. Every editing entry point refuses to act
     * while it is 0, and destroyEditor sets it back to 0 after freeing the editor.
     */
    var editorHandle = 0L
    /**
     * Set once by close and never cleared in this class. Coroutines test it after each suspension
     * so that they do not write state or run callbacks for a closed editor.
     */
    var isClosed = false
    /**
     * The job that drains priorityRefresh and refreshQueue. requestRefresh starts a new one only
     * when this job is null or finished, so from that method there is at most one active job at a
     * time.
     */
    var refreshJob: Job? = null
    /**
     * One-slot holder for a replacing request: a newer replacing request overwrites one that has
     * not been taken yet, so a burst of drag updates collapses into the last one.
     */
    var priorityRefresh: RefreshRequest? = null
    var fontDownloadJob: Job? = null
    /**
     * cloudFontsLoaded and projectOpened together gate checkMissingFonts. Both loaders call that
     * check, so the prompt logic runs no matter which of the two finishes last.
     */
    var cloudFontsLoaded = false
    var projectOpened = false
    var missingFontsPrompted = false
    /**
     * Project JSON held back while the version compatibility prompt is shown; close drops it.
     */
    var pendingProjectJson: String? = null

    /**
     * Init blocks and property initializers run in declaration order, so EditorRuntime.init runs
     * before any of the fields below are built and before the startup tasks are launched.
     */
    init {
        EditorRuntime.init()
    }

    /**
     * The entries are history file names: saveHistory writes them as strings, and
     * deleteHistoryFile checks names against them. currentIndex points at the current entry, and
     * lastSavedFile is the file that hasUnsavedChanges compares against.
     */
    var history = EditorHistoryState()
    /**
     * The tree that findElement walks. It is replaced wholesale by openProject and performRefresh,
     * never edited in place here.
     */
    var rootElement = emptyRoot()
    /**
     * Serializes calls into the native editor. moveElement and resizeElement use tryLock, so while
     * the lock is held they return false instead of suspending the caller.
     */
    val editorLock = Mutex()
    /**
     * FIFO of non-replacing requests, such as preview renders, which must each run rather than be
     * collapsed.
     */
    val refreshQueue = ArrayDeque<RefreshRequest>()
    /**
     * Requests whose completion waits for the next rendered image; applyRenderedPreview takes and
     * clears them all at once.
     */
    val pendingCompletions = ArrayList<PendingRenderCompletion>()
    /**
     * A random id marks the current preview render. isPreviewRequest compares against it, so a
     * stale callback with an older id is ignored.
     */
    val previewRequestId = MutableStateFlow<Long?>(null)
    val previewFinished = MutableStateFlow(false)
    /**
     * Reset requests use the same id-plus-finished-flag scheme as previews; close nulls the id and
     * marks it finished.
     */
    val resetRequestId = MutableStateFlow<Long?>(null)
    val resetFinished = MutableStateFlow(false)
    /**
     * Adapter constructed with this view model, so it can reach the state above once rendering
     * starts.
     */
    val renderCallback = RenderCallbackAdapter(this)
    /**
     * Starting state: empty root, no elements and empty selection, until openProject or
     * performRefresh fills in the real project.
     */
    val mutableUiState = MutableStateFlow(
        TemplateEditorUiState(
            "\u8f7d\u5165\u8d44\u6e90\u4e2d", "", emptyList(), emptyList(), "-", "white",
            emptyRoot(), emptyList(), "",
            0.62f, 0f, 0f, 1f, 0f, 0f, null, true, null, false, false, false, false, null, false, false,
            "", false, false, false, "", emptyList(), false, false, "", false
        )
    )
    /**
     * The same mutable flow under another name, not a read-only view: writes through uiState
     * change mutableUiState too.
     */
    val uiState: MutableStateFlow<TemplateEditorUiState> = mutableUiState
    /**
     * The snapshot is computed from every state change, but distinctUntilChanged passes on only
     * changed snapshots. Eagerly starts collection at construction, and its initial value is
     * computed synchronously from the current state.
     */
    val snapshotState = uiState.map { toEditorSnapshot(it) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, toEditorSnapshot(mutableUiState.value))

    /**
     * Placed after all property initializers, so the two startup tasks (kinds 0 and 1) see a fully
     * built view model.
     */
    init {
        viewModelScope.launch(block = EditorStartupTask(this, null, 0))
        viewModelScope.launch(block = EditorStartupTask(this, null, 1))
    }

    fun runEdit(onResult: (Any?, Any?) -> Any? = { _, state -> (state as TemplateEditorUiState).selectedElementPath }, action: () -> Any?): Boolean {
        // onResult picks the path to select after the edit (as requestRefresh's selectPath); the
        // default keeps the current selection.
        // Returns false without doing anything when closed or when no editor handle exists yet.
        if (!isClosed && editorHandle != 0L) {
            // The edit runs later in EditActionTask, so true means the edit was scheduled, not
            // that it succeeded.
            viewModelScope.launch(block = EditActionTask(this, onResult, true, action, null))
            return true
        }
        return false
    }

    @JvmOverloads
    fun requestRefresh(
        selectPath: (Any?, Any?) -> Any? = { _, state -> (state as TemplateEditorUiState).selectedElementPath },
        resetDrag: Boolean = true,
        fullRefresh: Boolean = true,
        onRendered: (Any?, Any?) -> Any? = { _, _ -> Unit },
        onDone: () -> Unit = {},
        replacePending: Boolean = true,
        deferCompletion: Boolean = false
    ) {
        // Requests made while closed or before the editor exists are dropped silently, including
        // their onDone.
        if (!isClosed && editorHandle != 0L) {
            // The constructor takes the arguments in declaration order; performRefresh reads them
            // back as selectedPathResolver, clearDragState, afterCurrentJsonWritten, afterRefresh
            // and waitForRenderResult.
            val request = RefreshRequest(selectPath, resetDrag, fullRefresh, onRendered, onDone, replacePending, deferCompletion)
            // A replacing request only keeps the latest one; the others are queued in order.
            if (replacePending) {
                priorityRefresh = request
            } else {
                refreshQueue.addLast(request)
            }
            val job = refreshJob
            if (job == null || !job.isActive) {
                // A new refresh job is started only when none is active; a running job is expected
                // to pick up the request that was just stored.
                @Suppress("UNCHECKED_CAST")
                refreshJob = viewModelScope.launch(block = SuspendTask(18, null, this) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * Replaces only the custom font list; nothing else in the state changes.
     */
    fun setUserFonts(list: List<TemplateEditorUserFontSummary>) {
        mutableUiState.value = mutableUiState.value.copy(customFonts = list)
    }

    /**
     * Runs after a render produced PNG bytes. It finishes every refresh that deferred its
     * completion to the image.
     */
    suspend fun applyRenderedPreview(bytes: ByteArray) {
        // The list is copied and cleared before the first suspension, so completions added during
        // decoding belong to the next render.
        val completions = pendingCompletions.toList()
        pendingCompletions.clear()
        // If decoding fails or yields null, the earlier preview image stays on screen and the
        // completions still run below.
        val image = runCatching {
            // app.compose.SuspendTask kind 3: the completions get their JSON and the PNG, then it is decoded.
            @Suppress("UNCHECKED_CAST")
            val decode = app.compose.SuspendTask(bytes, completions, this, null, 3) as suspend CoroutineScope.() -> Any?
            withContext(AppDispatchers.IO, decode) as ImageBitmap?
        }.getOrNull()
        // Undo and redo flags come from the history index; for example, with 3 entries and
        // currentIndex 0, canUndo is false and canRedo is true.
        if (!isClosed) {
            val state = mutableUiState.value
            val currentHistory = history
            val index = currentHistory.currentIndex
            mutableUiState.value = state.copy(
                previewCanvasImage = image ?: state.previewCanvasImage,
                canUndo = index > 0,
                canRedo = index < currentHistory.entries.lastIndex,
                hasUnsavedChanges = hasUnsavedChanges()
            )
        }
        // Checked again because decoding suspended on IO; after close the completions are dropped
        // without running.
        if (!isClosed) {
            for (completion in completions) {
                completion.afterRefresh()
            }
        }
    }

    /**
     * Downloads one cloud font and returns its bytes. index and total are only passed to the
     * progress and completion objects.
     */
    suspend fun downloadFontBytes(entry: TemplateEditorCloudFontEntry, index: Int, total: Int): ByteArray {
        val chunks = ArrayList<ByteArray>()
        // Shared mutable counters, starting at -1 and 0, that the progress and completion objects
        // update while the download runs.
        val lastProgress = Ref.LongRef()
        lastProgress.element = -1L
        val downloadedBytes = Ref.LongRef()
        // The URL is trimmed; downloadCloudFonts has already dropped entries with blank URLs.
        val url = entry.url.trim()
        Downloader.download(
            url,
            0L,
            FontDownloadProgress(lastProgress, this, entry, index, total, downloadedBytes),
            FontDownloadCallback(downloadedBytes, lastProgress, this, entry, index, total, 1),
            { chunk: ByteArray -> chunks.add(chunk) }
        )
        // Chunks arrive in order and are concatenated into one array. For example, chunks of 4, 4
        // and 2 bytes give totalSize 10 and copy offsets 0, 4 and 8.
        var totalSize = 0
        for (chunk in chunks) {
            totalSize += chunk.size
        }
        val bytes = ByteArray(totalSize)
        var offset = 0
        for (chunk in chunks) {
            chunk.copyInto(bytes, offset)
            offset += chunk.size
        }
        return bytes
    }

    /**
     * Loads the cloud font catalogue on IO. A failure shows an empty list with cloudFontLoadFailed
     * set, not an error.
     */
    suspend fun loadCloudFonts() {
        val result = runCatching {
            @Suppress("UNCHECKED_CAST")
            withContext(AppDispatchers.IO) { FirmwareLoadTask(4).invoke(null) } as List<TemplateEditorCloudFontEntry>
        }
        val failed = result.isFailure
        val fonts = result.getOrElse { emptyList() }
        if (!isClosed) {
            // Set even after a failure, so checkMissingFonts can still run; it then finds no cloud
            // matches and prompts nothing.
            cloudFontsLoaded = true
            mutableUiState.value = mutableUiState.value.copy(cloudFonts = fonts, cloudFontLoadFailed = failed)
            checkMissingFonts()
        }
    }

    /**
     * True only while this reset id is the current one, the editor is open and the reset is not
     * yet finished.
     */
    fun isResetActive(id: Long): Boolean {
        return isResetRequest(id) && !resetFinished.value
    }

    /**
     * Reads the project JSON on IO. Blank JSON opens directly; otherwise any version other than
     * the string "1" waits for confirmation.
     */
    suspend fun loadProject() {
        val json = withContext(AppDispatchers.IO) { ActionCoroutine(this@ProjectEditorViewModel, 4).invoke(null) } as String
        // A missing version counts as a mismatch: "" != "1". So {} prompts, and {"version":"1"}
        // opens straight away.
        val needsVersionPrompt = if (json.isBlank()) {
            false
        } else {
            (JsonObject(json).optString("version", null) ?: "") != "1"
        }
        if (needsVersionPrompt) {
            pendingProjectJson = json
            mutableUiState.value = mutableUiState.value.copy(
                isOpeningProject = false,
                openProjectError = null,
                needsVersionCompatibilityConfirmation = true
            )
            return
        }
        openProject(json)
    }

    /**
     * Builds the header info and element tree from project JSON. Any parse failure yields empty
     * text, white background and an empty root.
     */
    fun parseProjectInfo(json: String): ProjectInfo {
        val result = runCatching {
            val project = JsonObject(json)
            val fileInfo = (project.optJSONObject("file_info") ?: JsonObject())
            val rootJson = (project.optJSONObject("root") ?: JsonObject())
            val config = (rootJson.optJSONObject("config") ?: JsonObject())
            val root = parseElement(rootJson, "")
            val elements = root.children.toList()
            val name = fileInfo.optString("name", null) ?: ""
            val description = fileInfo.optString("description", null) ?: ""
            // Shown as width x height; for example, w 296 and h 128 give "296 x 128", and missing
            // values give "0 x 0".
            val canvasSize = "${config.optInt("w", 0)} x ${config.optInt("h", 0)}"
            val background = config.optString("background", null) ?: "white"
            // Only the three supported backgrounds pass through; any other value shows as white.
            val safeBackground = if (setOf("white", "black", "red").contains(background)) background else "white"
            ProjectInfo(name, description, canvasSize, safeBackground, root, elements)
        }
        return result.getOrElse {
            ProjectInfo("", "", "", "white", emptyRoot(), emptyList())
        }
    }

    /**
     * Returns, sorted, the user font ids used in the tree that have no folder under the project's
     * fonts directory but for which FontBundles has a bundle. Empty when nothing is used or
     * everything is installed.
     */
    fun findMissingUserFonts(root: TemplateEditorElementItem): List<String> {
        val fontIds = LinkedHashSet<String>()
        root.collectUserValues(fontIds)
        if (!fontIds.isEmpty()) {
            val missing = fontIds.toMutableSet()
            val fontsDir = File(projectDir(), "fonts")
            var installed: Set<String> = emptySet()
            // Installed fonts are the non-blank subfolder names of fonts/. A missing folder, or a
            // listFiles result of null, counts as nothing installed.
            if (fontsDir.exists() && fontsDir.isDirectory) {
                val files = fontsDir.listFiles()
                if (files != null) {
                    installed = files.asSequence()
                        .filter { it.isDirectory }
                        .mapNotNull { it.name }
                        .filter { it.isNotBlank() }
                        .toSet()
                }
            }
            missing.removeAll(installed)
            if (!missing.isEmpty()) {
                return buildList {
                    for (fontId in missing.sorted()) {
                        // A missing font without a bundle is left out, so the result lists only
                        // fonts that have a bundle.
                        if (FontBundles.hasBundle(projectDir(), fontId)) {
                            add(fontId)
                        }
                    }
                }
            }
        }
        return emptyList()
    }

    /**
     * Applies one queued request: rebuilds state from the editor's JSON on IO, then renders and
     * runs the request's callbacks.
     */
    suspend fun performRefresh(request: RefreshRequest) {
        val result = runCatching {
            withContext(AppDispatchers.IO) { refreshProjectJson(request) }
        }.getOrNull()
        // When the JSON step throws, or the editor closed meanwhile, the request ends here and
        // none of its callbacks run.
        if (result == null || isClosed) {
            return
        }
        val info = result.info
        val root = info.rootElement ?: emptyRoot()
        val state = mutableUiState.value
        rootElement = root
        var dragState = state.elementDragState
        // A drag survives only when the request allows it and its dragged path still resolves in
        // the new tree.
        if (request.clearDragState || dragState == null || findElement(dragState.draggedPath) == null) {
            dragState = null
        }
        // The resolver gets the new info and the old state and must return a String. A path that
        // no longer exists falls back to "", the root.
        val requestedPath = (request.selectedPathResolver(info, state) as String).normalizePath()
        val selectedElementPath = if (findElement(requestedPath) == null) "" else requestedPath
        // The element list shows the children of whatever moveElement returns for the drag state,
        // or the root's children when it returns null.
        val dragTarget = rootElement.moveElement(dragState)
        val elements = ((dragTarget ?: rootElement).children)
        // Negative root sizes are shown as 0, so the preview canvas never gets a negative extent.
        val rootWidth = root.width.toFloat()
        val width = if (rootWidth < 0f) 0f else rootWidth
        val rootHeight = root.height.toFloat()
        val height = if (rootHeight < 0f) 0f else rootHeight
        mutableUiState.value = state.copy(
            name = info.name,
            description = info.description,
            customFonts = state.customFonts,
            canvasSizeText = info.canvasSizeText,
            canvasBackground = info.canvasBackground,
            rootElement = root,
            rootElements = elements,
            selectedElementPath = selectedElementPath,
            previewCanvasWidth = width,
            previewCanvasHeight = height,
            canUndo = result.canUndo,
            canRedo = result.canRedo,
            hasUnsavedChanges = result.hasUnsavedChanges,
            elementDragState = dragState
        )
        // Deferred requests are held until applyRenderedPreview has applied the new image, which
        // then runs onDone. They are held before the render starts: its callback may come back
        // before the render call returns here.
        val pending = PendingRenderCompletion(result.json, request.afterCurrentJsonWritten, request.afterRefresh)
        if (request.waitForRenderResult) pendingCompletions.add(pending)
        val rendered = runCatching {
            withContext(AppDispatchers.IO) { EditorSuspendTask(2, this@ProjectEditorViewModel).invoke(this) } as Boolean
        }.getOrDefault(false)
        // Removed on failure, so a later successful render does not complete this request a second
        // time.
        if (!rendered) pendingCompletions.remove(pending)
        if (rendered && !isClosed) {
            // A request that does not wait for the image gets its JSON callback with a null image,
            // then onDone, right after the render call returns.
            if (!request.waitForRenderResult) {
                request.afterCurrentJsonWritten(result.json, null)
                request.afterRefresh()
            }
        } else {
            // On a failed render onRendered still runs, with no image (SuspendDispatchLambda kind 8),
            // then onDone.
            @Suppress("UNCHECKED_CAST")
            withContext(AppDispatchers.IO, SuspendDispatchLambda(request, result, null, 8) as suspend CoroutineScope.() -> Unit)
            request.afterRefresh()
        }
    }

    /**
     * Writes bytes as a new cache asset and returns its file name, drawing new random names until
     * an unused one is found.
     */
    fun saveAsset(bytes: ByteArray): String {
        var name: String
        do {
            // Random version 4 UUID used as the asset file name.
            val uuid = ByteArray(16)
            Random.nextBytes(uuid)
            // These lines set the version 4 and variant bits: 0xff becomes 0x4f at byte 6 and 0xbf
            // at byte 8.
            uuid[6] = (uuid[6].toInt() and 0xf or 0x40).toByte()
            uuid[8] = (uuid[8].toInt() and 0x3f or 0x80).toByte()
            // Hex groups of 4-2-2-2-6 bytes give the usual 8-4-4-4-12 character layout.
            name = uuid.toHexString(0) + uuid.toHexString(1) +
                uuid.toHexString(2) + uuid.toHexString(3) + "-" +
                uuid.toHexString(4) + uuid.toHexString(5) + "-" +
                uuid.toHexString(6) + uuid.toHexString(7) + "-" +
                uuid.toHexString(8) + uuid.toHexString(9) + "-" +
                uuid.toHexString(10) + uuid.toHexString(11) +
                uuid.toHexString(12) + uuid.toHexString(13) +
                uuid.toHexString(14) + uuid.toHexString(15)
        } while (AppHelpers.fileExists(StorageType.CACHE, projectPath("assets/$name")))
        // Written only after the loop has found a free name, so an existing asset is never
        // overwritten here.
        AppHelpers.writeBytes(StorageType.CACHE, projectPath("assets/$name"), bytes)
        return name
    }

    /**
     * Active means the id is current and the render has not yet reported finished.
     */
    fun isPreviewActive(id: Long): Boolean {
        return isPreviewRequest(id) && !previewFinished.value
    }

    fun isPreviewRequest(id: Long): Boolean {
        return !isClosed && previewRequestId.value == id
    }

    /**
     * Prompts once for user fonts lacking fonts/<id>/config.json. Only fonts found in the loaded
     * cloud list are offered.
     */
    fun checkMissingFonts() {
        if (!isClosed && cloudFontsLoaded && projectOpened && !missingFontsPrompted) {
            val fontIds = LinkedHashSet<String>()
            rootElement.collectUserValues(fontIds)
            val missing = LinkedHashSet<String>()
            for (fontId in fontIds) {
                val configFile = File(projectDir(), "fonts/$fontId/config.json")
                // A directory, or no file at all, at that path counts as missing.
                val config = if (configFile.exists() && configFile.isFile) configFile.readText() else null
                if (config == null) {
                    missing.add(fontId)
                }
            }
            if (!missing.isEmpty()) {
                val fonts = mutableUiState.value.cloudFonts.filter { missing.contains(it.id) }
                // The prompted flag is set only when a prompt is actually shown, so a check with
                // no cloud matches can run again later.
                if (!fonts.isEmpty()) {
                    missingFontsPrompted = true
                    mutableUiState.value = mutableUiState.value.copy(missingCloudFontsPrompt = fonts)
                }
            }
        }
    }

    /**
     * Moves a child to index inside its parent group. It acts only when the parent is a group and
     * really lists this path, and it ignores the root.
     */
    fun reorderElement(index: Int, path: String) {
        if (isClosed || editorHandle == 0L) {
            return
        }
        val elementPath = path.normalizePath()
        if (elementPath.isBlank()) {
            return
        }
        // The parent path comes from joinPathSegments on the element path; the root's blank path
        // was rejected above.
        val parentPath = elementPath.joinPathSegments()
        val parent = findElement(parentPath) ?: return
        if (parent.type != "group") {
            return
        }
        for (child in parent.children) {
            if (child.path == elementPath) {
                // index is handed to MoveChildAction unchanged; this method does no range check on
                // it.
                runEdit(action = MoveChildAction(this, elementPath, parentPath, index))
                return
            }
        }
    }

    /**
     * Moves an element synchronously through the native editor, then asks for a lightweight
     * refresh. It returns false on any refusal.
     */
    fun moveElement(path: String, x: Int, y: Int): Boolean {
        if (isClosed || editorHandle == 0L) {
            return false
        }
        val elementPath = path.normalizePath()
        if (elementPath.isBlank() || findElement(elementPath) == null) {
            return false
        }
        val lock = editorLock
        // When another native call holds the lock, the move is skipped, not queued; the caller
        // sees false.
        if (!lock.tryLock()) {
            return false
        }
        val moved: Boolean
        try {
            moved = LibEditor.INSTANCE.moveElement(editorHandle, elementPath, x, y)
        } finally {
            lock.unlock()
        }
        if (!moved) {
            return false
        }
        // Repaints without full refresh, keeping the default selection and resetDrag.
        requestRefresh(fullRefresh = false)
        return true
    }

    /**
     * Opens the editor from JSON on IO. On success it fills the whole state, and on failure it
     * sets the open error.
     */
    suspend fun openProject(json: String) {
        val result = runCatching {
            withContext(AppDispatchers.IO) { openEditor(json) }
        }
        val opened = result.getOrNull()
        if (result.exceptionOrNull() == null && opened != null) {
            rootElement = opened.projectInfo.rootElement ?: emptyRoot()
            val state = mutableUiState.value
            val info = opened.projectInfo
            // An existing selection is kept only if it still resolves, either as the dragged
            // element or in the tree; otherwise it falls back to the root.
            val requestedPath = (mutableUiState.value.selectedElementPath ?: "").normalizePath()
            val selectedElementPath = if (findElementOrDragged(requestedPath) != null) requestedPath else ""
            val root = rootElement
            val rootWidth = root.width.toFloat()
            val width = if (rootWidth < 0f) 0f else rootWidth
            val rootHeight = root.height.toFloat()
            val height = if (rootHeight < 0f) 0f else rootHeight
            // Read under the store lock; a missing session counts as not a cloud project.
            val dirty = synchronized(store) {
                val session = ProjectStore.readSession(tempId)
                session != null && session.isCloudProject
            }
            mutableUiState.value = state.copy(
                name = info.name,
                description = info.description,
                customFonts = opened.customFonts ?: emptyList(),
                canvasSizeText = info.canvasSizeText,
                canvasBackground = info.canvasBackground,
                rootElement = info.rootElement,
                rootElements = info.rootElements,
                selectedElementPath = selectedElementPath,
                previewCanvasWidth = width,
                previewCanvasHeight = height,
                isOpeningProject = false,
                openProjectError = null,
                canUndo = opened.canUndo,
                canRedo = opened.canRedo,
                hasUnsavedChanges = opened.hasUnsavedChanges,
                isCloudProject = dirty,
                elementDragState = null,
                needsVersionCompatibilityConfirmation = false
            )
            // Marked opened before checkMissingFonts, whose gate needs this flag. The first render
            // follows and keeps the current drag state.
            projectOpened = true
            checkMissingFonts()
            requestRefresh(resetDrag = false, fullRefresh = false)
            return
        }
        // Any exception, or a null result, lands here: opening ends with an error message and the
        // version prompt is closed.
        mutableUiState.value = mutableUiState.value.copy(
            isOpeningProject = false,
            openProjectError = "\u6253\u5f00\u9879\u76ee\u5931\u8d25",
            needsVersionCompatibilityConfirmation = false
        )
    }

    /**
     * Parameters for a new project, taken from the session's initial params. When there is no
     * session, the result is "".
     */
    fun projectParamsJson(): String {
        val selectedTemplateParams = synchronized(store) {
            ProjectStore.readSession(tempId)?.initialParams
        }
        if (selectedTemplateParams != null) {
            // Sizes below 1 become 1; for example, a canvas of 0 x 250 is written as 1 x 250.
            val safeWidth = if (selectedTemplateParams.canvasWidth < 1) 1 else selectedTemplateParams.canvasWidth
            val safeHeight = if (selectedTemplateParams.canvasHeight >= 1) selectedTemplateParams.canvasHeight else 1
            return "{\"name\":\"${(selectedTemplateParams.name).escapeJsonString()}\",\"canvasWidth\":${safeWidth},\"canvasHeight\":${safeHeight}}"
        }
        else return ""
    }

    /**
     * Walks rootElement one path segment at a time, matching child ids. An empty path returns the
     * root, and any unmatched segment returns null.
     */
    fun findElement(path: String): TemplateEditorElementItem? {
        val segments = path.splitPath()
        var current: TemplateEditorElementItem? = rootElement
        if (segments.isEmpty()) return current
        for (segment in segments) {
            current = current!!.children.firstOrNull { it.id == segment }
            if (current == null) return null
        }
        return current
    }

    fun readHistoryFile(filename: String): String? {
        val historyFile = historyPath(filename)
        return AppHelpers.readBytes(StorageType.CACHE, historyFile)
            ?.toString(Charsets.UTF_8)
    }

    fun readProjectJson(): String? {
        val projectFile = projectPath("project.json")
        return AppHelpers.readBytes(StorageType.CACHE, projectFile)
            ?.toString(Charsets.UTF_8)
    }

    /**
     * Renames through patchElement. A blank name is refused; a name equal to the current one
     * returns true without any edit.
     */
    fun renameElement(path: String, name: String): Boolean {
        if (editorHandle == 0L) {
            return false
        }
        val elementPath = path.normalizePath()
        val node = findElement(elementPath) ?: return false
        val newName = name.trim()
        if (newName.isEmpty()) {
            return false
        }
        return if (newName == node.name) {
            true
        } else {
            // The name is JSON-escaped because it is spliced into a hand-built JSON object.
            val newNameFormat = (newName).escapeJsonString()

            patchElement(elementPath, "{\"name\":\"${newNameFormat}\"}")
        }
    }

    /**
     * Resizes through the native editor under the lock and, on success, asks for a light refresh.
     */
    fun resizeElement(path: String, newX: Float, newY: Float, newWidth: Float, newHeight: Float): Boolean {
        if (isClosed || editorHandle == 0L) {
            return false
        }
        val elementPath = path.normalizePath()
        if (findElement(elementPath) == null) {
            return false
        }
        // The root keeps origin 0,0 and a minimum size of 1; for example, 0.4 x 20 becomes 1 x 20.
        // Other elements are passed through unclamped.
        val isRoot = elementPath.isBlank()
        val x = if (isRoot) 0f else newX
        val y = if (isRoot) 0f else newY
        val width = if (isRoot && newWidth < 1f) 1f else newWidth
        val height = if (isRoot && newHeight < 1f) 1f else newHeight
        val lock = editorLock
        if (!lock.tryLock()) {
            return false
        }
        val resized: Boolean
        try {
            resized = LibEditor.INSTANCE.resizeElement(editorHandle, elementPath, x, y, width, height)
        } finally {
            lock.unlock()
        }
        if (!resized) {
            return false
        }
        requestRefresh(fullRefresh = false)
        return true
    }

    /**
     * For a text element using a user font, looks first in the state's custom fonts, then reads
     * the summary from FontBundles. Otherwise it returns null.
     */
    fun findUserFont(element: TextElement): TemplateEditorUserFontSummary? {
        val fontId: String = element.fontId?.trim() ?: ""
        return if (element.fontType == "user" && !fontId.isBlank()) {
            val found = mutableUiState.value.customFonts.firstOrNull { it.id == fontId }
            if (found == null) {
                FontBundles.readSummary(projectDir(), fontId)
            } else found
        } else {
            null
        }
    }

    /**
     * Starts a save-style preview render. It is refused while closed, without an editor, or while
     * a project or project font save runs.
     */
    fun renderPreview(onDone: (() -> Unit)?): Boolean {
        if (isClosed || editorHandle == 0L) {
            return false
        }
        val state = mutableUiState
        if (state.value.isSavingProject || state.value.isSavingProjectFont) {
            return false
        }
        // The random id identifies this render; the two callbacks compare against it, so a newer
        // preview or close makes them stale.
        val requestId = Random.nextLong()
        previewRequestId.value = requestId
        previewFinished.value = false
        mutableUiState.value = mutableUiState.value.copy(
            isSavingProject = true,
            isSaveCancelling = false,
            saveProgressDetail = "\u751f\u6210\u9884\u89c8\u56fe\u4e2d"
        )
        // Shared by the render callback and the final onDone, so onDone can tell whether an image
        // arrived.
        val renderedFlag = Ref.BooleanRef()
        // replacePending false queues the request so later replacing refreshes cannot overwrite
        // it. deferCompletion true holds onDone until applyRenderedPreview has the image.
        requestRefresh(
            resetDrag = false,
            fullRefresh = false,
            onRendered = SaveProjectCallback(this, requestId, renderedFlag),
            onDone = ClearPendingFontAction(renderedFlag, this, requestId, onDone),
            replacePending = false,
            deferCompletion = true
        )
        return true
    }

    fun saveAndRenderPreview(callback: (() -> Unit)?): Boolean {
        // Under the store lock: with no session it returns false, and nothing is saved or
        // rendered.
        synchronized(store) {
            val session = ProjectStore.readSession(tempId) ?: return false
            // The session is saved as a local (not cloud) project before rendering starts.
            // isCloudProject stays cleared even if renderPreview then returns false.
            store.saveSession(session.tempId, session.projectId, false, null)
        }
        mutableUiState.value = mutableUiState.value.copy(isCloudProject = false)
        return renderPreview(callback)
    }

    /**
     * Updates a text element's font settings asynchronously through TextFontUpdateTask.
     */
    fun updateTextFont(
        path: String?,
        fontType: String,
        fontId: String?,
        mode: FontMode?,
        fontSize: Int?,
        clip: String?
    ): Boolean {
        if (isClosed || editorHandle == 0L) {
            return false
        }
        val elementPath = (path ?: "").normalizePath()
        val element = findElement(elementPath)
        // Only text elements whose editor data is a TextElement qualify; anything else returns
        // false.
        if (element == null || element.type != "text") {
            return false
        }
        val textElement = element.editorData as? TextElement ?: return false
        // The user font summary is resolved now, on the caller's thread, and handed to the task.
        val userFont = findUserFont(textElement)
        viewModelScope.launch(
            block = TextFontUpdateTask(
                this,
                elementPath,
                fontType,
                fontId,
                mode,
                clip,
                fontSize,
                textElement,
                userFont,
                null
            )
        )
        return true
    }

    /** setDragState under the name FirmwareTask.animateDropLock calls (the drop preview's new place). */
    fun setSelectedItem(dragState: TemplateEditorElementDragState?) = setDragState(dragState)

    /**
     * Shows a drag in progress: stores the drag state and lists the children that moveElement
     * gives for it; null restores the plain tree.
     */
    fun setDragState(dragState: TemplateEditorElementDragState?) {
        val currentState = mutableUiState
        val state = mutableUiState.value
        val target = rootElement.moveElement(dragState)
        currentState.value = state.copy(
            rootElements = ((target ?: rootElement).children),
            elementDragState = dragState
        )
    }

    /**
     * Downloads cloud fonts through an export coroutine. Blank ids or URLs are dropped and
     * duplicates keep their first entry, so [a, a, b] becomes [a, b].
     */
    fun downloadCloudFonts(list: List<TemplateEditorCloudFontEntry>, datePreference: Boolean) {
        val validFonts = ArrayList<TemplateEditorCloudFontEntry>()
        for (font in list) {
            if (!font.id.isBlank() && !font.url.isBlank()) {
                validFonts.add(font)
            }
        }
        val unique = HashSet<String>()
        val uniqueFonts = ArrayList<TemplateEditorCloudFontEntry>()
        for (font in validFonts) {
            if (unique.add(font.id)) {
                uniqueFonts.add(font)
            }
        }
        if (uniqueFonts.isEmpty() || isClosed) {
            return
        }
        val state = mutableUiState
        // Only one of saving, font saving or font downloading may run; while any is running, the
        // request is ignored.
        if (state.value.isSavingProject || state.value.isSavingProjectFont || state.value.isDownloadingCloudFonts) {
            return
        }
        mutableUiState.value = mutableUiState.value.copy(
            isDownloadingCloudFonts = true,
            isCloudFontDownloadCancelling = false,
            cloudFontDownloadProgressDetail = "\u6b63\u5728\u4e0b\u8f7d\u5b57\u4f53"
        )
        // The downloads and their cleanup: TemplateEditorExportCoroutine.export, then FontSyncJob.
        val export = TemplateEditorExportCoroutine(uniqueFonts, this, datePreference)
        // Stored so close can cancel the download.
        fontDownloadJob = viewModelScope.launch { with(export) { export() } }
    }

    /**
     * Absolute path of the project folder in cache storage.
     */
    fun projectDir(): String {
        return AppHelpers.getAbsolutePathOf(StorageType.CACHE, projectPath(""))
    }

    /**
     * Blank parts are dropped: "" gives editor/<tempId>, and "assets/x" gives
     * editor/<tempId>/assets/x.
     */
    fun projectPath(str: String): String {
        return listOf("editor", tempId, str).filter { !it.isBlank() }.joinToString("/")
    }

    /**
     * Applies a JSON patch to one element's config through runEdit. It returns false when closed,
     * without an editor, with a blank patch or with an unknown path.
     */
    fun patchElement(path: String, patchJson: String): Boolean {
        if (!isClosed && editorHandle != 0L) {
            val elementPath = path.normalizePath()
            if (patchJson.isBlank() || findElement(elementPath) == null) {
                return false
            } else {
                return runEdit(action = ConfigUpdateAction(this, elementPath, patchJson, 0))
            }
        } else {
            return false
        }
    }

    /**
     * Selects an element; an unknown path selects the root.
     */
    fun selectElement(path: String) {
        val normalizedPath = path.normalizePath()
        val selectedElementPath = if (findElementOrDragged(normalizedPath) == null) "" else normalizedPath
        val targetNode = findElementOrDragged(selectedElementPath)
        val currentState = mutableUiState
        val currentDragRequest = currentState.value.elementDragState
        // A running drag is kept only when the new selection is a group; selecting anything else
        // ends it.
        val keptDragRequest = if (currentDragRequest != null && targetNode?.type == "group") currentDragRequest else null
        val state = currentState.value
        val target = rootElement.moveElement(keptDragRequest)
        currentState.value = state.copy(
            rootElements = ((target ?: rootElement).children),
            selectedElementPath = selectedElementPath,
            elementDragState = keptDragRequest
        )
    }

    /**
     * Stores one history snapshot under a random name ending with the current entry count, for
     * example 123-4.json, and retries until the name is free.
     */
    fun writeHistoryEntry(json: String): String {
        var fileName: String
        do {
            fileName = "${Random.nextLong()}-${history.entries.size}.json"
        } while (AppHelpers.fileExists(StorageType.CACHE, historyPath(fileName)))

        AppHelpers.writeBytes(
            StorageType.CACHE,
            historyPath(fileName),
            json.encodeToByteArray(),
        )
        return fileName
    }

    /**
     * Rewrites history.json with entries, currentIndex and lastSavedFile. Every string is escaped,
     * and a null lastSavedFile is written as "".
     */
    fun saveHistory() {
        val saveHistory = history.entries.joinToString(prefix = "[", postfix = "]", transform = { "\"${it.escapeJsonString()}\"" })
        val fileName = history.lastSavedFile
        val lastSavedFile = "{\"entries\":${saveHistory},\"currentIndex\":${history.currentIndex},\"lastSavedFile\":\"${(fileName ?: "").escapeJsonString()}\"}"
        AppHelpers.writeBytes(StorageType.CACHE, historyPath("history.json"), lastSavedFile.encodeToByteArray())
    }

    fun writeProjectJson(projectJson: String) {
        AppHelpers.writeBytes(StorageType.CACHE, projectPath("project.json"), projectJson.encodeToByteArray())
    }

    /**
     * The native editor is freed when the view model is cleared, whether or not close ran.
     */
    override fun onCleared() {
        destroyEditor()
    }

    /**
     * Idempotent: a second call returns at once, and its onClosed never runs.
     */
    fun close(onClosed: () -> Unit) {
        if (isClosed)
            return
        isClosed = true
        // Marks previews and resets finished and clears their ids, so pending callbacks see
        // themselves as inactive.
        previewFinished.value = true
        previewRequestId.value = null
        resetFinished.value = true
        resetRequestId.value = null
        fontDownloadJob?.cancel()
        pendingProjectJson = null
        priorityRefresh = null
        pendingCompletions.clear()
        refreshQueue.clear()
        refreshJob?.cancel()
        // The teardown (EditorSuspendTask 0) runs on the IO dispatcher; onClosed runs after it,
        // back on the calling context.
        viewModelScope.launch {
            // EditorSuspendTask kind 0 is given this coroutine as its argument.
            withContext(AppDispatchers.IO) { EditorSuspendTask(0, this@ProjectEditorViewModel).invoke(this) }
            onClosed()
        }
    }

    /**
     * A full refresh with the default selection and callbacks.
     */
    fun refresh() {
        requestRefresh(fullRefresh = true)
    }

    /**
     * Compares project.json with the last saved history file; any missing name or file counts as
     * no unsaved changes.
     */
    fun hasUnsavedChanges(): Boolean {
        val filename = history.lastSavedFile ?: return false
        val historyContent = readHistoryFile(filename) ?: return false
        val currentProjectJson = readProjectJson() ?: return false
        return currentProjectJson != historyContent
    }

    /**
     * A file is removed only when neither the history entries nor lastSavedFile refer to it.
     */
    fun deleteHistoryFile(filename: String) {
        if (filename != history.lastSavedFile && filename !in history.entries) {
            AppHelpers.deleteFile(StorageType.CACHE, historyPath(filename))
        }
    }

    /**
     * Completions are dropped first, since no render can finish after the handle is freed.
     */
    fun destroyEditor() {
        pendingCompletions.clear()
        val handle = editorHandle
        if (handle != 0L) {
            LibEditor.INSTANCE.destroy(handle)
            editorHandle = 0L
        }
    }

    /**
     * Marks the prompt as handled, so checkMissingFonts will not show it again in this session.
     */
    fun dismissMissingFonts() {
        missingFontsPrompted = true
        mutableUiState.value = mutableUiState.value.copy(
            missingCloudFontsPrompt = emptyList(),
        )
    }

    /**
     * While dragging, the drag state's dragged element wins when its path matches; otherwise the
     * tree is searched.
     */
    fun findElementOrDragged(path: String): TemplateEditorElementItem? {
        val elementPath = path.normalizePath()
        val current = mutableUiState.value.elementDragState
        return current?.draggedElement
            ?.takeIf { it.path == elementPath } ?: findElement(elementPath)
    }

    /**
     * History files live in history/ inside the project folder.
     */
    fun historyPath(filename: String): String {
        val filePath = "history/$filename"
        return projectPath(filePath)
    }

    /**
     * True only while open and when id is the current reset id.
     */
    fun isResetRequest(id: Long): Boolean {
        return !isClosed && resetRequestId.value == id
    }

    /**
     * Ends an element drag where its drag state shows the drop (preDropGroupPath at preDropIndex,
     * the index counted with the dragged element removed): the drag state is cleared, and when the
     * place changed the element moves there and stays selected under its new path.
     */
    fun applyElementDrop(drag: TemplateEditorElementDragState) {
        setDragState(null)
        val parentPath = drag.preDropGroupPath.normalizePath()
        if (parentPath == drag.sourceParentPath.normalizePath() && drag.preDropIndex == drag.sourceIndex) {
            return
        }
        // The path after the move: parent "g1" and id "t2" give "g1/t2", and a root parent gives
        // "t2". runEdit selects this path.
        val newPath = listOf(parentPath, drag.draggedElement.id).filter { it.isNotBlank() }.joinToString("/")
        runEdit({ _, _ -> newPath }, MoveChildAction(this, drag.draggedPath, parentPath, drag.preDropIndex))
    }

    // The editor screen's calls (EditorScreen takes these under the name EditorViewModel; issue
    // 12): each is one of the operations above under the screen's name.

    /** Leaves an unmodified project: the same teardown as close. */
    fun leave(onClosed: () -> Unit) {
        close(onClosed)
    }

    /**
     * Leaves the editor; with [save] the project is saved first (saveAndRenderPreview) and the
     * editor closes once the save went through. False when a save was asked for and could not
     * start.
     */
    fun exit(save: Boolean, onClosed: () -> Unit): Boolean {
        if (!save) {
            close(onClosed)
            return true
        }
        // close is passed as the preview's onDone, so the editor closes only after the
        // save-and-render completes. A refused start returns false and leaves the editor open.
        return saveAndRenderPreview { close(onClosed) }
    }

    /**
     * Sets the project's title and subtitle (file_info name and description): EditorActionHandler
     * kind 4 (NameUpdateAction).
     */
    fun updateInfo(title: String, subtitle: String) {
        EditorActionHandler(this, 4).invoke(title, subtitle)
    }

    /** Whether the editor is closed (EditorActionHandler's name for isClosed). */
    val disposed: Boolean
        get() = isClosed

    /** The element at [path] (the root for a null or empty one): findElement. */
    fun findElementNode(path: String?): TemplateEditorElementItem? = findElement(path ?: "")

    /** Launches [block] in the view model's scope unless the editor is closed. */
    fun launchIfActive(block: suspend CoroutineScope.() -> Unit) {
        if (!isClosed) viewModelScope.launch(block = block)
    }

    /**
     * Deletes the selected element when it is a picture (EditorActionHandler's 删除 button), as the
     * layer row's 删除 does (PathActionLambda 2).
     */
    fun deleteImage() {
        val path = (mutableUiState.value.selectedElementPath ?: "").normalizePath()
        if (findElement(path)?.type == "image") PathActionLambda(this, path, 2).invoke()
    }

    /** Resizes the canvas (EditorActionHandler kind 5: the root's w and h, kept at least 1 x 1). */
    fun resizeCanvas(width: Int, height: Int) {
        EditorActionHandler(this, 5).invoke(width, height)
    }

    /** Sets the canvas background; only white, black and red are accepted. */
    fun setBackground(background: String): Boolean {
        if (background !in setOf("white", "black", "red")) {
            return false
        }
        // The background patch goes to the root, whose path is "".
        return patchElement("", "{\"background\":\"$background\"}")
    }

    /**
     * Cancels a running save (TemplateEditorActions 6): its request stops being current, so
     * packing stops at its next check and its onDone is not run.
     */
    fun cancelSave() = TemplateEditorActions(this, 6).invoke()

    /** Back with a selection: selects the canvas (the root) again. */
    fun clearSelection() = selectElement("")

    /**
     * The check before a saving exit: user fonts the project uses that neither the project folder
     * nor the font library holds cannot be packed into the template.
     */
    fun findExitWarning(state: TemplateEditorUiState, save: Boolean): ExitWarning? {
        // Only a saving exit is checked; leaving without saving never warns.
        if (!save) return null
        val fontIds = LinkedHashSet<String>()
        (state.rootElement ?: rootElement).collectUserValues(fontIds)
        // A font counts as missing when the project has no fonts/<id>/config.json file and
        // FontBundles has no bundle for it.
        val missing = fontIds.filter { !File(projectDir(), "fonts/$it/config.json").isFile && !FontBundles.hasBundle(projectDir(), it) }
        return if (missing.isEmpty()) null else ExitWarning(missing)
    }

    /** The warning's 继续: saves and leaves anyway. */
    fun exitAnyway(warning: ExitWarning, onClosed: () -> Unit): Boolean = exit(true, onClosed)

    /**
     * 继续编辑 on the version prompt (closeRequested): opens the held project as it is
     * (TemplateEditorActions 2).
     */
    fun cancelClose() = TemplateEditorActions(this, 2).invoke()

    /** Cancels the running export (ReceiverDispatcher 27, isSavingProjectFont): TemplateEditorActions 4. */
    fun cancelExport() = TemplateEditorActions(this, 4).invoke()

    /** Cancels the running cloud font download (isDownloadingCloudFonts): TemplateEditorActions 7. */
    fun cancelImport() = TemplateEditorActions(this, 7).invoke()

    /** The missing cloud fonts prompt (warnings), dismissed. */
    fun clearWarnings() = dismissMissingFonts()

    /**
     * The prompt's 重试: downloads the missing cloud fonts into the library and the project
     * (TemplateEditorActions 3).
     */
    fun retry() = TemplateEditorActions(this, 3).invoke()

    /** Undo: the entry before the current one (TemplateEditorActions 8: applyNavigationHistoryEntry). */
    fun undo() = TemplateEditorActions(this, 8).invoke()

    /** Redo: the entry after the current one (TemplateEditorActions 9). */
    fun redo() = TemplateEditorActions(this, 9).invoke()

    /**
     * Parsing lives in the companion because it needs no editor state and recurses over JSON only.
     */
    companion object {

        // Builds one element and, recursively, its children from project JSON. path is "" for the
        // root and grows by one id per level.
        fun parseElement(json: JsonObject, path: String): TemplateEditorElementItem {
            val rawId = json.optString("id", null) ?: ""
            val id = if (rawId.isBlank()) "unknown" else rawId
            val type = json.optString("type", null) ?: "group"
            val position = (json.optJSONObject("position") ?: JsonObject())
            val config = (json.optJSONObject("config") ?: JsonObject())
            // The root always sits at 0,0, whatever its position says.
            val x = if (path.isBlank()) 0 else position.optInt("x", 0)
            val y = if (path.isBlank()) 0 else position.optInt("y", 0)
            // Images size from expected_w and expected_h, QR codes from canvas_size (default 120),
            // and all other types from w and h (default 0).
            val width = when (type) {
                "image" -> config.optDouble("expected_w", 1.0).roundToPositiveInt()
                "qrcode" -> config.optDouble("canvas_size", 120.0).roundToPositiveInt()
                else -> config.optInt("w", 0)
            }
            val height = when (type) {
                "image" -> config.optDouble("expected_h", 1.0).roundToPositiveInt()
                "qrcode" -> config.optDouble("canvas_size", 120.0).roundToPositiveInt()
                else -> config.optInt("h", 0)
            }
            val childArray = (json.optJSONArray("children") ?: org.json.JSONArray())
            val children = buildList {
                for (index in 0 until childArray.length()) {
                    val child = (childArray.optJSONObject(index) ?: JsonObject())
                    val childId = child.optString("id", null) ?: ""
                    // Children without an id are skipped together with their whole subtree, since
                    // paths are built from ids.
                    if (!childId.isBlank()) {
                        val childPath = if (path.isBlank()) childId else "$path/$childId"
                        add(parseElement(child, childPath))
                    }
                }
            }
            val rawName = json.optString("name", null) ?: ""
            // A blank name falls back to the id, which is itself "unknown" when blank.
            val name = if (rawName.isBlank()) id else rawName
            val content: TemplateEditorElementData? = when (type) {
                "qrcode" -> {
                    val text = config.optString("content", null) ?: ""
                    val errorCorrection = config.optString("error_correction", null) ?: "m"
                    // Long and short forms map to one letter, case-insensitively: "LOW" gives "l",
                    // and anything unrecognized gives "m".
                    val level = when (errorCorrection.lowercase(Locale.ROOT)) {
                        "l", "low" -> "l"
                        "q", "quartile" -> "q"
                        "h", "high" -> "h"
                        else -> "m"
                    }
                    val safeLevel = if (qrErrorLevels.contains(level)) level else "m"
                    val size = config.optDouble("canvas_size", 120f.toDouble()).toFloat()
                    val color = config.optString("color", null) ?: "black"
                    // Colors outside the palette fall back to black, and backgrounds outside the
                    // transparent palette fall back to transparent.
                    val safeColor = if (paletteColors.contains(color)) color else "black"
                    val background = config.optString("background", null) ?: "transparent"
                    val safeBackground = if (transparentPaletteColors.contains(background)) background else "transparent"
                    QrCodeElement(text, safeLevel, size, safeColor, safeBackground)
                }
                "text" -> {
                    val font = (config.optJSONObject("font") ?: JsonObject())
                    // font.size wins over config.font_size; the value is rounded with a floor of
                    // 1, so 0.4 gives 1. With neither field, fontSize stays null.
                    val fontSize: Int? = if (font.opt("size") != null) {
                        val size = font.optDouble("size", 16f.toDouble()).toFloat().roundToInt()
                        if (size < 1) 1 else size
                    } else if (config.opt("font_size") != null) {
                        val size = config.optDouble("font_size", 16f.toDouble()).toFloat().roundToInt()
                        if (size < 1) 1 else size
                    } else {
                        null
                    }
                    val text = config.optString("content", null) ?: ""
                    val rawFontType = font.optString("type", null) ?: "system-defult"
                    val fontType = if (rawFontType.isBlank()) "system-defult" else rawFontType
                    val rawFontId = font.optString("id", null) ?: ""
                    val fontId = if (!rawFontId.isBlank()) rawFontId else null
                    val rawClip = font.optString("clip", null) ?: ""
                    val clip = if (!rawClip.isBlank()) rawClip else null
                    val hAlign = config.optString("h_align", null) ?: "left"
                    val vAlign = config.optString("v_align", null) ?: "top"
                    val color = config.optString("color", null) ?: "black"
                    // Both spacings are clamped to -50..200; for example, 300 becomes 200.
                    val letterSpacing = config.optDouble("letter_spacing", 0f.toDouble()).toFloat().coerceIn(-50f, 200f)
                    val lineSpacing = config.optDouble("line_spacing", 0f.toDouble()).toFloat().coerceIn(-50f, 200f)
                    TextElement(text, fontType, fontId, fontSize, clip, hAlign, vAlign, color, letterSpacing, lineSpacing)
                }
                "image" -> {
                    val src = config.optString("src", null) ?: ""
                    val lockAspectRatio = config.optBoolean("lock_aspect_ratio", true)
                    val scaleMode = config.optString("scale_mode", null) ?: "stretch"
                    val includedArray = config.optJSONArray("included_colors")
                    // Without included_colors the binary set is used. Otherwise only known dither
                    // colors are kept, duplicates are dropped and order is preserved, and an empty
                    // array gives an empty list.
                    val includedColors = if (includedArray == null) {
                        binaryColors
                    } else {
                        buildList {
                            for (index in 0 until includedArray.length()) {
                                val color = includedArray.optString(index)
                                if (ditherColors.contains(color) && !contains(color)) {
                                    add(color)
                                }
                            }
                        }
                    }
                    val rawDithering = config.optString("dithering", null) ?: "atkinson"
                    // The long dithering name is stored under its short form; any other value
                    // passes through unchanged.
                    val dithering = if (rawDithering == "jarvis_judice_ninke") "jarvis" else rawDithering
                    val brightness = config.optDouble("brightness", 0f.toDouble()).toFloat().coerceIn(-100f, 100f)
                    val contrast = config.optDouble("contrast", 100f.toDouble()).toFloat().coerceIn(0f, 200f)
                    val saturation = config.optDouble("saturation", 100f.toDouble()).toFloat().coerceIn(0f, 200f)
                    val threshold = config.optInt("threshold", 128).coerceIn(0, 255)
                    // Diffusion may be given as a 0..1 fraction or as a percentage.
                    val rawDiffusion = config.optDouble("diffusion", 100f.toDouble()).toFloat()
                    // Values up to 1 are treated as fractions: 0.5 gives 50 and 1 gives 100, while
                    // 80 stays 80 and 150 is clamped to 100.
                    val diffusion = (if (rawDiffusion <= 1f) rawDiffusion * 100f else rawDiffusion).coerceIn(0f, 100f)
                    // Normalizes to 0..359 for negative values too: -90 gives 270, and 450 gives
                    // 90.
                    val rotation = (config.optInt("rotation_degrees", 0) % 360 + 360) % 360
                    ImageElement(
                        src, lockAspectRatio, scaleMode, includedColors, dithering,
                        brightness, contrast, saturation, threshold, diffusion, rotation
                    )
                }
                "rectangle" -> {
                    val color = config.optString("color", null) ?: "black"
                    Rectangle(color)
                }
                else -> null
            }
            // Elements of an unknown type still become items, with null content.
            return TemplateEditorElementItem(id, path, type, name, x, y, width, height, children, content)
        }
    }
}

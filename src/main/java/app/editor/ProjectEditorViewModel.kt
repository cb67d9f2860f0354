package app.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.SharedAction
import app.coroutines.SuspendTask
import app.core.AppHelpers
import app.edit.EditActionTask
import app.flow.MappedFlow
import app.editor.FontActionHandler
import app.functions.SharedConsumer
import app.image.PreviewDecodeTask
import app.jobs.CloudFontListTask
import app.jobs.ProjectLoadTask
import app.jobs.RefreshFailureTask
import app.json.JsonObject
import app.net.Downloader
import app.project.ProjectStore
import app.runtime.AppDispatchers
import app.runtime.EditorRuntime
import app.storage.StorageType
import app.tasks.ProjectIoTask
import app.ble.ui.ProjectLambda
import app.util.SharedLambda
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import qbsg.top.template.editor.LibEditor

class ProjectEditorViewModel(
    val store: ProjectStore,
    val tempId: String,
    val projectId: String
) : ViewModel() {

    var editorHandle = 0L
    var isClosed = false
    var refreshJob: Job? = null
    var priorityRefresh: RefreshRequest? = null
    var fontDownloadJob: Job? = null
    var cloudFontsLoaded = false
    var projectOpened = false
    var missingFontsPrompted = false
    var pendingProjectJson: String? = null

    init {
        // This runs before the property initializers below, which are evaluated in declaration
        // order.
        EditorRuntime.init()
    }

    var history = EditorHistoryState()
    var rootElement = TemplateEditorUtils.createRootNode()
    val editorLock = Mutex()
    val refreshQueue = ArrayDeque<RefreshRequest>()
    val pendingCompletions = ArrayList<PendingRenderCompletion>()
    val previewRequestId = MutableStateFlow<Long?>(null)
    val previewFinished = MutableStateFlow(false)
    val resetRequestId = MutableStateFlow<Long?>(null)
    val resetFinished = MutableStateFlow(false)
    val renderCallback = RenderCallbackAdapter(this)
    val mutableUiState = MutableStateFlow(
        TemplateEditorUiState(
            "\u8f7d\u5165\u8d44\u6e90\u4e2d", "", emptyList(), emptyList(), "-", "white",
            TemplateEditorUtils.createRootNode(), emptyList(), "",
            0.62f, 0f, 0f, 1f, 0f, 0f, null, true, null, false, false, false, false, null, false, false,
            "", false, false, false, "", emptyList(), false, false, "", false
        )
    )
    val uiState: StateFlow<TemplateEditorUiState> = mutableUiState.asStateFlow()
    val snapshotState = MappedFlow(uiState, 1)
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, TemplateEditorUtils.toEditorSnapshot(mutableUiState.value))

    /**
     * Placed after all properties so the launched tasks see them initialised.
     */
    init {
        viewModelScope.launch(block = EditorStartupTask(this, null, 0))
        viewModelScope.launch(block = EditorStartupTask(this, null, 1))
    }

    fun runEdit(onResult: (Any?, Any?) -> Any? = EditorCallbacks(9), action: () -> Unit): Boolean {
        // Returns false without doing anything when closed or when no editor handle exists yet.
        if (!isClosed && editorHandle != 0L) {
            viewModelScope.launch(block = EditActionTask(this, onResult, true, action, null))
            return true
        }
        return false
    }

    fun requestRefresh(
        selectPath: (Any?, Any?) -> Any? = EditorCallbacks(10),
        resetDrag: Boolean = true,
        fullRefresh: Boolean = true,
        onRendered: (Any?, Any?) -> Any? = EditorCallbacks(11),
        onDone: () -> Unit = SharedAction(14),
        replacePending: Boolean = true,
        deferCompletion: Boolean = false
    ) {
        if (!isClosed && editorHandle != 0L) {
            val request = RefreshRequest(selectPath, resetDrag, fullRefresh, onRendered, onDone, replacePending, deferCompletion)
            // A replacing request only keeps the latest one; the others are queued in order.
            if (replacePending) {
                priorityRefresh = request
            } else {
                refreshQueue.addLast(request)
            }
            // Only one refresh job runs at a time. A new one starts only when none exists or the
            // last has finished or been cancelled.
            val job = refreshJob
            if (job == null || !job.isActive) {
                refreshJob = viewModelScope.launch(block = SuspendTask(this, null, 18))
            }
        }
    }

    fun setUserFonts(list: List<TemplateEditorUserFontSummary>) {
        mutableUiState.value = mutableUiState.value.copy(userFonts = list)
    }

    suspend fun applyRenderedPreview(bytes: ByteArray) {
        // Takes a copy and clears the list before suspending. Completions added while decoding
        // wait for the next preview instead of being run here.
        val completions = pendingCompletions.toList()
        pendingCompletions.clear()
        val image = runCatching {
            withContext(AppDispatchers.io, PreviewDecodeTask(bytes, completions, this, null, 3))
        }.getOrNull()
        // The view model may have closed during the decode, so state is only updated while still
        // open.
        if (!isClosed) {
            val state = mutableUiState.value
            val currentHistory = history
            val index = currentHistory.currentIndex
            mutableUiState.value = state.copy(
                previewImage = image ?: state.previewImage,
                canUndo = index > 0,
                canRedo = index < currentHistory.entries.lastIndex,
                hasUnsavedChanges = hasUnsavedChanges()
            )
        }
        // Deferred completions are dropped unrun if closing happened meanwhile.
        if (!isClosed) {
            for (completion in completions) {
                completion.onDone()
            }
        }
    }

    suspend fun downloadFontBytes(entry: TemplateEditorCloudFontEntry, index: Int, total: Int): ByteArray {
        val chunks = ArrayList<ByteArray>()
        val lastProgress = Ref.LongRef()
        lastProgress.element = -1L
        val downloadedBytes = Ref.LongRef()
        val url = q6.y_2.T(entry.url)
        Downloader.download(
            url,
            0L,
            FontDownloadProgress(lastProgress, this, entry, index, total, downloadedBytes),
            FontDownloadCallback(downloadedBytes, lastProgress, this, entry, index, total, 1),
            SharedConsumer(8, chunks)
        )
        // Chunks are joined in arrival order. For example, chunks of 3 and 5 bytes give an 8-byte
        // array with the second chunk at offset 3.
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

    suspend fun loadCloudFonts() {
        val result = runCatching {
            withContext(AppDispatchers.io, CloudFontListTask(2, 4, null)) as List<TemplateEditorCloudFontEntry>
        }
        // A failed fetch still marks cloud fonts as loaded, with an empty list and the failure
        // flag set. The missing-font check then finds no match and leaves the prompt flag unset.
        val failed = result.isFailure
        val fonts = result.getOrElse { emptyList() }
        if (!isClosed) {
            cloudFontsLoaded = true
            mutableUiState.value = mutableUiState.value.copy(cloudFonts = fonts, cloudFontsLoadFailed = failed)
            checkMissingFonts()
        }
    }

    fun isResetActive(id: Long): Boolean {
        return isResetRequest(id) && !resetFinished.value
    }

    suspend fun loadProject() {
        val json = withContext(AppDispatchers.io, ProjectLoadTask(this, null, 4)) as String
        // A blank file skips the prompt. Otherwise any version other than "1", including a missing
        // one, asks the user first.
        val needsVersionPrompt = if (json.isBlank()) {
            false
        } else {
            (EditorRuntime.parseJson(json).optString("version") ?: "") != "1"
        }
        if (needsVersionPrompt) {
            // The text is held until the prompt is answered; close() discards it.
            pendingProjectJson = json
            mutableUiState.value = mutableUiState.value.copy(
                isLoading = false,
                openProjectError = null,
                showVersionPrompt = true
            )
            return
        }
        openProject(json)
    }

    fun parseProjectInfo(json: String): ProjectInfo {
        val result = runCatching {
            val project = EditorRuntime.parseJson(json)
            val fileInfo = project.getObject("file_info")
            val rootJson = project.getObject("root")
            val config = rootJson.getObject("config")
            val root = parseElement(rootJson, "")
            val elements = q6.o_2.g0(root.children)
            val name = fileInfo.optString("name") ?: ""
            val description = fileInfo.optString("description") ?: ""
            val canvasSize = "${config.optInt(0, "w")} x ${config.optInt(0, "h")}"
            val background = config.optString("background") ?: "white"
            // Only white, black and red are accepted; any other background becomes white.
            val safeBackground = if (setOf("white", "black", "red").contains(background)) background else "white"
            ProjectInfo(name, description, canvasSize, safeBackground, root, elements)
        }
        // Any failure while parsing yields an empty project with a white background instead of
        // throwing.
        return result.getOrElse {
            ProjectInfo("", "", "", "white", TemplateEditorUtils.createRootNode(), emptyList())
        }
    }

    /**
     * Returns the referenced user fonts that are not installed in the project's fonts folder and
     * that have a bundle there, sorted by id. Returns empty when no user fonts are referenced.
     */
    fun findMissingUserFonts(root: TemplateEditorElementItem): List<String> {
        val fontIds = LinkedHashSet<String>()
        TemplateEditorUtils.collectUserValues(fontIds, root)
        if (!fontIds.isEmpty()) {
            val missing = fontIds.toMutableSet()
            val fontsDir = File(projectDir(), "fonts")
            var installed: Set<String> = emptySet()
            if (fontsDir.exists() && fontsDir.isDirectory) {
                val files = fontsDir.listFiles()
                if (files != null) {
                    installed = files.asSequence()
                        .filter(SharedLambda(24))
                        .mapNotNull(SharedLambda(25))
                        .filter(SharedLambda(26))
                        .toSet()
                }
            }
            missing.removeAll(installed)
            if (!missing.isEmpty()) {
                return buildList {
                    for (fontId in missing.sorted()) {
                        if (FontBundles.hasBundle(projectDir(), fontId)) {
                            add(fontId)
                        }
                    }
                }
            }
        }
        return emptyList()
    }

    suspend fun performRefresh(request: RefreshRequest) {
        val result = runCatching {
            withContext(AppDispatchers.io, ProjectIoTask(this, request, null, 11)) as RefreshJsonResult
        }.getOrNull()
        // A failed or late refresh returns without running the request's onRendered or onDone.
        if (result == null || isClosed) {
            return
        }
        val info = result.projectInfo
        val root = info.root
        val state = mutableUiState.value
        rootElement = root
        var dragState = state.selectedElementRequest
        // The drag state is dropped when the request asks for it, or when its path no longer
        // resolves in the refreshed tree.
        if (request.resetDrag || dragState == null || findElement(dragState.path) == null) {
            dragState = null
        }
        val requestedPath = TemplateEditorUtils.normalizePath(request.selectPath(info, state) as String)
        // A selection whose element vanished falls back to "", the root.
        val selectedPath = if (findElement(requestedPath) == null) "" else requestedPath
        val dragTarget = TemplateEditorUtils.moveElement(rootElement, dragState)
        val elements = q6.o_2.g0((dragTarget ?: rootElement).children)
        // Negative root sizes are clamped to 0 for the canvas.
        val rootWidth = root.width.toFloat()
        val width = if (rootWidth < 0f) 0f else rootWidth
        val rootHeight = root.height.toFloat()
        val height = if (rootHeight < 0f) 0f else rootHeight
        mutableUiState.value = state.copy(
            projectName = info.name,
            projectDescription = info.description,
            userFonts = state.userFonts,
            canvasSizeText = info.canvasSize,
            canvasBackground = info.background,
            rootElement = root,
            selectedElementRequestListStreamState = elements,
            selectedPath = selectedPath,
            canvasWidth = width,
            canvasHeight = height,
            canUndo = result.canUndo,
            canRedo = result.canRedo,
            hasUnsavedChanges = result.hasUnsavedChanges,
            selectedElementRequest = dragState
        )
        val rendered = runCatching {
            withContext(AppDispatchers.io, PreviewRenderTask(this, null, 2)) as Boolean
        }.getOrDefault(false)
        if (rendered && !isClosed) {
            // Deferred requests are held until applyRenderedPreview has applied the new image,
            // which then runs onDone.
            if (request.deferCompletion) {
                pendingCompletions.add(PendingRenderCompletion(result.payload, request.onRendered, request.onDone))
            } else {
                request.onRendered(result.payload, null)
                request.onDone()
            }
        } else {
            // On a failed render onRendered is skipped, but onDone still runs.
            withContext(AppDispatchers.io, RefreshFailureTask(request, result, null, 8))
            request.onDone()
        }
    }

    fun saveAsset(bytes: ByteArray): String {
        var name: String
        do {
            // Random version 4 UUID used as the asset file name.
            val uuid = ByteArray(16)
            Random.nextBytes(uuid)
            // Sets the top nibble of byte 6 to 4 (the version), keeping its low nibble.
            uuid[6] = (uuid[6].toInt() and 0xf or 0x40).toByte()
            // Sets the top two bits of byte 8 to 10 (the variant), keeping the low six bits.
            uuid[8] = (uuid[8].toInt() and 0x3f or 0x80).toByte()
            name = TemplateEditorUtils.hexByte(uuid, 0) + TemplateEditorUtils.hexByte(uuid, 1) +
                TemplateEditorUtils.hexByte(uuid, 2) + TemplateEditorUtils.hexByte(uuid, 3) + "-" +
                TemplateEditorUtils.hexByte(uuid, 4) + TemplateEditorUtils.hexByte(uuid, 5) + "-" +
                TemplateEditorUtils.hexByte(uuid, 6) + TemplateEditorUtils.hexByte(uuid, 7) + "-" +
                TemplateEditorUtils.hexByte(uuid, 8) + TemplateEditorUtils.hexByte(uuid, 9) + "-" +
                TemplateEditorUtils.hexByte(uuid, 10) + TemplateEditorUtils.hexByte(uuid, 11) +
                TemplateEditorUtils.hexByte(uuid, 12) + TemplateEditorUtils.hexByte(uuid, 13) +
                TemplateEditorUtils.hexByte(uuid, 14) + TemplateEditorUtils.hexByte(uuid, 15)
        } while (AppHelpers.fileExists(StorageType.CACHE, projectPath("assets/$name")))
        // The loop above only ends on a name with no file under assets, so this write never
        // overwrites an existing asset.
        AppHelpers.writeBytes(StorageType.CACHE, projectPath("assets/$name"), bytes)
        return name
    }

    fun isPreviewActive(id: Long): Boolean {
        return isPreviewRequest(id) && !previewFinished.value
    }

    fun isPreviewRequest(id: Long): Boolean {
        return !isClosed && previewRequestId.value == id
    }

    fun checkMissingFonts() {
        // Needs both the cloud font list and the open project. Both loaders call this, so
        // whichever finishes last triggers it, and the prompt appears at most once.
        if (!isClosed && cloudFontsLoaded && projectOpened && !missingFontsPrompted) {
            val fontIds = LinkedHashSet<String>()
            TemplateEditorUtils.collectUserValues(fontIds, rootElement)
            val missing = LinkedHashSet<String>()
            for (fontId in fontIds) {
                val configFile = File(projectDir(), "fonts/$fontId/config.json")
                val config = if (configFile.exists() && configFile.isFile) configFile.readText() else null
                // A font counts as missing when its fonts/<id>/config.json is absent or not a
                // regular file.
                if (config == null) {
                    missing.add(fontId)
                }
            }
            if (!missing.isEmpty()) {
                val fonts = mutableUiState.value.cloudFonts.filter { missing.contains(it.id) }
                // Only fonts offered by the cloud list are prompted. If none match, the flag stays
                // false so a later call can try again.
                if (!fonts.isEmpty()) {
                    missingFontsPrompted = true
                    mutableUiState.value = mutableUiState.value.copy(missingCloudFonts = fonts)
                }
            }
        }
    }

    fun reorderElement(index: Int, path: String) {
        if (isClosed || editorHandle == 0L) {
            return
        }
        val elementPath = TemplateEditorUtils.normalizePath(path)
        if (elementPath.isBlank()) {
            return
        }
        // Reordering only happens within a parent of type group, and only when the element is a
        // direct child of it.
        val parentPath = TemplateEditorUtils.joinPathSegments(elementPath)
        val parent = findElement(parentPath) ?: return
        if (parent.type != "group") {
            return
        }
        for (child in parent.children) {
            if (child.path == elementPath) {
                runEdit(action = LoadCoroutine(this, elementPath, parentPath, index))
                return
            }
        }
    }

    fun moveElement(path: String, x: Int, y: Int): Boolean {
        if (isClosed || editorHandle == 0L) {
            return false
        }
        val elementPath = TemplateEditorUtils.normalizePath(path)
        if (elementPath.isBlank() || findElement(elementPath) == null) {
            return false
        }
        val lock = editorLock
        // This function doesn't suspend, so it can't wait on the mutex. While another editor call
        // holds it, the move is refused and false is returned.
        if (!lock.tryLock()) {
            return false
        }
        val moved: Boolean
        try {
            moved = LibEditor.moveElement(editorHandle, elementPath, x, y)
        } finally {
            lock.unlock()
        }
        if (!moved) {
            return false
        }
        // A successful move asks for a refresh that keeps pending requests replaceable.
        requestRefresh(fullRefresh = false)
        return true
    }

    suspend fun openProject(json: String) {
        val result = runCatching {
            withContext(AppDispatchers.io, ProjectIoTask(this, json, null)) as OpenedProjectState
        }
        val opened = result.getOrNull()
        if (result.exceptionOrNull() == null && opened != null) {
            rootElement = opened.projectInfo.root
            val state = mutableUiState.value
            val info = opened.projectInfo
            val requestedPath = TemplateEditorUtils.normalizePath(mutableUiState.value.selectedPath)
            // The existing selection is kept if it resolves in the new tree or matches the dragged
            // element; otherwise it resets to the root.
            val selectedPath = if (findElementOrDragged(requestedPath) != null) requestedPath else ""
            val root = opened.projectInfo.root
            val rootWidth = root.width.toFloat()
            val width = if (rootWidth < 0f) 0f else rootWidth
            val rootHeight = root.height.toFloat()
            val height = if (rootHeight < 0f) 0f else rootHeight
            // The session is read under the store's lock, the same lock saveAndRenderPreview uses
            // when updating it.
            val dirty = synchronized(store) {
                val session = ProjectStore.findSession(tempId)
                session != null && session.isDirty
            }
            mutableUiState.value = state.copy(
                projectName = info.name,
                projectDescription = info.description,
                userFonts = opened.userFonts,
                canvasSizeText = info.canvasSize,
                canvasBackground = info.background,
                rootElement = info.root,
                selectedElementRequestListStreamState = info.elements,
                selectedPath = selectedPath,
                canvasWidth = width,
                canvasHeight = height,
                isLoading = false,
                openProjectError = null,
                canUndo = opened.canUndo,
                canRedo = opened.canRedo,
                hasUnsavedChanges = opened.hasUnsavedChanges,
                isDirty = dirty,
                selectedElementRequest = null,
                showVersionPrompt = false
            )
            projectOpened = true
            checkMissingFonts()
            // Opening sets projectOpened before the check so missing fonts can be prompted, then
            // refreshes without clearing drag state.
            requestRefresh(resetDrag = false, fullRefresh = false)
            return
        }
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            openProjectError = "\u6253\u5f00\u9879\u76ee\u5931\u8d25",
            showVersionPrompt = false
        )
    }

    fun projectParamsJson(): String {
        val selectedTemplateParams = synchronized(store) {
            ProjectStore.findSession(tempId)?.initialParams
        }
        if (selectedTemplateParams != null) {
            // Canvas sizes below 1 are raised to 1; for example 0 x 300 becomes 1 x 300. Returns
            // "" when there is no session or it has no initial params.
            val safeWidth = if (selectedTemplateParams.canvasWidth < 1) 1 else selectedTemplateParams.canvasWidth
            val safeHeight = if (selectedTemplateParams.canvasHeight >= 1) selectedTemplateParams.canvasHeight else 1
            return "{\"name\":\"${TemplateEditorUtils.escapeString(selectedTemplateParams.name)}\",\"canvasWidth\":${safeWidth},\"canvasHeight\":${safeHeight}}"
        }
        else return ""
    }

    fun findElement(path: String): TemplateEditorElementItem? {
        val segments = TemplateEditorUtils.parseEntries(path)
        var current: TemplateEditorElementItem? = rootElement
        // An empty path resolves to the root.
        if (segments.isEmpty()) return current
        for (segment in segments) {
            // current is non-null on each pass because a failed lookup returns straight away.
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

    fun renameElement(path: String, name: String): Boolean {
        if (editorHandle == 0L) {
            return false
        }
        val elementPath = TemplateEditorUtils.normalizePath(path)
        val node = findElement(elementPath) ?: return false
        val newName = name.trim()
        if (newName.isEmpty()) {
            return false
        }
        // An unchanged name counts as success without issuing an edit; the name is trimmed first,
        // and a blank one is refused.
        return if (newName == node.name) {
            true
        } else {
            val newNameFormat = TemplateEditorUtils.escapeString(newName)

            patchElement(elementPath, "{\"name\":\"${newNameFormat}\"}")
        }
    }

    fun resizeElement(path: String, newX: Float, newY: Float, newWidth: Float, newHeight: Float): Boolean {
        if (isClosed || editorHandle == 0L) {
            return false
        }
        val elementPath = TemplateEditorUtils.normalizePath(path)
        if (findElement(elementPath) == null) {
            return false
        }
        // The root is pinned at 0,0 and kept at least 1 x 1; other elements take the values as
        // given.
        val isRoot = elementPath.isBlank()
        val x = if (isRoot) 0f else newX
        val y = if (isRoot) 0f else newY
        val width = if (isRoot && newWidth < 1f) 1f else newWidth
        val height = if (isRoot && newHeight < 1f) 1f else newHeight
        val lock = editorLock
        // Same non-waiting lock rule as moveElement: a busy editor makes the resize return false.
        if (!lock.tryLock()) {
            return false
        }
        val resized: Boolean
        try {
            resized = LibEditor.resizeElement(editorHandle, elementPath, x, y, width, height)
        } finally {
            lock.unlock()
        }
        if (!resized) {
            return false
        }
        requestRefresh(fullRefresh = false)
        return true
    }

    fun findUserFont(element: TextElement): TemplateEditorUserFontSummary? {
        val fontId: String = element.fontId?.trim() ?: ""
        return if (element.fontType == "user" && !fontId.isBlank()) {
            // The loaded user font list is checked first, then the summary is read from the
            // project folder.
            val found = mutableUiState.value.userFonts.firstOrNull { it.id == fontId }
            if (found == null) {
                FontBundles.readSummary(projectDir(), fontId)
            } else found
        } else {
            null
        }
    }

    fun renderPreview(onDone: () -> Unit): Boolean {
        if (isClosed || editorHandle == 0L) {
            return false
        }
        val state = mutableUiState
        // No preview starts while a preview or an export is in progress.
        if (state.value.isRenderingPreview || state.value.isExporting) {
            return false
        }
        // A fresh random id marks this request, so checks against previewRequestId can tell it
        // from a later or closed one.
        val requestId = Random.nextLong()
        previewRequestId.value = requestId
        previewFinished.value = false
        mutableUiState.value = mutableUiState.value.copy(
            isRenderingPreview = true,
            isSavingProject = false,
            progressMessage = "\u751f\u6210\u9884\u89c8\u56fe\u4e2d"
        )
        val renderedFlag = kotlin.jvm.internal.b0_2()
        requestRefresh(
            resetDrag = false,
            fullRefresh = false,
            onRendered = ProjectLambda(this, requestId, renderedFlag, 2),
            onDone = DownloadAction(renderedFlag, this, requestId, onDone),
            replacePending = false,
            deferCompletion = true
        )
        return true
    }

    fun saveAndRenderPreview(callback: SaveCallback): Boolean {
        synchronized(store) {
            val session = ProjectStore.findSession(tempId) ?: return false
            // The session is marked clean before rendering starts. isDirty stays cleared even if
            // renderPreview then returns false.
            store.updateSession(session.id, session.name, false, null)
        }
        mutableUiState.value = mutableUiState.value.copy(isDirty = false)
        return renderPreview(callback)
    }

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
        val elementPath = TemplateEditorUtils.normalizePath(path)
        val element = findElement(elementPath)
        if (element == null || element.type != "text") {
            return false
        }
        val textElement = element.content as? TextElement ?: return false
        val userFont = findUserFont(textElement)
        viewModelScope.launch(
            block = FontActionHandler(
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

    fun setDragState(dragState: TemplateEditorElementDragState?) {
        val currentState = mutableUiState
        val state = mutableUiState.value
        val target = TemplateEditorUtils.moveElement(rootElement, dragState)
        currentState.value = state.copy(
            selectedElementRequestListStreamState = q6.o_2.g0((target ?: rootElement).children),
            selectedElementRequest = dragState
        )
    }

    fun downloadCloudFonts(list: List<TemplateEditorCloudFontEntry>, datePreference: Boolean) {
        val validFonts = ArrayList<TemplateEditorCloudFontEntry>()
        // Entries with a blank id or url are dropped, then duplicates by id are removed, keeping
        // the first.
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
        // Only one font download runs at a time, and none while previewing or exporting.
        if (state.value.isRenderingPreview || state.value.isExporting || state.value.isDownloadingCloudFonts) {
            return
        }
        mutableUiState.value = mutableUiState.value.copy(
            isDownloadingCloudFonts = true,
            fontDownloadFailed = false,
            fontDownloadMessage = "\u6b63\u5728\u4e0b\u8f7d\u5b57\u4f53"
        )
        fontDownloadJob = viewModelScope.launch(
            block = DownloadFontsCoroutine(
                uniqueFonts,
                this,
                datePreference,
                null
            )
        )
    }

    fun projectDir(): String {
        return AppHelpers.getAbsolutePathOf(StorageType.CACHE, projectPath(""))
    }

    fun projectPath(str: String): String {
        // Blank parts are skipped, so projectPath("") gives "editor/<tempId>" with no trailing
        // slash.
        return listOf("editor", tempId, str).filter { !it.isBlank() }.joinToString("/")
    }

    fun patchElement(path: String, patchJson: String): Boolean {
        if (!isClosed && editorHandle != 0L) {
            val elementPath = TemplateEditorUtils.normalizePath(path)
            if (patchJson.isBlank() || findElement(elementPath) == null) {
                return false
            } else {
                return runEdit(action = PatchElementAction(this, elementPath, patchJson, 0))
            }
        } else {
            return false
        }
    }

    fun selectElement(path: String) {
        val normalizedPath = TemplateEditorUtils.normalizePath(path)
        val selectedPath = if (findElementOrDragged(normalizedPath) == null) "" else normalizedPath
        val targetNode = findElementOrDragged(selectedPath)
        val currentState = mutableUiState
        val currentDragRequest = currentState.value.selectedElementRequest
        // A drag request survives selection only when the new target is a group; otherwise it is
        // cleared.
        val keptDragRequest = if (currentDragRequest != null && targetNode?.type == "group") currentDragRequest else null
        val state = currentState.value
        val target = TemplateEditorUtils.moveElement(rootElement, keptDragRequest)
        currentState.value = state.copy(
            selectedElementRequestListStreamState = q6.o_2.g0((target ?: rootElement).children),
            selectedPath = selectedPath,
            selectedElementRequest = keptDragRequest
        )
    }

    fun writeHistoryEntry(json: String): String {
        var fileName: String
        do {
            // The name combines a random number with the entry count, and is retried until no file
            // of that name exists.
            fileName = "${Random.nextLong()}-${history.entries.size}.json"
        } while (AppHelpers.fileExists(StorageType.CACHE, historyPath(fileName)))

        AppHelpers.writeBytes(
            StorageType.CACHE,
            historyPath(fileName),
            json.encodeToByteArray(),
        )
        return fileName
    }

    fun saveHistory() {
        val saveHistory = history.entries.joinToString(prefix = "[", postfix = "]", transform = SharedLambda(28))
        val fileName = history.lastSavedFile
        // A null lastSavedFile is written as an empty string.
        val lastSavedFile = "{\"entries\":${saveHistory},\"currentIndex\":${history.currentIndex},\"lastSavedFile\":\"${TemplateEditorUtils.escapeString(fileName ?: "")}\"}"
        AppHelpers.writeBytes(StorageType.CACHE, historyPath("history.json"), lastSavedFile.encodeToByteArray())
    }

    fun writeProjectJson(projectJson: String) {
        AppHelpers.writeBytes(StorageType.CACHE, projectPath("project.json"), projectJson.encodeToByteArray())
    }

    override fun onCleared() {
        destroyEditor()
    }

    fun close(onClosed: () -> Unit) {
        // close runs its teardown only once; later calls return at once.
        if (isClosed)
            return
        isClosed = true
        // Marking preview and reset finished and clearing their ids makes isPreviewActive and
        // isResetActive return false.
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
        viewModelScope.launch(
            block = SuspendTask(
                onClosed,
                this,
                null,
                16,
            )
        )
    }

    fun refresh() {
        requestRefresh(fullRefresh = true)
    }

    fun hasUnsavedChanges(): Boolean {
        // Returns false if the saved marker or either file is missing; otherwise the saved history
        // text is compared with the current project text.
        val filename = history.lastSavedFile ?: return false
        val historyContent = readHistoryFile(filename) ?: return false
        val currentProjectJson = readProjectJson() ?: return false
        return currentProjectJson != historyContent
    }

    fun deleteHistoryFile(filename: String) {
        // Files still named by an entry or by the saved marker are kept.
        if (filename != history.lastSavedFile && filename !in history.entries) {
            AppHelpers.deleteFile(StorageType.CACHE, historyPath(filename))
        }
    }

    fun destroyEditor() {
        pendingCompletions.clear()
        val handle = editorHandle
        if (handle != 0L) {
            LibEditor.destroy(handle)
            // Zeroing the handle makes repeat calls a no-op, and makes the editing methods that
            // check it return false.
            editorHandle = 0L
        }
    }

    fun dismissMissingFonts() {
        missingFontsPrompted = true
        mutableUiState.value = mutableUiState.value.copy(
            missingCloudFonts = emptyList(),
        )
    }

    fun findElementOrDragged(path: String): TemplateEditorElementItem? {
        val elementPath = TemplateEditorUtils.normalizePath(path)
        val current = mutableUiState.value.selectedElementRequest
        // The dragged element wins when its path matches; otherwise the tree is searched.
        return current?.element
            ?.takeIf { it.path == elementPath } ?: findElement(elementPath)
    }

    fun historyPath(filename: String): String {
        val filePath = "history/$filename"
        return projectPath(filePath)
    }

    fun isResetRequest(id: Long): Boolean {
        return !isClosed && resetRequestId.value == id
    }

    companion object {

        fun parseElement(json: JsonObject, path: String): TemplateEditorElementItem {
            val rawId = json.optString("id") ?: ""
            // A blank id becomes "unknown", and a blank name below falls back to the id.
            val id = if (rawId.isBlank()) "unknown" else rawId
            val type = json.optString("type") ?: "group"
            val position = json.getObject("position")
            val config = json.getObject("config")
            // The root is always placed at 0,0; only children read their position.
            val x = if (path.isBlank()) 0 else position.optInt(0, "x")
            val y = if (path.isBlank()) 0 else position.optInt(0, "y")
            // Image size comes from expected_w/expected_h (default 1.0), a QR code's from
            // canvas_size (default 120) on both sides, and other types from w/h.
            val width = when (type) {
                "image" -> TemplateEditorUtils.toPixels(config.optDouble("expected_w", 1.0))
                "qrcode" -> TemplateEditorUtils.toPixels(config.optDouble("canvas_size", 120.0))
                else -> config.optInt(0, "w")
            }
            val height = when (type) {
                "image" -> TemplateEditorUtils.toPixels(config.optDouble("expected_h", 1.0))
                "qrcode" -> TemplateEditorUtils.toPixels(config.optDouble("canvas_size", 120.0))
                else -> config.optInt(0, "h")
            }
            val childArray = json.getArray("children")
            val children = buildList {
                for (index in 0 until childArray.length()) {
                    val child = childArray.getObject(index)
                    val childId = child.optString("id") ?: ""
                    // Children without an id are skipped. Child paths are ids joined by "/", with
                    // top-level children using their bare id.
                    if (!childId.isBlank()) {
                        val childPath = if (path.isBlank()) childId else "$path/$childId"
                        add(parseElement(child, childPath))
                    }
                }
            }
            val rawName = json.optString("name") ?: ""
            val name = if (rawName.isBlank()) id else rawName
            val content: Element2? = when (type) {
                "qrcode" -> {
                    val text = config.optString("content") ?: ""
                    val errorCorrection = config.optString("error_correction") ?: "m"
                    // Short and long names map to one letter. Anything unknown becomes "m", and so
                    // does a letter missing from qrErrorLevels.
                    val level = when (errorCorrection.lowercase(Locale.ROOT)) {
                        "l", "low" -> "l"
                        "q", "quartile" -> "q"
                        "h", "high" -> "h"
                        else -> "m"
                    }
                    val safeLevel = if (TemplateEditorUtils.qrErrorLevels.contains(level)) level else "m"
                    val size = config.optFloat("canvas_size", 120f)
                    val color = config.optString("color") ?: "black"
                    val safeColor = if (TemplateEditorUtils.qrColors.contains(color)) color else "black"
                    val background = config.optString("background") ?: "transparent"
                    val safeBackground = if (TemplateEditorUtils.qrBackgrounds.contains(background)) background else "transparent"
                    QrCodeElement(text, safeLevel, size, safeColor, safeBackground)
                }
                "text" -> {
                    val font = config.getObject("font")
                    // font.size takes precedence over font_size. Either is rounded and raised to
                    // at least 1; for example 0.4 becomes 1 and 15.6 becomes 16. The size is null
                    // when neither is present.
                    val fontSize: Int? = if (font.opt("size") != null) {
                        val size = font.optFloat("size", 16f).roundToInt()
                        if (size < 1) 1 else size
                    } else if (config.opt("font_size") != null) {
                        val size = config.optFloat("font_size", 16f).roundToInt()
                        if (size < 1) 1 else size
                    } else {
                        null
                    }
                    val text = config.optString("content") ?: ""
                    val rawFontType = font.optString("type") ?: "system-defult"
                    val fontType = if (rawFontType.isBlank()) "system-defult" else rawFontType
                    val rawFontId = font.optString("id") ?: ""
                    val fontId = if (!rawFontId.isBlank()) rawFontId else null
                    val rawClip = font.optString("clip") ?: ""
                    val clip = if (!rawClip.isBlank()) rawClip else null
                    val hAlign = config.optString("h_align") ?: "left"
                    val vAlign = config.optString("v_align") ?: "top"
                    val color = config.optString("color") ?: "black"
                    // Spacing values are clamped to -50..200.
                    val letterSpacing = config.optFloat("letter_spacing", 0f).coerceIn(-50f, 200f)
                    val lineSpacing = config.optFloat("line_spacing", 0f).coerceIn(-50f, 200f)
                    TextElement(text, fontType, fontId, fontSize, clip, hAlign, vAlign, color, letterSpacing, lineSpacing)
                }
                "image" -> {
                    val src = config.optString("src") ?: ""
                    val lockAspectRatio = config.optBoolean("lock_aspect_ratio", true)
                    val scaleMode = config.optString("scale_mode") ?: "stretch"
                    val includedArray = config.optArray("included_colors")
                    // A missing array uses the default colours. An empty array gives an empty
                    // list. Unknown or repeated colours are dropped, keeping first-seen order.
                    val includedColors = if (includedArray == null) {
                        TemplateEditorUtils.defaultImageColors
                    } else {
                        buildList {
                            for (index in 0 until includedArray.length()) {
                                val color = includedArray.getString(index)
                                if (TemplateEditorUtils.imageColors.contains(color) && !contains(color)) {
                                    add(color)
                                }
                            }
                        }
                    }
                    val rawDithering = config.optString("dithering") ?: "atkinson"
                    // The long dithering name is stored under its short form; other names pass
                    // through unchanged.
                    val dithering = if (rawDithering == "jarvis_judice_ninke") "jarvis" else rawDithering
                    val brightness = config.optFloat("brightness", 0f).coerceIn(-100f, 100f)
                    val contrast = config.optFloat("contrast", 100f).coerceIn(0f, 200f)
                    val saturation = config.optFloat("saturation", 100f).coerceIn(0f, 200f)
                    // Threshold defaults to 128 and is clamped to 0..255.
                    val threshold = config.optInt(128, "threshold").coerceIn(0, 255)
                    // Diffusion may be given as a 0..1 fraction or as a percentage.
                    val rawDiffusion = config.optFloat("diffusion", 100f)
                    // Values up to 1 are read as a fraction and scaled to percent, larger ones as
                    // percent already. For example 0.25 becomes 25, 40 stays 40, 250 clamps to
                    // 100, and -0.5 becomes -50 and clamps to 0.
                    val diffusion = (if (rawDiffusion <= 1f) rawDiffusion * 100f else rawDiffusion).coerceIn(0f, 100f)
                    // Kotlin's % keeps the dividend's sign, so 360 is added before the second % to
                    // land in 0..359. For example -90 becomes 270 and 450 becomes 90.
                    val rotation = (config.optInt(0, "rotation_degrees") % 360 + 360) % 360
                    ImageElement(
                        src, lockAspectRatio, scaleMode, includedColors, dithering,
                        brightness, contrast, saturation, threshold, diffusion, rotation
                    )
                }
                "rectangle" -> {
                    val color = config.optString("color") ?: "black"
                    Rectangle(color)
                }
                else -> null
            }
            return TemplateEditorElementItem(id, path, type, name, x, y, width, height, children, content)
        }
    }
}

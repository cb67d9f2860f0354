/*
 * After cloud font downloads finish, refreshes the editor's font state and clears its download
 * progress. invoke switches into a FontSyncEditor context built from the editor and runs
 * refreshEditor with two boolean refs shared with the caller. The first ref decides whether local
 * fonts are rescanned. The second, together with applyToProject, decides whether vectors are
 * resolved and bitmaps loaded before an operation is queued.
 */
package app.feed

import app.core.AppHelpers
import app.editor.FontBundles
import app.editor.FontMode
import app.editor.NormalizedFontDraft
import app.editor.ProjectEditorViewModel
import app.editor.StoredFontFile
import app.editor.TemplateEditorUserFontDraft
import app.editor.TemplateEditorUserFontSummary
import app.editor.TemplateEditorUtils
import app.storage.StorageType
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import qbsg.top.template.editor.LibEditor
import r7.a_2
import r7.c_2

class FontSyncJob(
    private val changed: Ref.BooleanRef,
    private val editor: ProjectEditorViewModel,
    private val completed: Ref.BooleanRef,
    private val applyToProject: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** The cleanup TemplateEditorExportCoroutine runs after the downloads: refreshEditor. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        // Unit is returned whatever refreshEditor did, so the caller gets no result from this job.
        withContext(FontSyncEditor(editor)) { refreshEditor(editor, changed, completed, applyToProject) }
        return Unit
    }

    private suspend fun runUpdateTask(
        workMode: WorkMode,
        name: String,
        viewModel: TemplateMyProjectsViewModel,
    ) {
        // The value is read once, so the WorkHandler call and the project update both use the same
        // setting.
        val enabled = workMode.enabled
        // Any exception from setEnabled is caught. On success, the project keyed by workMode.key
        // gets workTaskEnabled and has workTaskReady reset to false. On failure, the exception
        // message, or a fixed fallback text, is written to uploadFailureMessage.
        runCatching {
            withContext(Dispatchers.Default) {
                WorkHandler.setEnabled(
                    unique = name,
                    tag = workMode.key,
                    enabled = enabled,
                )
            }
        }.onSuccess {
            viewModel.updateProject(workMode.key) {
                it.copy(
                    workTaskEnabled = enabled,
                    workTaskReady = false,
                )
            }
        }.onFailure { throwable ->
            viewModel.state.value =
                viewModel.state.value.copy(
                    uploadFailureMessage = throwable.message ?: "操作失败",
                )
        }
    }

    private suspend fun runOperation(
        vm: ProjectEditorViewModel,
        operation: SaveTileOp,
        action: () -> Boolean,
        flag: Boolean,
    ) {
        // The action runs on Dispatchers.Default, and a thrown exception counts as false. The
        // operation is queued, with a rerender, only when the action returns true.
        val ok =
            runCatching {
                withContext(Dispatchers.Default) {
                    action()
                }
            }.getOrElse { false }
        if (ok) {
            vm.enqueueOperation(
                operation = operation,
                rerenderRequired = true,
                emitNow = flag,
            )
        }
    }

    private suspend fun refreshEditor(
        vm: ProjectEditorViewModel,
        first: Ref.BooleanRef,
        second: Ref.BooleanRef,
        flag: Boolean,
    ) {
        // When this ref is false, scanning and bitmap loading are skipped, but the cleanup below
        // still runs.
        if (first.element) {
            vm.setElements(withContext(Dispatchers.Default) {
                FontHttpClient.scanLocalFonts()
            })
            // Bitmaps are loaded only when the second ref is set and the flag is true.
            if (second.element && flag) {
                val tasks =
                    withContext(Dispatchers.Default) {
                        ThemeUtils.resolveVectors()
                    }
                // An empty result skips both the bitmap load and the queued operation.
                if (tasks.isNotEmpty()) {
                    withContext(Dispatchers.Default) {
                        Result.loadBitmap(vm, tasks)
                    }
                    vm.enqueueOperation(
                        emitNow = false,
                    )
                }
            }
        }
        // Reached on every path, so fontJob is cleared, both download flags drop to false and the
        // progress text becomes empty.
        vm.fontJob = null
        vm.uiState.value =
            vm.uiState.value.copy(
                isDownloadingCloudFonts = false,
                isCloudFontDownloadCancelling = false,
                cloudFontDownloadProgressDetail = "",
            )
    }
}

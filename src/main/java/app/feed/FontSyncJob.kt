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

class FontSyncJob {
    /**
     * Toggles the scheduled work off the main thread. On success the task is marked not ready; on
     * failure only the error message in the state changes.
     */
    private suspend fun runUpdateTask(
        workMode: WorkMode,
        name: String,
        viewModel: TemplateMyProjectsViewModel,
    ) {
        val enabled = workMode.enabled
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
        // Any exception thrown by the action counts as a failed action.
        val ok =
            runCatching {
                withContext(Dispatchers.Default) {
                    action()
                }
            }.getOrElse { false }
        // The operation is enqueued only when the action reports success.
        if (ok) {
            vm.enqueueOperation(
                operation = operation,
                rerenderRequired = true,
                emitNow = flag,
            )
        }
    }

    private suspend fun saveUserFont(
        vm: ProjectEditorViewModel,
        draft: TemplateEditorUserFontDraft,
        flag: Boolean,
    ): Pair<TemplateEditorUserFontSummary?, List<TemplateEditorUserFontSummary>?> {
        // A null draft means both values in the result are null and nothing is written.
        val normalized = normalizeFontDraft(draft)
        val summary =
            normalized?.let {
                val bundle = buildFontBundle(it)
                AppHelpers.writeBytes(
                    StorageType.FILES,
                    FontBundles.fontBundlePath(it.id),
                    bundle,
                )
                TemplateEditorUserFontSummary(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    mode = it.mode,
                    defaultFontSize = it.defaultFontSize,
                    fileAliases = emptyList(),
                    isBuiltin = false,
                )
            }
        // With the flag off, the bundle is written but not extracted into the temp dir, and the
        // editor is not told about it.
        if (summary == null || !flag) {
            return summary to summary?.let { TemplateEditorUtils.listFontFiles() }
        }
        FontBundles.extractFontBundle(
            dstDir = vm.getTempDir(),
            fontId = summary.id,
        )
        // Under the lock, the native call is skipped once the editor is disposed or its handle is
        // 0.
        vm.editMutex.withLock {
            if (!vm.disposed && vm.editorHandle != 0L) {
                LibEditor.markFontDirty(
                    vm.editorHandle,
                    summary.id,
                )
            }
        }
        return summary to TemplateEditorUtils.listFontFiles()
    }

    private fun normalizeFontDraft(draft: TemplateEditorUserFontDraft): NormalizedFontDraft? {
        val name = draft.name.trim()
        val mode = draft.mode
        // Blank or whitespace-only names reject the whole draft.
        if (name.isBlank()) return null
        // Fixed mode keeps only the first file and needs a distinct, non-blank alias per file
        val files =
            when (mode) {
                FontMode.Fixed -> draft.files.take(1)
                FontMode.MCText -> draft.files
            }
        val normalizedFiles = files.mapNotNull { file ->
            val bytes =
                file.bytes.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            // A size of 0 or less becomes 1.
            val size = file.size.coerceAtLeast(1)
            val fileName =
                file.fileName.trim().ifBlank {
                    "${UUID.randomUUID()}.ttf"
                }
            val alias = file.alias.trim()
            // This return exits normalizeFontDraft, not just the mapNotNull lambda, so one blank
            // alias rejects the whole draft.
            if (mode == FontMode.Fixed && alias.isBlank()) {
                return null
            }
            StoredFontFile(
                id = UUID.randomUUID().toString(),
                alias = alias,
                size = size,
                fileName = fileName,
                bytes = bytes,
            )
        }
        if (normalizedFiles.isEmpty()) return null
        // For example, two files both aliased "a" reject the draft.
        if (
            mode == FontMode.Fixed &&
            normalizedFiles.map { it.alias }.toSet().size != normalizedFiles.size
        ) {
            return null
        }
        return NormalizedFontDraft(
            id = draft.id.ifBlank { UUID.randomUUID().toString() },
            name = name,
            description = draft.description.trim(),
            mode = mode,
            defaultFontSize =
                if (mode ==
                    FontMode.Fixed
                ) {
                    // In Fixed mode the default size comes from the single kept file, so the
                    // draft's own default size is ignored.
                    normalizedFiles.first().size
                } else {
                    draft.defaultFontSize.coerceAtLeast(1)
                },
            files = normalizedFiles,
        )
    }

    private fun buildFontBundle(normalized: NormalizedFontDraft): ByteArray {
        val config =
            c_2().apply {
                m(normalized.id, "id")
                m(normalized.name, "name")
                m(normalized.description, "description")
                m(normalized.mode.value, "mode")
                m(normalized.defaultFontSize, "default_size")
                m(
                    a_2().apply {
                        normalized.files.forEach { file ->
                            c.add(
                                c_2().apply {
                                    m(file.id, "id")
                                    m(file.alias, "alias")
                                    m(file.size, "size")
                                    m(file.fileName, "file_name")
                                    c_2.r(this)
                                },
                            )
                        }
                    },
                    "files",
                )
            }
        // The zip is closed by `use` before toByteArray, so the returned bytes hold a complete
        // archive.
        return ByteArrayOutputStream()
            .also { output ->
                ZipOutputStream(output).use { zip ->
                    zip.putNextEntry(ZipEntry("config.json"))
                    // Kotlin's toByteArray() encodes as UTF-8.
                    zip.write(config.toString().toByteArray())
                    zip.closeEntry()
                    // Entries are named by each file's random id, so they never clash with each
                    // other or with config.json.
                    normalized.files.forEach { file ->
                        zip.putNextEntry(
                            ZipEntry(file.id),
                        )
                        zip.write(file.bytes)
                        zip.closeEntry()
                    }
                }
            }.toByteArray()
    }

    private suspend fun refreshEditor(
        vm: ProjectEditorViewModel,
        first: Ref.BooleanRef,
        second: Ref.BooleanRef,
        flag: Boolean,
    ) {
        // Fonts are rescanned only when the first ref is set. Vector tasks also need the second
        // ref and the flag.
        if (first.element) {
            vm.setElements(withContext(Dispatchers.Default) {
                FontHttpClient.scanLocalFonts()
            })
            if (second.element && flag) {
                val tasks =
                    withContext(Dispatchers.Default) {
                        ThemeUtils.resolveVectors()
                    }
                // Nothing is loaded or enqueued when no vector tasks resolve.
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
        // This cleanup always runs, whether or not any refresh happened.
        vm.fontJob = null
        vm.uiState.value =
            vm.uiState.value.copy(
                canUndo = false,
                isSaveCancelling = false,
                saveProgressDetail = "",
            )
    }
}

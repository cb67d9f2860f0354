package app.firmware

import app.editor.ElementLoadCoroutine
import app.editor.ProjectEditorViewModel
import app.update.Dispatchers2
import http.FetchBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

internal class DownloadTask(
    private val manager: FirmwareManager,
    private val name: String,
    private val revision: Int,
) {
    suspend fun run() {
        // A failed fetch becomes null, so the name is still recorded in firmwareStatus, just with
        // no bytes.
        val publicKeyBytes = runCatching {
            withContext(Dispatchers.IO) {
                FetchBytes(urlFor(name))
            }
        }.getOrNull()

        // Only publish the result if no newer refresh has started meanwhile.
        if (revision == manager.revision) {
            manager.firmwareStatus.update { it + (name to publicKeyBytes) }
        }
        // This runs even when a stale result was dropped above.
        manager.upgradeState.update { RedoIconCache(name, it) }
    }

    suspend fun loadElement(editor: ProjectEditorViewModel, name: String, index: Int) {
        // An exception while loading counts as not loaded, so no operation is queued.
        val loaded = runCatching {
            withContext(Dispatchers2.background) {
                ElementLoadCoroutine(editor, name, index)
            }
        }.getOrDefault(false)

        if (loaded) {
            editor.enqueueOperation(notify = false)
        }
    }
}

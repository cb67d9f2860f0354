package app.firmware

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.util.Utils
import http.FetchBytes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Fetches one cover image (name is its URL) for FirmwareManager.ensurePreviewLoaded; revision is
 * the manager's revision when the fetch was asked for.
 */
internal class DownloadTask(
    private val revision: Int,
    private val manager: FirmwareManager,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A failed fetch becomes null, so the name is still recorded in firmwareStatus, just with
        // no bytes.
        val publicKeyBytes = runCatching {
            withContext(Dispatchers.IO) {
                FetchBytes(Utils.urlFor(name)).invoke(this)
            }
        }.getOrNull()
        // The screen draws ImageBitmaps: bytes that do not decode count as a failed fetch.
        val image: ImageBitmap? = publicKeyBytes?.let { bytes ->
            runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap() }.getOrNull()
        }

        // Only publish the result if no newer refresh has started meanwhile.
        if (revision == manager.revision) {
            manager.firmwareStatus.update { it + (name to image) }
        }
        // This runs even when a stale result was dropped above.
        manager.upgradeState.update { it - name }
    }

    /*
     * R8 merged this body into the class; it has no caller and ElementLoadCoroutine and
     * ProjectEditorViewModel.enqueueOperation exist nowhere in the code, so it stays as text only.
     *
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
     */
}

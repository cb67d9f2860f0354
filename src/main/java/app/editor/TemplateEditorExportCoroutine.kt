/*
 * Walks the cloud-font entries in order, gathering preview bytes for each from the editor, posting
 * a progress message into the editor's UI state, and then running ParseBytesLambda on those bytes
 * on the background dispatcher. Two shared flags record whether any run returned non-null and
 * whether the whole loop finished. Both flags go to FontSyncJob in the finally block, so that job
 * runs after success, cancellation or error alike.
 */
package app.editor

import app.ble.ui.ParseBytesLambda
import app.feed.FontSyncJob
import app.update.Dispatchers2
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class TemplateEditorExportCoroutine(
    private val items: ArrayList<TemplateEditorCloudFontEntry>,
    private val editor: ProjectEditorViewModel,
    private val reset: Boolean,
) {
    suspend fun CoroutineScope.export() {
        // Set to true once any entry's parse result is non-null; with two entries returning null
        // and then a value, it ends true.
        val changedCache = BooleanRef()
        // Starts false and is set to true only after every entry has been handled without an
        // exception.
        val failed = BooleanRef()
        try {
            for ((index, item) in items.withIndex()) {
                val bytes = editor.collectPreviewBytes(item, index, items.size)
                editor.uiState.value = editor.uiState.value.copy(
                    cloudFontDownloadProgressDetail = TemplateEditorUtils.fontSaveMessage(item, index, items.size),
                )
                // The bytes are handled off the calling thread, and the loop waits for this before
                // moving to the next entry.
                val result = withContext(Dispatchers2.background, ParseBytesLambda(bytes, null, 2))
                if (result != null) changedCache.element = true
            }
            // With an empty list the loop body never runs, so this flag becomes true while
            // changedCache stays false.
            failed.element = true
        } catch (e: CancellationException) {
            // Cancellation ends the job quietly once the cleanup below has run.
        } catch (e: Exception) {
            // Errors end the job quietly once the cleanup below has run.
        } finally {
            // NonCancellable lets this still suspend and finish when the scope has already been
            // cancelled.
            withContext(NonCancellable, FontSyncJob(changedCache, editor, failed, reset, null))
        }
    }
}

package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles bytes by kind: 0 imports them as a user font bundle and reloads the user font list, and
 * any other kind hands them (the rendered preview PNG; null when rendering failed) to the preview.
 */
internal class ByteLoadLambda(
    private val owner: ProjectEditorViewModel,
    private val data: ByteArray?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As a coroutine's block (EditorActionHandler kind 0 launches it). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        when (kind) {
            0 -> {
                // Parsing runs on the io dispatcher. The result pairs an optional font summary
                // with an optional font list (app.ble.ui.ParseBytesLambda mode 1).
                val parsed = withContext(Dispatchers.IO) {
                    val summary = data?.let { FontBundles.parseFontBundle(it) }
                    summary to (if (summary != null) FontBundles.listUserFonts() else null)
                }
                val parseResult = parsed.component1()
                val items = parsed.component2()
                // A null summary skips everything. A null list keeps the current elements but
                // still queues the operation.
                if (parseResult != null) {
                    if (items != null) {
                        owner.setUserFonts(items)
                    }
                    owner.requestRefresh(fullRefresh = false)
                }
            }
            else -> {
                // An empty array decodes to no image, so a failed render keeps the old one.
                owner.applyRenderedPreview(data ?: ByteArray(0))
            }
        }
    }
}

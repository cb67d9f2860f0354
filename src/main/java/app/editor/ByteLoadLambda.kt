package app.editor

import app.ble.ui.ParseBytesLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles bytes by kind: 0 parses them into editor elements, and any other kind sends them
 * straight to preview rendering.
 */
internal class ByteLoadLambda(
    private val owner: ProjectEditorViewModel,
    private val data: ByteArray,
    private val kind: Int,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                // Parsing runs on the io dispatcher. The result pairs an optional font summary
                // with an optional element list.
                val parsed = withContext(Dispatchers.IO, ParseBytesLambda(data, null, 1)) as Pair<TemplateEditorUserFontSummary?, List<TemplateEditorItem>?>
                val parseResult = parsed.component1()
                val items = parsed.component2()
                // A null summary skips everything. A null list keeps the current elements but
                // still queues the operation.
                if (parseResult != null) {
                    if (items != null) {
                        owner.setElements(items)
                    }
                    owner.enqueueOperation(null, false, false, null, null, 123)
                }
            }
            else -> {
                owner.renderPreview(data)
            }
        }
    }
}

package app.editor

/**
 * Bundles the flags and callbacks that control one editor refresh pass. The resolver gets the
 * refreshed ProjectInfo and the current TemplateEditorUiState and returns the path to select;
 * afterCurrentJsonWritten gets the refreshed project JSON (as PendingRenderCompletion holds it).
 */
data class RefreshRequest(
    val selectedPathResolver: (Any?, Any?) -> Any?,
    val clearDragState: Boolean,
    val updateHistory: Boolean,
    val afterCurrentJsonWritten: (Any?, Any?) -> Any?,
    val afterRefresh: () -> Unit,
    val canBeCoalesced: Boolean,
    val waitForRenderResult: Boolean
)

package app.editor

/**
 * Bundles the flags and callbacks that control one editor refresh pass.
 */
data class RefreshRequest(
    val selectedPathResolver: (List<TemplateEditorElementItem>, TemplateEditorElementItem?) -> String?,
    val clearDragState: Boolean,
    val updateHistory: Boolean,
    val afterCurrentJsonWritten: (Boolean, Boolean) -> Unit,
    val afterRefresh: () -> Unit,
    val canBeCoalesced: Boolean,
    val waitForRenderResult: Boolean
)

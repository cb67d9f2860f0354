package app.editor

/**
 * The selected element as the property panels see it: its normalised [path] and the [item] found
 * there (the dragged element when the path is the one being dragged, else the tree's; the root
 * when the path no longer resolves).
 */
data class TemplateEditorElementSnapshot(
    val path: String,
    val item: TemplateEditorElementItem,
)

/** The snapshot of [state]'s selection (ProjectEditorViewModel.snapshotState). */
fun toEditorSnapshot(state: TemplateEditorUiState): TemplateEditorElementSnapshot {
    val root = state.rootElement ?: emptyRoot()
    val path = (state.selectedElementPath ?: "").normalizePath()
    val dragged = state.elementDragState?.draggedElement?.takeIf { it.path == path }
    var current: TemplateEditorElementItem? = root
    for (segment in path.splitPath()) {
        current = current?.children?.firstOrNull { it.id == segment }
    }
    val item = dragged ?: current
    return if (item != null) TemplateEditorElementSnapshot(path, item) else TemplateEditorElementSnapshot("", root)
}

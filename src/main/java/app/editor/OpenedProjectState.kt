package app.editor

/**
 * customFonts is nullable with an unchecked element type, so readers must cast each item.
 */
data class OpenedProjectState(
    val projectInfo: ProjectInfo,
    val customFonts: List<*>?,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val hasUnsavedChanges: Boolean
)

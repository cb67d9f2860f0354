package app.editor

/**
 * customFonts is nullable (null: the fonts could not be listed).
 */
data class OpenedProjectState(
    val projectInfo: ProjectInfo,
    val customFonts: List<TemplateEditorUserFontSummary>?,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val hasUnsavedChanges: Boolean
)

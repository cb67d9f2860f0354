package app.editor

/** Editing state for a user-font definition. */
data class TemplateEditorUserFontDraft(
    val id: String,
    val name: String,
    val description: String,
    val mode: FontMode,
    val defaultFontSize: Int,
    val files: List<TemplateEditorUserFontFileDraft>,
)

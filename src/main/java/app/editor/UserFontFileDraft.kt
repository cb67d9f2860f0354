/*
 * Editable fields for a user font file before it is saved.
 */
package app.editor

data class TemplateEditorUserFontFileDraft(
    val alias: String = "",
    val size: Int = 16,
    val fileName: String = "",
    val bytes: ByteArray = ByteArray(0)
)

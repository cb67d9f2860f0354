/*
 * Describes a cloud font by id, name, optional description and url.
 */
package app.editor

data class TemplateEditorCloudFontEntry(
    val id: String,
    val name: String,
    val description: String?,
    val url: String,
)

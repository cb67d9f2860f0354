/*
 * Summarises a user font by id, name, description, mode, default size, clip aliases and cloud
 * flag.
 */
package app.editor

data class TemplateEditorUserFontSummary(
    val id: String,
    val name: String,
    val description: String,
    val mode: FontMode,
    val defaultFontSize: Int,
    val clipAliases: List<String>,
    val isCloud: Boolean,
)

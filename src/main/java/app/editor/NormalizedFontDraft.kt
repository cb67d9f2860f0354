/*
 * Immutable font record: id, name, description, mode, default size and stored files.
 */
package app.editor

data class NormalizedFontDraft(
    val id: String,
    val name: String,
    val description: String,
    val mode: FontMode,
    val defaultFontSize: Int,
    val files: List<StoredFontFile>
)

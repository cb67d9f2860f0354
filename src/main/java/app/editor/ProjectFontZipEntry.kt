/*
 * Holds one zip entry's name, display name and optional content bytes.
 */
package app.editor

internal data class ProjectFontZipEntry(
    val entryName: String,
    val displayName: String,
    val bytes: ByteArray?
)

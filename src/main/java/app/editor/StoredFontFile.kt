/*
 * Holds one stored font's id, alias, size, file name and raw file bytes together.
 */
package app.editor

data class StoredFontFile(
    val id: String,
    val alias: String,
    val size: Int,
    val fileName: String,
    val bytes: ByteArray,
)

package app.editor

/**
 * Groups one font's id and display name with the metadata of its files.
 */
internal data class ProjectFontZipBundle(
    val fontId: String,
    val fontName: String,
    val entries: List<FontFileMeta>
)

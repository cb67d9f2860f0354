package app.editor

/**
 * Groups one font's id and display name with the zip entries of its files (config.json first),
 * as ProjectStore.packProject writes them.
 */
internal data class ProjectFontZipBundle(
    val fontId: String,
    val fontName: String,
    val entries: List<ProjectFontZipEntry>
)

package app.editor

/**
 * One file of a user font as its config.json lists it (`files`: id, alias, size). The file itself
 * is stored under its id, next to config.json.
 */
data class FontFileMeta(
    val id: String,
    val alias: String,
    val size: Int,
)

package app.feed

/**
 * A template's canvas size as the server reports it (the JSON `size` object's w and h).
 */
data class ProjectSize(val width: Int, val height: Int)

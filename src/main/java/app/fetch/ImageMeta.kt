package app.fetch

/**
 * Progress of a cloud picture download: bytes received so far and the total (the last known total
 * when the server reports none).
 */
data class ImageMeta(val current: Long, val total: Long)

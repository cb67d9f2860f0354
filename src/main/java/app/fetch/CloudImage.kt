package app.fetch

/**
 * One picture of the cloud list ("云端预设"): its name on the server (also the file name under
 * images/cloud), its size in bytes, the bytes shown as its tile (the stored file once downloaded,
 * else the cached thumbnail; null until one is loaded), whether it is stored locally, and the
 * progress of a running download (null when none runs).
 */
data class CloudImage(
    val name: String,
    val size: Long,
    val thumbnail: ByteArray?,
    val isDownloaded: Boolean,
    val downloadProgress: ImageMeta?,
)

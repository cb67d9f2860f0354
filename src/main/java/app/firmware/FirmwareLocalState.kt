/*
 * Holds the local download state of one firmware file.
 */
package app.firmware

data class FirmwareLocalState(
    val name: String,
    val size: Long,
    val downloadedBytes: Long,
    val status: DownloadStatus,
    val error: String?,
    val remoteDownloadUrl: String?,
    val sha256: String?
) {
    fun progress(): Float {
        // A zero or negative size gives 0; for example, 150 of 100 bytes clamps to 1.
        if (size > 0L) {
            return (downloadedBytes.toDouble() / size).toFloat().coerceIn(0f, 1f)
        }
        return 0f
    }
}

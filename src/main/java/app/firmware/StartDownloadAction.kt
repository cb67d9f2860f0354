/*
 * Turns a state into the start of a download: it sets size and progress, sets DOWNLOADING, and
 * clears the error and sha256.
 */
package app.firmware

internal class StartDownloadAction(
    private val size: Long,
    private val downloadedBytes: Long,
    private val remoteDownloadUrl: String?
) : (FirmwareLocalState) -> FirmwareLocalState {
    override fun invoke(state: FirmwareLocalState): FirmwareLocalState = state.copy(
        size = size,
        downloadedBytes = downloadedBytes,
        status = DownloadStatus.DOWNLOADING,
        error = null,
        remoteDownloadUrl = remoteDownloadUrl ?: state.remoteDownloadUrl,
        sha256 = null
    )
}

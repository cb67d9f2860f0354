package app.firmware

/**
 * Where one firmware file stands locally (FirmwareLocalState.status): the catalog card shows a
 * download button for NOT_DOWNLOADED, progress for DOWNLOADING, a resume button for PAUSED (also
 * after a failed download, which keeps its error) and an open button for DOWNLOADED.
 */
enum class DownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    PAUSED,
    DOWNLOADED,
}

package app.firmware

import kotlin.jvm.internal.Ref

/**
 * The entry after a failed download: paused at the bytes kept on disk, with the error text shown
 * on the card; the total and URL are those of the failed run (a null URL keeps the previous one).
 * kind is the merged-lambda slot the callers pass (0).
 */
internal class FailDownloadAction(
    private val totalBytes: Ref.LongRef,
    private val url: String?,
    private val downloadedBytes: Long,
    private val error: String,
    @Suppress("unused") private val kind: Int,
) : (FirmwareLocalState) -> FirmwareLocalState {
    override fun invoke(state: FirmwareLocalState): FirmwareLocalState = state.copy(
        size = totalBytes.element,
        downloadedBytes = downloadedBytes,
        status = DownloadStatus.PAUSED,
        error = error,
        remoteDownloadUrl = url ?: state.remoteDownloadUrl,
    )
}

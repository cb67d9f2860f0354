package app.firmware

import kotlin.jvm.internal.Ref

class StateTransition(val holder: Ref.LongRef, val tag: String, val delayMillis: Long, val kind: Int) : Function1<FirmwareLocalState, FirmwareLocalState> {
    /**
     * Kind 0 marks the download paused, clears the error and stores tag as the remote URL. Any
     * other kind clears only the status. Both store delayMillis as downloadedBytes.
     */
    override fun invoke(it: FirmwareLocalState): FirmwareLocalState = when (kind) {
        0 -> it.copy(downloadedBytes = delayMillis, status = DownloadStatus.PAUSED, error = null, remoteDownloadUrl = tag)
        else -> it.copy(downloadedBytes = delayMillis, status = null)
    }
}

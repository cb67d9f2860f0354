package app.firmware

import kotlin.jvm.internal.Ref

class StateTransition(val holder: Ref.LongRef, val tag: String, val delayMillis: Long, val kind: Int) : Function1<FirmwareLocalState, FirmwareLocalState> {
    /**
     * Kind 0 marks the download paused, clears the error and stores tag as the remote URL, with
     * holder's total as the size (FirmwareUpdateTask's pause). Any other kind is a progress step
     * (ComposeLambda2 kind 1, the throttled download progress): status DOWNLOADING with holder's
     * total. Both store delayMillis as downloadedBytes.
     */
    override fun invoke(it: FirmwareLocalState): FirmwareLocalState = when (kind) {
        0 -> it.copy(size = holder.element, downloadedBytes = delayMillis, status = DownloadStatus.PAUSED, error = null, remoteDownloadUrl = tag)
        else -> it.copy(size = holder.element, downloadedBytes = delayMillis, status = DownloadStatus.DOWNLOADING)
    }
}

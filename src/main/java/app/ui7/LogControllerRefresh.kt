package app.ui7

/**
 * LogController's refresh (CanvasActionHandler's third action, launched in the controller's
 * scope). What the log panel reloads its lines from is in no file: the controller's buffer is
 * filled only through log() (SuspendDispatchLambda kind 10) and emptied by ActionCoroutine kind 6.
 */
@Suppress("UnusedReceiverParameter", "RedundantSuspendModifier")
internal suspend fun LogController.refresh() {
    throw IllegalStateException("not written: LogController.refresh (the source the log panel reloads from)")
}

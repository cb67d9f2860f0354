package app.operations

/**
 * ProfileBridge's ProfileOperations: profileinstaller's `ProfileInstaller.DiagnosticsCallback` as
 * `ProfileInstallReceiver.ResultDiagnostics` implements it (profileinstaller 1.4.0:
 * onDiagnosticReceived logs through LOG_DIAGNOSTICS, onResultReceived logs, then
 * `setResultCode(code)` on the receiver); R8 left the diagnostic form with no arguments.
 */
interface ProfileOperations {
    fun logCompressed()

    fun reportResult(code: Int, data: Any?)
}

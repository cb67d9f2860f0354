package app.ota

/**
 * The status of a BaseOtaState: RUNNING while SuotaManager streams, then SUCCESS or FAILED
 * (the same three names as app.ble.coroutine.TaskStatus).
 */
enum class OtaResultKind {
    RUNNING,
    SUCCESS,
    FAILED,
}

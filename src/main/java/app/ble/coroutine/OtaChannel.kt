package app.ble.coroutine

/**
 * The kind of a batch (ExecutionState.taskType). DispatchCoroutine maps the ordinals: 0 the
 * firmware upload, 1 the command list, 2 the activation batch (its name is a GUESS: no caller
 * names it).
 */
enum class OtaChannel {
    OTA,
    CMD,
    ACTIVATE,
}

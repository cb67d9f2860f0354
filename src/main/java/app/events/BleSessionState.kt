package app.events

/**
 * What a BLE session reports on its `status` flow (BleSessionFacade.getStatus()).
 * CommandSessionBase logs every CommandCompleted as "cmd: response", and queryScreenSize waits for
 * the one whose cmd is "ee" to read the screen size from its response hex ("23", "29" or "42").
 */
sealed class BleSessionState {
    /** The device answered `cmd` (the hex command as sent) with `response` (lowercase hex). */
    data class CommandCompleted(val cmd: String, val response: String) : BleSessionState()
}

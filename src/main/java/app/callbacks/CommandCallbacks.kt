package app.callbacks

import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.SettingItem

/**
 * The command list's add callback (FirmwareScreenContent variant 0 hands it to
 * ActionIcons.CommandToolbar with kind 4): the chosen command is appended to the state's
 * commands and the new list goes to onCommand, the screen's commands-changed callback. The
 * state's own list is never changed.
 */
internal class CommandCallbacks(
    val kind: Int,
    val onCommand: Function1<Any?, Any?>,
    val state: AdvancedSetupState,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a SettingItem, or the cast throws.
        val item = p1 as SettingItem
        onCommand.invoke(state.commands + item)
        return Unit
    }
}

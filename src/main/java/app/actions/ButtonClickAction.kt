package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.i18n.StringResources
import app.update.AppContainer
import kotlinx.coroutines.launch

/**
 * The click of app.ble.ui.BleCompositionLambda kind 0's text button, the log sheet's 发送 HEX 命令
 * dialog's 发送, remembered on the app container, the text and the read state: [text] is the sheet's
 * 发送失败：未选择设备, [firstState] the picked device addresses, [readState] the session manager's
 * send status, [secondState] the hex command and [thirdState] the dialog's flag. It sends the
 * command to each picked device's session (a refusal logged as 指令发送失败), logs [text] when
 * nothing is picked, and closes the dialog. GUESS: a click while a send runs does nothing (the
 * button reads the status only through this click).
 */
class ButtonClickAction(
    val appContainer: AppContainer,
    val text: String,
    val firstState: MutableState<*>,
    val readState: State<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (readState.value == true) return
        val manager = appContainer.epdSessionManager
        val targets = firstState.value as Set<String>
        if (targets.isEmpty()) {
            manager.logger(text)
            return
        }
        val command = (secondState.value as String).trim()
        val sessions = targets.mapNotNull { manager.epdSessions.value[it] }
        manager.scope.launch {
            // sendStatus is true until every picked device has answered or failed.
            manager._sendStatus.value = true
            try {
                for (session in sessions) {
                    // A device whose send fails or throws does not stop the sends to the others.
                    // A refused or failed send is logged, as the session's own command sequences do.
                    if (!runCatching { session.session.sendCommand(command) }.getOrDefault(false)) {
                        manager.logger(StringResources.format("指令发送失败: %s", command))
                    }
                }
            } finally {
                manager._sendStatus.value = false
            }
        }
        (thirdState as MutableState<Boolean>).value = false
    }
}

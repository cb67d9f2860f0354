package app.ble.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.i18n.StringResources
import app.update.AppContainer
import app.ui.compose.ComposeLambdas
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.launch

// The send-hex dialog of BleLogSheetContent: its title (ComposeLambdas 16), the effect that keeps
// the picked set to connected devices, and the send button. R8 had merged these bodies into classes
// no file holds (actions.SelectionSync, BleLogSingletons); they are written from the sheet's call
// sites and the dialog's strings. Its text slot is ComposeLambda3 kind 11.

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, body: @Composable () -> Unit) {
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

object BleLogSingletons {
    /** The dialog title 发送 HEX 命令 (ComposeLambdas 16). */
    @JvmField
    val sendDialogTitle: ComposableLambda = composableLambdaInstance(16, false, ComposeLambdas(16))
}


/**
 * The sheet's effect keyed on the connected addresses: a device that is no longer connected drops
 * out of the picked set.
 */
fun SelectionSync(selected: MutableState<Set<String>>, connected: Set<*>): suspend (Any?) -> Unit = {
    val kept = selected.value.filterTo(LinkedHashSet()) { it in connected }
    if (kept.size != selected.value.size) selected.value = kept
}

/**
 * Whole hex bytes, as the hex fields take them (the batch editor's 自定义 Hex, the log's 发送hex命令):
 * an even count of 0-9 / a-f, case ignored. The session refuses anything else.
 */
fun isHexCommand(text: String): Boolean =
    text.isNotEmpty() && text.length % 2 == 0 && text.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }

/**
 * The dialog's confirm button 发送: enabled while there is a command and a picked device and no
 * send is running. It sends the command to each picked device's session (a refusal logged as
 * 指令发送失败), logs 发送失败：未选择设备
 * when nothing is picked, and closes the dialog.
 */
class SendConfirmButton(
    val sendStatus: State<*>,
    val app: AppContainer,
    val noDeviceText: String,
    val canSend: Boolean,
    val selected: MutableState<Set<String>>,
    val hexText: MutableState<String>,
    val showDialog: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        emit(composer) {
            val sending = sendStatus.value == true
            TextButton(onClick = { send() }, enabled = canSend && !sending) {
                Text(StringResources.localized("发送"))
            }
        }
    }

    private fun send() {
        val manager = app.epdSessionManager
        val targets = selected.value
        if (targets.isEmpty()) {
            manager.logger(noDeviceText)
            return
        }
        val command = hexText.value.trim()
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
        showDialog.value = false
    }
}

package app.ble.ui

import androidx.compose.runtime.MutableState
import app.ui.compose.ComposeLambdas
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// The send-hex dialog of BleLogSheetContent: its title (ComposeLambdas 16), the effect that keeps
// the picked set to connected devices, and the send button. R8 had merged these bodies into classes
// no file holds (actions.SelectionSync, BleLogSingletons); they are written from the sheet's call
// sites and the dialog's strings. Its text slot is ComposeLambda3 kind 11; its confirm button is the
// first commit's BleCompositionLambda kind 0.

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
 * The dialog's confirm button, as BleLogSheetContent names it: the first commit's
 * BleCompositionLambda kind 0 (a TextButton enabled while there is a command and a picked device;
 * its click is app.actions.ButtonClickAction, its label ScreenComponentsKt.lambdaSlotAc).
 */
typealias SendConfirmButton = BleCompositionLambda

@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.i18n.localizedString
import app.ota.BaseOtaState
import app.ota.OtaResultKind

/** The OTA execution overlay's title (SettingsPageLambda kind 1). GUESS: the text. */
val lambdaSlot10: @Composable () -> Unit = { Text(localizedString("固件升级")) }

/** The label of the button that closes a finished upgrade (SettingsPageLambda kind 0). GUESS: the text. */
val lambdaSlot11: @Composable RowScope.() -> Unit = { Text(localizedString("完成")) }

/**
 * The BaseOtaExecution overlay: the top bar with its back chip (SettingsPageLambda kind 1), the
 * status card (OtaStatusContent) and, once the upgrade is no longer running, the button sheet
 * (kind 2). [onClose] leaves the overlay; the bar's chip and the button offer it only when finished.
 * GUESS: the card colours and the status line (the running step, the success time, the error).
 */
@Composable
fun OtaResultContent(state: BaseOtaState, onClose: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val (background, text) = when (state.status) {
        OtaResultKind.RUNNING -> colors.primaryContainer to colors.onPrimaryContainer
        OtaResultKind.SUCCESS -> colors.tertiaryContainer to colors.onTertiaryContainer
        else -> colors.errorContainer to colors.onErrorContainer
    }
    val tag = when (state.status) {
        OtaResultKind.RUNNING -> state.detail
        OtaResultKind.SUCCESS -> localizedString("升级成功 (%ss)", state.detail.removeSuffix("s"))
        else -> state.errorMsg.ifEmpty { state.detail }
    }
    Scaffold(
        topBar = { SettingsPageLambda(onClose, state, 1).invoke(currentComposer, 0) },
        bottomBar = { SettingsPageLambda(onClose, state, 2).invoke(currentComposer, 0) },
    ) { padding -> OtaStatusContent(background, state, text, tag).Content(padding) }
}

/**
 * The details under the status card: the first commit's ComposeBlockHolder kind 13 (目标设备, the
 * device's name and last step, the 升级中 / 成功 / 失败 badge, then the error when there is one).
 */
@Composable
internal fun OtaDetails(state: BaseOtaState) {
    app.ble.connection.ComposeBlockHolder(13, state).invoke(currentComposer, 0)
}

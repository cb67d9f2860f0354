package app.device.actions

import app.editor.ScreenContentLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activation.ActivationScreen
import androidx.compose.runtime.currentComposer
import app.ui.ActionButtonContent
import app.activation.ProvisionController
import app.activation.ProvisionState
import app.i18n.StringResources
import app.ota.BaseOtaSetupState
import app.ui.StateUpdateLambda
import app.widgets.ComposeWidgets
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.layout.RowScope
import app.i18n.localizedString

/**
 * The device panel's shared parts (QINGWU: SettingsScreens.SettingsDetails, PINGPING:
 * ClockScreens.TimeSettingsSection, which also reaches them as DefaultStyles.RecoveryWarningDialog /
 * HttpProgressSlot in its plain source).
 */
@Suppress("UNCHECKED_CAST")
object OtaDialogs {
    /**
     * The device panel below the device's phase: the device line (address, firmware), one card per
     * action group (each action a row: icon in its container colour, title, description; a click
     * runs it), then the firmware and activation card. Its compiled analogue is SetupContentAction
     * kind 1 (notice, OTA status text, the two buttons, 激活设备 with the code field, cancel and
     * activate). GUESS where the callers say
     * nothing: onPrimaryAction is the firmware upgrade button, showActivation / onShowActivation
     * (EpdViewModel.stopFlow / UploadViewModel.isConnected, the Boolean pair SectionContent hands
     * on) open and close the activation form, onSecondaryAction runs when it is cancelled, and the
     * upgrade button goes through otaWarningDialog(title, message, no exception, onPrimaryAction).
     */
    @Composable
    fun showOtaSetup(
        state: ProvisionState,
        controller: ProvisionController,
        otaSetupState: BaseOtaSetupState,
        groups: List<DeviceActionGroup>,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        otaWarningDialog: (String, String, Exception?, () -> Unit) -> Unit,
        deviceAddress: String,
        firmware: String?,
        showActivation: Boolean,
        onShowActivation: (Boolean) -> Unit
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(deviceAddress, style = MaterialTheme.typography.titleMedium)
            Text(
                StringResources.format("固件版本：%s", firmware ?: StringResources.format("未知")),
                style = MaterialTheme.typography.bodySmall
            )
            for (group in groups) {
                ComposeWidgets.TitleLambda(group.title) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (item in group.items) {
                            ActionRow(item)
                        }
                    }
                }
            }
            ComposeWidgets.TitleLambda(StringResources.localize("固件升级")) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val notice = StringResources.localize("固件升级请咨询客服后操作，更换固件需要收费才能激活使用")
                    Text(
                        notice,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The OTA status card shows only while there is a status text.
                    if (otaSetupState.text.isNotEmpty()) {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant
                        ) {
                            Text(otaSetupState.text, modifier = Modifier.padding(12.dp))
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The upgrade asks first: the caller's warning dialog, confirmed into onPrimaryAction.
                        Button(onClick = { otaWarningDialog(StringResources.localize("固件升级"), notice, null, onPrimaryAction) }, modifier = Modifier.weight(1f)) {
                            Text(StringResources.localize("固件升级"))
                        }
                        OutlinedButton(onClick = { onShowActivation(!showActivation) }, modifier = Modifier.weight(1f)) {
                            Text(StringResources.localize("激活设备"))
                        }
                    }
                    if (showActivation) {
                        ActivationForm(state, controller, onShowActivation, onSecondaryAction, deviceAddress, firmware)
                    }
                }
            }
        }
    }

    /**
     * 激活设备 (SetupContentAction kind 1's form): the code field and 激活, then 获取激活码 and
     * cancel. The field and 激活 are the first commit's app.editor.ScreenContentLambda kind 1: the
     * typed code lives in the provision state's status flow (the field writes it through
     * ProvisionValueCallback(0, state)); its progress flow holds the last activation error, shown
     * under the field in the error colour; 激活 (primaryContainer, enabled once a code is typed) is
     * StateUpdateLambda kind 11 (the controller sends the code while not busy; success clears the
     * error, failure stores it).
     */
    @Composable
    private fun ActivationForm(
        state: ProvisionState,
        controller: ProvisionController,
        onShowActivation: (Boolean) -> Unit,
        onCancel: () -> Unit,
        deviceAddress: String,
        firmware: String?
    ) {
        val codeFlow = state.mutableStatus() as MutableStateFlow<Any?>
        val code = codeFlow.collectAsState()
        val error = (state.mutableProgress() as MutableStateFlow<Any?>).collectAsState()
        val busy = remember { mutableStateOf(false) }
        Text(StringResources.localize("激活设备"), style = MaterialTheme.typography.titleSmall)
        ScreenContentLambda(state, true, controller, busy, code, (code.value as? String).orEmpty().isNotEmpty(), error)
            .invoke(currentComposer, 0)
        // 获取激活码: the account's activation dialog (J13); its code fills the field, 激活 sends it.
        val showCodeDialog = remember { mutableStateOf(false) }
        TextButton(onClick = { showCodeDialog.value = true }) { ActionButtonContent(13) }
        if (showCodeDialog.value) {
            // The first commit's compiled dialog (ActivationScreen.ActivationDialog).
            ActivationScreen.ActivationDialog(
                deviceAddress,
                firmware.orEmpty(),
                { codeFlow.value = it },
                { obtained ->
                    codeFlow.value = obtained
                    StateUpdateLambda(controller, state, busy, mutableStateOf(obtained))()
                    showCodeDialog.value = false
                },
                { showCodeDialog.value = false },
                currentComposer,
                0,
            )
        }
        OutlinedButton(onClick = { onShowActivation(false); onCancel() }, modifier = Modifier.fillMaxWidth()) {
            Text(StringResources.localize("取消"))
        }
    }

    // The first commit's row (ScreenComposablesKt.InfoRow) draws each action.
    @Composable
    private fun ActionRow(item: DeviceActionItem) {
        app.ui9.InfoRow(item.title, item.description ?: "", item.icon, item.containerColor.value.toLong(), item.contentColor.value.toLong(), item.onClick, Modifier, currentComposer, 0)
    }

    /**
     * 残影模式: 标准 (mode 0) or 低残影 (mode 1). Picking one hands its mode to onSelect; dismissing
     * (or 取消) runs onDismiss.
     */
    @Composable
    fun showOptionDialog(onDismiss: () -> Unit, onSelect: (Int) -> Unit) {
        val modes = listOf(StringResources.localize("标准"), StringResources.localize("低残影"))
        // The dialog and its rows are the first commit's BleScreens.PickerDialog and RadioOption
        // (restarted through app.ui.ParamForwardLambda); no mode is marked as picked.
        val options: @Composable () -> Unit = {
            Column {
                modes.forEachIndexed { mode, label ->
                    val text: @Composable () -> Unit = { Text(label) }
                    app.ui.BleScreens.RadioOption(mode, 0, { onSelect(mode) }, asFunction2(text), currentComposer, false)
                }
            }
        }
        app.ui.BleScreens.PickerDialog(-1, 0, { onDismiss() }, asFunction2(options), currentComposer, true)
    }

    /** A composable lambda as the app.functions.Function2 the restart lambdas hold. */
    private fun asFunction2(content: @Composable () -> Unit): app.functions.Function2 {
        @Suppress("UNCHECKED_CAST")
        val body = (content as Any) as (Any?, Any?) -> Any?
        return app.functions.Function2 { composer, changed -> body(composer, changed) }
    }

    /**
     * The label of an OTA notice's text button (app.ui.ToolbarItemLambda kind 18: the button runs
     * its action). GUESS: the word; no file holds it and no caller in the program makes that kind.
     */
    @JvmField
    val NoticeContent: @Composable RowScope.() -> Unit = { Text(localizedString("我知道了")) }

    /** The activation code field's label (app.editor.ScreenContentLambda kind 1): 激活码, as the form had it. */
    @JvmField
    val DismissButtonContent: @Composable () -> Unit = { Text(localizedString("激活码")) }

    /** The activation form's 激活 button's label (app.editor.ScreenContentLambda kind 1). */
    @JvmField
    val ItemRowContent: @Composable RowScope.() -> Unit = { Text(localizedString("激活")) }
}

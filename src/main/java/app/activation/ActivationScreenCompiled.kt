@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.i18n.localizedString
import app.update.AppContainer
import login.LoggedIn
import login.LoginState

/**
 * The activation dialog in the compiled form its first-commit pieces call (the object the
 * compiler made of its file): [ActivationDialog] lays out the material3 AlertDialog whose confirm
 * buttons and form are the first commit's ContentLambda kinds 0 and 1 and whose dismiss button is
 * ProvisionContent kind 0; the button and field label lambdas below are the ones those pieces read.
 * ActivationScreen.kt's plain ActivationDialog is a second form of the same dialog (its status
 * texts and record check are taken from it here).
 */
object ActivationScreen {
    /** Ready: the confirm button (ContentLambda kind 0): the first commit's app.ui.ComposableSingletons kind 4 (获取激活码). */
    @JvmField
    val titleContent: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(4))

    /** ActivationResult: the outlined button that copies the code: ComposableSingletons kind 5 (a copy icon and 复制). */
    @JvmField
    val subtitleContent: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(5))

    /** ActivationResult: the filled button that activates with the code, the plain form's label. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text(localizedString("激活")) }

    /** LoadError: reloads the firmware list: ComposableSingletons kind 7 (重试). */
    @JvmField
    val iconContent: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(7))

    /**
     * ActivateError: back to the form (phase Ready): ComposableSingletons kind 8 (返回), the label
     * after kinds 4 to 7 (获取激活码, 复制, 执行激活, 重试), the order of this dialog's buttons.
     */
    @JvmField
    val dividerContent: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(8))

    /** The MAC field's label, the plain form's. */
    @JvmField
    val listContent: @Composable () -> Unit = { Text("MAC") }

    /** The provider field's label. GUESS: the plain form's 固件提供商. */
    @JvmField
    val selectLabelContent: @Composable () -> Unit = { Text(localizedString("固件提供商")) }

    /** The model field's label. GUESS: the plain form's 固件型号. */
    @JvmField
    val secondSelectLabelContent: @Composable () -> Unit = { Text(localizedString("固件型号")) }

    /**
     * The dismiss button once a code is shown (ProvisionContent kind 0): ComposableSingletons kind 9
     * (完成), the label after the confirm button's kinds 4 to 8 (GUESS: by the kinds' order, the
     * dismiss tested first).
     */
    @JvmField
    val errorContent: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(9))

    /**
     * The dismiss button of the form and the error phases: ComposableSingletons kind 10 (取消, the
     * plain form's word), after kind 9 (GUESS: by the kinds' order).
     */
    @JvmField
    val footerContent: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(10))

    /**
     * 激活设备's code dialog for the device [macAddress] (its colons dropped, upper case, as the
     * field's first value) whose firmware is [deviceName] (its provider is chosen when a model of
     * that id is listed). The firmware list loads first (LayoutRun, LoadError with 重试); in the
     * form (Ready) the account's points, the provider and model menus, the MAC and a status card
     * (the plain form's texts: what this activation costs, from the device's activation record);
     * 获取激活码 runs ActivateAction (FetchingCode, then ActivationResult with the code handed to
     * [onCodeObtained], or ActivateError); with the code, 复制 copies it and 激活 hands it to
     * [onActivate]. [onDismiss] closes it. Its restart is the first commit's restart lambda,
     * ProvisionScreenContent kind 0.
     */
    @JvmStatic
    fun ActivationDialog(
        macAddress: String,
        deviceName: String,
        onCodeObtained: Function1<String, Unit>,
        onActivate: Function1<String, Unit>,
        onDismiss: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1463427611)
        val body: @Composable () -> Unit = {
            val scope = rememberCoroutineScope()
            val clipboard = LocalClipboardManager.current
            val authState by AppContainer.instance.auth.state.collectAsState()
            val reloadKey = remember { mutableStateOf(0) }
            val phase = remember { mutableStateOf<LoadState>(LayoutRun) }
            val provOptions = remember { mutableStateOf(emptyList<ProvOption>()) }
            val normalizedMac = remember(macAddress) { macAddress.replace(":", "").trim().uppercase() }
            val macInput = rememberSaveable { mutableStateOf(normalizedMac) }
            val selectedProvId = rememberSaveable { mutableStateOf("") }
            val selectedOptionId = rememberSaveable { mutableStateOf("") }
            val providerMenuExpanded = remember { mutableStateOf(false) }
            val modelMenuExpanded = remember { mutableStateOf(false) }
            val queryingActivation = remember { mutableStateOf(false) }
            val hasActivationRecord = remember { mutableStateOf<Boolean?>(null) }
            val requiredPoints = remember { mutableStateOf<Int?>(null) }

            val selectedProv = provOptions.value.firstOrNull { it.id == selectedProvId.value }
            val selectedFw = selectedProv?.firmwares?.firstOrNull { it.id == selectedOptionId.value }
            val balance = (authState as? LoggedIn)?.userInfo?.points
            val canFetch = authState is LoggedIn || authState is LoginState.Checking ||
                AppContainer.instance.auth.repo.getUserToken().isNotBlank()
            val listLoadFailedTitle = localizedString("固件列表加载失败")
            val loadFailedText = localizedString("加载失败，请稍后重试")
            val fetchFailedText = localizedString("获取失败，请稍后重试")
            val statusText = when {
                !canFetch -> localizedString("请先在设置中登录账号")
                selectedProv == null -> localizedString("请选择固件提供商")
                selectedFw == null -> localizedString("请选择固件型号")
                macInput.value.isBlank() -> localizedString("请输入设备MAC地址")
                queryingActivation.value -> localizedString("正在查询激活记录...")
                hasActivationRecord.value == true -> localizedString("该设备已有激活记录，本次不消耗积分")
                hasActivationRecord.value == false ->
                    localizedString("该设备无激活记录，本次将消耗 %s 积分", requiredPoints.value ?: selectedFw.points)
                else -> localizedString("本次激活预计消耗 %s 积分", selectedFw.points)
            }

            // The device's activation record for the chosen model (what the status card says).
            LaunchedEffect(macInput.value, selectedProvId.value, selectedOptionId.value, canFetch) {
                hasActivationRecord.value = null
                requiredPoints.value = null
                if (!canFetch || macInput.value.isBlank() || selectedProvId.value.isBlank() ||
                    selectedOptionId.value.isBlank()
                ) return@LaunchedEffect
                queryingActivation.value = true
                val result = AppContainer.instance.ownerRemote.queryActivation(selectedProvId.value, selectedOptionId.value, macInput.value)
                if (result is ProvResult.Success) {
                    hasActivationRecord.value = result.data.activated
                    requiredPoints.value = result.data.points
                }
                queryingActivation.value = false
            }

            // The firmware list, again after each 重试 (StateResetAction2 kind 11 counts reloadKey up):
            // the first commit's loadFirmwareTasks (FirmwareTask.kt), which preselects the provider
            // and model the activation catalog gives for deviceName.
            LaunchedEffect(reloadKey.value) {
                loadFirmwareTasks(listLoadFailedTitle, deviceName, loadFailedText, phase, selectedProvId, selectedOptionId, provOptions)
            }

            val copyCode: (String) -> Unit = remember(clipboard) { { code -> clipboard.setText(AnnotatedString(code)) } }
            val confirmButton = rememberComposableLambda(
                -1463427612, true,
                ContentLambda(
                    scope, selectedProvId, selectedOptionId, macInput, onCodeObtained, fetchFailedText, canFetch, phase,
                    copyCode, onActivate, reloadKey,
                ),
            )
            val form = rememberComposableLambda(
                -1463427613, true,
                ContentLambda(
                    phase, balance, canFetch, macInput, selectedProv, providerMenuExpanded, provOptions, selectedProvId,
                    selectedOptionId, modelMenuExpanded, statusText,
                ),
            )
            val dismissButton = rememberComposableLambda(-1463427614, true, ProvisionContent(onDismiss, phase, 0))
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = compose.asComposable(confirmButton),
                dismissButton = compose.asComposable(dismissButton),
                title = { Text(localizedString("固件关联")) },
                text = compose.asComposable(form),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        // The first commit's restart lambda, ProvisionScreenContent kind 0, re-runs it (through the
        // form below); the callbacks go in under the names it casts them to.
        val codeObtained = onCodeObtained as? app.functions.Function1 ?: app.functions.Function1 { onCodeObtained(it as String) }
        val activate = onActivate as? app.functions.Function1 ?: app.functions.Function1 { onActivate(it as String) }
        val dismiss = onDismiss as? app.functions.Action ?: app.functions.Action { onDismiss() }
        restart.endRestartGroup()?.updateScope { c, _ ->
            ProvisionScreenContent(macAddress, deviceName, codeObtained, activate, dismiss, changed, 0).invoke(runtime.Composer(c), 0)
        }
    }

    /**
     * [ActivationDialog] in the form ProvisionScreenContent kind 0 calls it: the callbacks under
     * the first commit's names for function types (each a Kotlin function type too) and the
     * composer wrapper runtime.Composer.
     */
    @JvmStatic
    fun ActivationDialog(
        macAddress: String,
        deviceName: String,
        onCodeObtained: app.functions.Function1,
        onActivate: app.functions.Function1,
        onDismiss: app.functions.Action,
        composer: runtime.Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        ActivationDialog(
            macAddress, deviceName, onCodeObtained as Function1<String, Unit>, onActivate as Function1<String, Unit>,
            onDismiss as Function0<Unit>, composer.real, changed,
        )
        composer.sync()
    }
}

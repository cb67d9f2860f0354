package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import login.LoggedIn
import login.LoginState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.DispatchLambda
import app.ble.connection.GattCoroutine
import app.flows.ValueTarget
import app.ble.coroutine.ActivateDeviceCommand
import app.ble.ui.isHexCommand
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.CustomHexCommand
import app.ble.coroutine.FontAndGhosting
import app.ble.coroutine.ParkingPlateCommand
import app.ble.coroutine.PartialRefresh
import app.ble.coroutine.SetupViewModel
import app.i18n.localizedString
import app.update.AppContainer
import kotlinx.coroutines.launch

/**
 * The picked firmware: its name, size and checksum, or 未选择固件; a tap picks a file. The card's
 * body is the first commit's ComposableBlockLambda mode 0 (folder icon, texts, chevron; its row
 * runs [onPick]), shown as picked once a file name is set.
 */
@Composable
internal fun FirmwareFileCard(stats: AdvancedSetupState, onPick: () -> Unit) {
    val picked = stats.firmwareFileName.isNotEmpty()
    // GUESS: primaryContainer once picked (mode 0's texts are then onPrimaryContainer), else the default.
    val colors = if (picked) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    Card(Modifier.fillMaxWidth(), colors = colors) {
        ComposableBlockLambda(onPick, picked, stats).invoke(currentComposer, 0)
    }
}

/**
 * 批量激活: the "MAC后六位 激活码" lines the batch sends (SetupViewModel.scanInput), their count,
 * and 获取激活码, the dialog that fetches codes from the server into those lines.
 */
@Composable
internal fun ActivationCodesPanel(session: SetupViewModel) {
    val showFetch = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = session.scanInput.value,
            onValueChange = { DispatchLambda(6, session).invoke(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(localizedString("激活码列表")) },
            supportingText = { Text(localizedString("格式：MAC后六位 激活码（一行一条）")) },
            minLines = 3,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(localizedString("共 %s 条", session.parsePairs().size), Modifier.weight(1f))
            OutlinedButton(onClick = { showFetch.value = true }) { ActionButtonContent(14) }
        }
    }
    if (showFetch.value) FetchCodesDialog(session) { showFetch.value = false }
}

/**
 * 获取激活码: the first commit's batch activation form (ActivationListContent: the account's points,
 * the provider and model menus over the server's firmware list, the MACs, all twelve digits, one a
 * line, and the status line) with its button (ContentStateLambda kind 0: 激活 runs DeviceTaskLambda
 * kind 0, which takes each MAC's code, the points spent, into the batch's list; 完成 closes; 重试
 * loads the list again; 返回 goes back to the form). The status line says what the server asks for
 * the batch (RunActivationJob: count and points), as the device's activation dialog does.
 */
@Composable
private fun FetchCodesDialog(session: SetupViewModel, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val authState by AppContainer.instance.auth.state.collectAsState()
    val state = remember { mutableStateOf<Any?>(EmptyContent.INSTANCE) }
    val reload = remember { mutableIntStateOf(0) }
    val providers = remember { mutableStateOf<Any?>(emptyList<BatchActivationProviderOption>()) }
    val providerId = remember { mutableStateOf<Any?>("") }
    val firmwareId = remember { mutableStateOf<Any?>("") }
    val providerMenu = remember { mutableStateOf<Any?>(false) }
    val modelMenu = remember { mutableStateOf<Any?>(false) }
    val macText = remember { mutableStateOf<Any?>("") }
    val checking = remember { mutableStateOf(false) }
    val check = remember { mutableStateOf<BatchActivationCheckInfo?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val macs = (macText.value as String).lines().map { line -> line.filter { it.isLetterOrDigit() }.uppercase() }.filter { it.isNotEmpty() }
    @Suppress("UNCHECKED_CAST")
    val provider = (providers.value as List<BatchActivationProviderOption>).firstOrNull { it.optionId == providerId.value }
    // GUESS: as the device's dialog, a stored token counts as signed in while the account loads.
    val canFetch = authState is LoggedIn || authState is LoginState.Checking || AppContainer.instance.auth.repo.getUserToken().isNotBlank()
    val loadFailed = localizedString("加载失败，请稍后重试")
    // The list's load (CoroutineTaskLambda kind 0) and, on each 重试 (ContentStateLambda kind 0's
    // StateCounter over reload), the same load again (GattCoroutine kind 2, LatestCollector kind 15).
    LaunchedEffect(Unit) {
        CoroutineTaskLambda(loadFailed, state, providers, providerId, firmwareId, null, 0).invoke(null)
    }
    LaunchedEffect(Unit) {
        GattCoroutine(reload, ValueTarget(loadFailed, providers, providerId, firmwareId), state, null, 2).invoke(this)
    }
    val fetchFailed = localizedString("获取失败，请稍后重试")
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(providerId.value, firmwareId.value, macs, canFetch) {
        RunActivationJob(canFetch, macs, fetchFailed, checking, check, error, providerId as MutableState<String>, firmwareId as MutableState<String>).invoke(this)
    }
    // GUESS: the status line's words, after the device's activation dialog.
    val footer = when {
        !canFetch -> localizedString("请先在设置中登录账号")
        provider == null -> localizedString("请选择固件提供商")
        firmwareId.value == "" -> localizedString("请选择固件型号")
        macs.isEmpty() -> localizedString("请输入设备MAC地址")
        checking.value -> localizedString("正在查询激活记录...")
        error.value != null -> error.value!!
        check.value != null -> localizedString("共 %s 台，已有激活记录 %s 台，本次将消耗 %s 积分", check.value!!.count, check.value!!.activatedCount, check.value!!.points)
        else -> ""
    }
    val points = (authState as? LoggedIn)?.userInfo?.points
    AlertDialog(
        onDismissRequest = onDismiss,
        title = batchText(4),
        text = {
            // The compiled body reads its composer through runtime.ComposerImpl.
            ActivationListContent(
                state, points, canFetch, macs.size, provider, providerMenu, providers, providerId, firmwareId, modelMenu, macText, footer,
            ).invoke(runtime.ComposerImpl(currentComposer), 0)
        },
        confirmButton = {
            ContentStateLambda(session, macs, providerId, firmwareId, scope, canFetch, macs.size, onDismiss, state, reload).invoke(currentComposer, 0)
        },
        // GUESS: ActionButtonContent row 18, the 取消 after the fetch's own words (14 获取激活码, 15-17 完成 / 重试 / 返回).
        dismissButton = { TextButton(onClick = onDismiss) { ActionButtonContent(18) } },
    )
}

/**
 * 批量命令: the hint, the command chips and the add menu (ContentColumnLayout, FirmwareScreenContent
 * variant 0), and the editor each kind of command opens: a chip's 编辑 or the add menu raises one
 * of five flags (StateFlagSetter, StateSetter), the editor's confirm hands the command to
 * SubmitHandler or RequestDispatcher, which replace the edited index or append.
 */
@Composable
internal fun CommandListPanel(stats: AdvancedSetupState, onChange: Function1<Any?, Any?>) {
    // The list a drag reorders (DeviceListSource 0 reads it when the drag ends): the current commands.
    val localItems = remember { mutableStateOf<Any?>(stats.commands) }.apply { value = stats.commands }
    val activeIndex = remember { mutableStateOf<Any?>(-1) }
    val previewIndex = remember { mutableStateOf<Any?>(-1) }
    val positions = remember { mutableStateMapOf<Any?, Any?>() }
    val dragOffset = remember { mutableStateOf<Any?>(androidx.compose.ui.geometry.Offset.Zero) }
    val editIndex = remember { mutableStateOf<Any?>(-1) }
    val parking = remember { mutableStateOf<Any?>(false) }
    val font = remember { mutableStateOf<Any?>(false) }
    val partial = remember { mutableStateOf<Any?>(false) }
    val hex = remember { mutableStateOf<Any?>(false) }
    val activate = remember { mutableStateOf<Any?>(false) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(localizedString("点击命令块可查看/编辑/删除，长按拖拽改变顺序，最后记得添加刷新屏幕"), style = MaterialTheme.typography.bodySmall)
        ContentColumnLayout(stats, onChange, localItems, activeIndex, previewIndex, positions, dragOffset, editIndex, parking, font, partial, hex, activate)
            .invoke(currentComposer, 1)
    }
    val edited = (editIndex.value as Int).let { stats.commands.getOrNull(it) }
    val close = { flag: MutableState<Any?> -> { flag.value = false; editIndex.value = -1 } }
    if (parking.value == true) {
        BleScreens.MobileInputField((edited as? ParkingPlateCommand)?.phone ?: "", close(parking), SubmitHandler(editIndex, onChange, stats, parking, 1), currentComposer, 0)
    }
    for ((flag, kind) in listOf(hex to 0, activate to 2)) {
        if (flag.value != true) continue
        val text = remember { mutableStateOf<Any?>((edited as? CustomHexCommand)?.hex ?: (edited as? ActivateDeviceCommand)?.code ?: "") }
        val value = text.value as String
        val isHex = isHexCommand(value)
        // The confirm button is the first commit's ContentLambda: kind 0 hands the hex on in lower
        // case, the other kind the activation code as typed.
        val confirm: @Composable () -> Unit = {
            ContentLambda(SubmitHandler(editIndex, onChange, stats, flag, kind), isHex, text, if (kind == 0) 0 else 1).invoke(currentComposer, 0)
        }
        EditorDialog(if (kind == 0) { { Text(localizedString("自定义 Hex")) } } else batchText(7), isHex, close(flag), { SubmitHandler(editIndex, onChange, stats, flag, kind).invoke(value) }, confirm) {
            OutlinedTextField(value, { text.value = it.trim() }, label = { Text(localizedString(if (kind == 0) "指令内容" else "激活码")) })
            ByteCountHint(value.isNotEmpty() && !isHex, isHex, text).invoke(currentComposer, 0)
        }
    }
    if (font.value == true) {
        val fontIndex = remember { mutableIntStateOf((edited as? FontAndGhosting)?.font ?: 0) }
        val lowGhosting = remember { mutableStateOf<Any?>((edited as? FontAndGhosting)?.lowGhosting ?: false) }
        AlertDialog(
            onDismissRequest = close(font),
            title = batchText(3),
            text = {
                Column {
                    Text(localizedString("字体"))
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        listOf("默认", "字体1", "字体2", "字体3").forEachIndexed { i, name ->
                            FilterChip(fontIndex.intValue == i, { fontIndex.intValue = i }, { Text(localizedString(name)) })
                        }
                    }
                    Text(localizedString("残影模式"))
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        listOf("标准", "低残影").forEachIndexed { i, name ->
                            FilterChip((lowGhosting.value == true) == (i == 1), { lowGhosting.value = i == 1 }, { Text(localizedString(name)) })
                        }
                    }
                }
            },
            confirmButton = { ComposeLambda3(RequestDispatcher(editIndex, onChange, stats, font, 0), fontIndex, lowGhosting, 3).invoke(currentComposer, 1) },
            // GUESS: ActionButtonContent row 8, the 取消 beside the confirm's row 7.
            dismissButton = { TextButton(onClick = close(font)) { ActionButtonContent(8) } },
        )
    }
    if (partial.value == true) {
        val black = remember { mutableStateOf<Any?>((edited as? PartialRefresh)?.isBlack ?: true) }
        val level = remember { mutableFloatStateOf(((edited as? PartialRefresh)?.depth ?: 8).toFloat()) }
        AlertDialog(
            onDismissRequest = close(partial),
            title = batchText(6),
            text = {
                Column {
                    Text(localizedString("颜色通道"))
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        listOf("黑色", "红色").forEachIndexed { i, name ->
                            FilterChip((black.value == true) == (i == 0), { black.value = i == 0 }, { Text(localizedString(name)) })
                        }
                    }
                    Text(localizedString("等级") + " " + level.floatValue.toInt())
                    Slider(level.floatValue, { level.floatValue = it }, valueRange = 1f..15f, steps = 13)
                }
            },
            confirmButton = { ComposeLambda3(RequestDispatcher(editIndex, onChange, stats, partial, 1), black, level, 4).invoke(currentComposer, 1) },
            // GUESS: ActionButtonContent row 12, the 取消 beside the confirm's row 11.
            dismissButton = { TextButton(onClick = close(partial)) { ActionButtonContent(12) } },
        )
    }
}

/** A title or label of the batch dialogs: app.action.FirmwareScreenContent's text of [kind]. */
internal fun batchText(kind: Int): @Composable () -> Unit = { app.action.FirmwareScreenContent(kind).invoke(currentComposer, 0) }

/** A command editor: [title], its fields, 确认 (enabled when [valid]) running [onConfirm], 取消 running [onDismiss]. */
@Composable
internal fun EditorDialog(
    title: @Composable () -> Unit,
    valid: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    confirmButton: (@Composable () -> Unit)? = null,
    fields: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { fields() } },
        // GUESS: ActionButtonContent rows 4 / 5, the table's other 确认 / 取消 pair.
        confirmButton = confirmButton ?: { TextButton(onClick = onConfirm, enabled = valid) { ActionButtonContent(4) } },
        dismissButton = { TextButton(onClick = onDismiss) { ActionButtonContent(5) } },
    )
}

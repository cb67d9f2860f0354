package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.localizedString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.SettingItem
import app.ble.coroutine.TaskState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.selectable

/** BLE screens' composables, called with an explicit composer (compiled form). */
object BleScreens {
    /**
     * The parking-plate phone field's label (PhoneFieldContent kind 0): 手机号码, the singleton
     * composable lambda app.action.FirmwareScreenContent kind 2.
     */
    @JvmField
    val phoneLabel: androidx.compose.runtime.internal.ComposableLambda =
        composableLambdaInstance(-1270813540, false, app.action.FirmwareScreenContent(2))

    /**
     * The batch activation form's field labels (ActivationListContent): 固件提供商, 固件型号 and
     * 待获取 MAC完整12位（一行一个）, the singleton composable lambdas app.action.FirmwareScreenContent
     * kinds 8, 9 and 10 (the labels the written form used).
     */
    @JvmField
    val composableLambda14: androidx.compose.runtime.internal.ComposableLambda =
        composableLambdaInstance(-1032469471, false, app.action.FirmwareScreenContent(8))

    @JvmField
    val composableLambda15: androidx.compose.runtime.internal.ComposableLambda =
        composableLambdaInstance(-1032469470, false, app.action.FirmwareScreenContent(9))

    @JvmField
    val composableLambda16: androidx.compose.runtime.internal.ComposableLambda =
        composableLambdaInstance(-1032469469, false, app.action.FirmwareScreenContent(10))

    /** An int state set to [value] (the list drag's dragged index, app.ui3.dropDragLoop). */
    @JvmStatic
    fun setIntState(state: androidx.compose.runtime.MutableState<Int>, value: Int) {
        state.value = value
    }

    /**
     * The batch screen's concurrency slider: how many devices are connected at once, 1 to 8;
     * [onChange] gets the chosen count. IndexedItemContent kind 0 re-runs it on recomposition.
     */
    @JvmStatic
    fun MaxConnectionSlider(value: Int, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1915385393)
        val body: @Composable () -> Unit = {
            Column {
                Text(localizedString("最大同时连接数") + ": " + value)
                Slider(
                    value = value.toFloat(),
                    onValueChange = CallbackWrapper(0, onChange) as (Float) -> Unit,
                    valueRange = 1f..8f,
                    steps = 6,
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(IndexedItemContent(value, changed, onChange) as (Composer, Int) -> Unit)
    }

    /**
     * One entry of the device screen's overflow menu (ComposableBlock kinds 1 and 2, the
     * "特殊功能" / "设备管理" sections; DisplayModeListContent kind 0, "显示模式"): a menu item with
     * the command's icon and label. [onClick] is the caller's DismissCallback / ValueForwarder,
     * which closes the menu and runs the command.
     */
    @JvmStatic
    fun CommandLabel(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, onClick: Function0<Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DropdownMenuItem(
                text = { Text(label) },
                onClick = { onClick.invoke() },
                leadingIcon = { androidx.compose.material3.Icon(icon, contentDescription = null) },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** An editor's new command (SubmitHandler, RequestDispatcher): the list with [item] appended goes to [onSubmit]. */
    @JvmStatic @JvmName("addCommand")
    internal fun addCommand(onSubmit: Function1<Any?, Any?>, state: AdvancedSetupState, item: SettingItem) {
        onSubmit.invoke(state.commands + item)
    }

    /** An editor's changed command: the list with [item] at [index] goes to [onSubmit]; the state's own list stays. */
    @JvmStatic @JvmName("replaceCommand")
    internal fun replaceCommand(onSubmit: Function1<Any?, Any?>, state: AdvancedSetupState, index: Int, item: SettingItem) {
        onSubmit.invoke(state.commands.toMutableList().also { it[index] = item })
    }

    /**
     * The batch screen's start button (BatchUpgradeContent): its content is DeviceButtonLambda (the
     * [icon], the tab's [label] with the number of selected devices); [onClick] starts the batch while [enabled].
     */
    @JvmStatic
    fun ToggleTile(enabled: Boolean, selectedCount: Int, label: String, icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: Function0<Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Button(onClick = { onClick.invoke() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                // The first commit's content: icon, 8 dp, the label with the count (GUESS: shown while a device is selected).
                DeviceButtonLambda(icon, selectedCount > 0, label, selectedCount).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** A failed task's card in the batch task list (ListItemComposable kind 0). */
    @JvmStatic
    fun FailedTaskItem(task: TaskState, modifier: Modifier, composer: Composer, changed: Int) =
        taskCard(task, modifier, 1, composer, changed, 0)

    /** A running task's card in the batch task list (ListItemComposable kind 1). */
    @JvmStatic
    fun RunningTaskItem(task: TaskState, modifier: Modifier, composer: Composer, changed: Int) =
        taskCard(task, modifier, 0, composer, changed, 1)

    /** A finished task's card in the batch task list (ListItemComposable's other kind). */
    @JvmStatic
    fun SuccessTaskItem(task: TaskState, modifier: Modifier, composer: Composer, changed: Int) =
        taskCard(task, modifier, 2, composer, changed, 2)

    /**
     * One card of the batch task list: a full-width rounded surface in the status's container
     * color (RetryStatusContent's texts use the matching on-container colors: primary for running,
     * error for failed, tertiary for done) holding RetryStatusContent's body for [contentKind] (0
     * running, 1 failed, other done). GUESS: the shape and the colors' roles; the first commit has
     * only the calls and the content.
     */
    private fun taskCard(task: TaskState, modifier: Modifier, contentKind: Int, composer: Composer, changed: Int, role: Int) {
        val restart = composer.startRestartGroup(-1338117104 + role)
        val content = composableLambdaInstance(-1338117004 + contentKind, true, RetryStatusContent(task, contentKind))
        val body: @Composable () -> Unit = {
            val scheme = MaterialTheme.colorScheme
            val container: Color = when (contentKind) {
                0 -> scheme.primaryContainer
                1 -> scheme.errorContainer
                else -> scheme.tertiaryContainer
            }
            @Suppress("UNCHECKED_CAST")
            Surface(
                modifier = modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = container,
                content = (content as Any) as @Composable () -> Unit,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        // Recomposed through the first commit's restart lambda (ModifierDispatchLambda: role 0 the
        // failed card, 1 the running one, 2 the finished one).
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ModifierDispatchLambda(task, modifier, changed, role) as (Composer, Int) -> Unit)
    }

    /**
     * A one-line caption in [color] (raw Color bits) with the theme's labelSmall style, as the
     * InfoTextContent bodies draw their labels (GUESS: the style). InfoTextContent kind 0 re-runs
     * it on recomposition.
     */
    @JvmStatic
    fun ColoredCaption(text: String, color: Long, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1071870711)
        val body: @Composable () -> Unit = {
            Text(text, color = Color(color.toULong()), style = MaterialTheme.typography.labelSmall)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(InfoTextContent(0, text, color) as (Composer, Int) -> Unit)
    }

    /**
     * A code's input field in compiled form: [value] edited through [onChange], under [label], with
     * [placeholder] while empty and [supporting] below it; the keyboard's done key runs [onAction].
     * ReselectLambda kind 1 re-runs it on recomposition. GUESS: which of the four texts is which and
     * that the action is the done key (no file holds its body).
     */
    @JvmStatic
    fun CodeInputField(value: String, label: String, placeholder: String, supporting: String, onChange: Function1<Any?, Any?>, onAction: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1735618309)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.OutlinedTextField(
                value = value,
                onValueChange = { onChange.invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                placeholder = { Text(placeholder) },
                supportingText = if (supporting.isNotEmpty()) ({ Text(supporting) }) else null,
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done),
                keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { onAction.invoke() }),
                singleLine = true
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ReselectLambda(value, label, placeholder, supporting, onChange, onAction, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A switch row with five actions (ReselectLambda kind 0 re-runs it on recomposition): a switch
     * whose change goes to [onChange] (the new value), then one text button for each of [onFirst]
     * to [onFifth]. GUESS: all of it (no file holds its body or calls it; the flags its restart
     * passes mark the five actions as lambdas without captures and give no checked value, so the
     * switch keeps its own), and the words of the switch and the buttons.
     */
    @JvmStatic
    fun ToggleSwitchRow(
        onChange: Function1<Any?, Any?>, onFirst: Function0<Any?>, onSecond: Function0<Any?>, onThird: Function0<Any?>,
        onFourth: Function0<Any?>, onFifth: Function0<Any?>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1151407327)
        val body: @Composable () -> Unit = {
            val checked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
            Column(Modifier.fillMaxWidth()) {
                androidx.compose.foundation.layout.Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    Text(localizedString("启用"), Modifier.weight(1f)) // GUESS
                    androidx.compose.material3.Switch(
                        checked = checked.value,
                        onCheckedChange = { checked.value = it; onChange.invoke(it) },
                    )
                }
                androidx.compose.foundation.layout.FlowRow(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // GUESS: the five buttons' words.
                    listOf("连接" to onFirst, "断开" to onSecond, "同步" to onThird, "重置" to onFourth, "删除" to onFifth).forEach { (word, action) ->
                        androidx.compose.material3.TextButton(onClick = { action.invoke() }) { Text(localizedString(word)) }
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ReselectLambda(onChange, onFirst, onSecond, onThird, onFourth, onFifth, 0) as (Composer, Int) -> Unit)
    }

    /**
     * A section with a [title] label above its [content] (GUESS: the layout; like
     * FileListKt.FilterSection, a title then the content). ComposeLaunchAction kind 0 re-runs it on recomposition.
     */
    @JvmStatic
    fun LabeledSection(title: String, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1416403178)
        val body: @Composable () -> Unit = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                // GUESS: the content runs with the column as its ColumnScope receiver (as
                // FilterSection's content runs in its row).
                @Suppress("UNCHECKED_CAST")
                compose.asComposable<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content).invoke(this)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposeLaunchAction(title, content, changed, 0) as (Composer, Int) -> Unit)
    }

    // The four text buttons' labels of app.ui.ToolbarItemLambda kinds 0 to 3 (each a TextButton
    // running its action). GUESS: all four words; no file holds them and no caller in the program
    // makes those kinds, so no screen tells what each button does.
    @JvmField
    val composableLambda29: @Composable RowScope.() -> Unit = { Text(localizedString("连接")) }

    @JvmField
    val composableLambda23: @Composable RowScope.() -> Unit = { Text(localizedString("断开")) }

    @JvmField
    val composableLambda25: @Composable RowScope.() -> Unit = { Text(localizedString("重试")) }

    @JvmField
    val composableLambda32: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }
    /**
     * The batch screen's setup section (ScanScreen's list ends with it; app.ui9.ScreenContentLambda's
     * second form restarts it): the firmware-file heading (ContentLambda2 kind 7) and the
     * upgrade / command / activation tabs (BatchUpgradeContent), then the dialog of devices with no
     * activation code (取消勾选并继续 drops them from the selection and runs the rest).
     * GUESS: the roles of the callbacks, in BatchUpgradeContent's order: run the upgrade, the
     * concurrency, run the activation, run the commands, pick the firmware, the commands' change,
     * and the addresses to deselect.
     */
    @JvmStatic @JvmName("FirmwareSetupPanel")
    internal fun FirmwareSetupPanel(
        setup: AdvancedSetupState,
        session: app.ble.coroutine.SetupViewModel,
        onRunOta: Function0<Any?>,
        onMaxConcurrentChange: Function1<Any?, Any?>,
        onRunActivation: Function0<Any?>,
        onRunCmd: Function0<Any?>,
        onPickFirmware: Function0<Any?>,
        onCommandsChange: Function1<Any?, Any?>,
        onDeselectAddresses: Function1<Any?, Any?>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1409164380)
        val body: @Composable () -> Unit = {
            val tab = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
            val missing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(emptyList<String>()) }
            val showMissing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
            Column(modifier) {
                ContentLambda2(7, setup).invoke(androidx.compose.runtime.currentComposer, 0)
                BatchUpgradeContent(
                    setup, onMaxConcurrentChange, onRunOta, session, onRunActivation, onRunCmd, tab,
                    onPickFirmware, onCommandsChange, missing, showMissing,
                ).invoke(androidx.compose.runtime.currentComposer, 1)
            }
            if (showMissing.value == true) {
                @Suppress("UNCHECKED_CAST")
                val addresses = missing.value as List<String>
                val close = { showMissing.value = false }
                androidx.compose.material3.AlertDialog(
                    onDismissRequest = close,
                    title = batchText(5),
                    text = {
                        Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                            Text(localizedString("以下 %s 台设备未找到激活码，请检查输入：", addresses.size))
                            addresses.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                            Text(localizedString("可取消勾选这些设备后继续运行剩余设备。"), style = MaterialTheme.typography.bodySmall)
                        }
                    },
                    // 取消勾选并继续 is the first commit's ActionButtonContent row 3.
                    confirmButton = {
                        androidx.compose.material3.TextButton(onClick = {
                            close()
                            onDeselectAddresses(addresses.toSet())
                            onRunActivation()
                        }) { ActionButtonContent(3) }
                    },
                    // GUESS: ActionButtonContent row 6, the one 取消 of rows 4-12 without a 确认 beside it, as this
                    // dialog confirms with row 3.
                    dismissButton = { androidx.compose.material3.TextButton(onClick = close) { ActionButtonContent(6) } },
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            app.ui9.ScreenContentLambda(setup, session, onRunOta, onMaxConcurrentChange, onRunActivation, onRunCmd, onPickFirmware,
                onCommandsChange, onDeselectAddresses, modifier, changed) as (Composer, Int) -> Unit,
        )
    }

    // The confirm buttons' label of app.ui.ContentLambda: kind 0 the batch editor's 自定义 Hex dialog
    // (its hex handed on in lower case), the other kind its 激活设备 code dialog. GUESS: 确认, the
    // word the batch editor's other dialogs confirm with; no file holds them.
    @JvmField
    val toggleButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("确认")) }

    @JvmField
    val alternateToggleButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("确认")) }

    /**
     * A radio row: [label] beside a RadioButton that [selected] marks; a tap on the row or the
     * button runs [onClick]. [index] is the option's place in its list (the row's key). Draws the
     * 残影模式 dialog's rows (OtaDialogs.showOptionDialog); app.ui.ParamForwardLambda kind 0 re-runs
     * it on recomposition. GUESS: the layout, that of the dialog's rows before.
     */
    @JvmStatic
    fun RadioOption(index: Int, changed: Int, onClick: Function0<Any?>, label: app.functions.Function2, composer: Composer, selected: Boolean) {
        val restart = composer.startRestartGroup(1406279214)
        val body: @Composable () -> Unit = {
            androidx.compose.runtime.key(index) {
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier.fillMaxWidth()
                        .selectable(selected = selected, onClick = { onClick.invoke() })
                        .padding(vertical = 8.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.RadioButton(selected = selected, onClick = { onClick.invoke() })
                    compose.asComposable<@Composable () -> Unit>(label).invoke()
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ParamForwardLambda(index, selected, label, onClick, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The 残影模式 picker: while [visible], an AlertDialog titled 残影模式 whose text is [options]
     * (the RadioOption rows) and whose 取消 (or a dismiss) runs [onDismiss]. [selected] is the
     * picked option's index (-1 for none), the options' key. OtaDialogs.showOptionDialog draws
     * through it; app.ui.ParamForwardLambda kind 1 re-runs it on recomposition.
     */
    @JvmStatic
    fun PickerDialog(selected: Int, changed: Int, onDismiss: Function0<Any?>, options: app.functions.Function2, composer: Composer, visible: Boolean) {
        val restart = composer.startRestartGroup(-1868046917)
        val body: @Composable () -> Unit = {
            if (visible) {
                androidx.compose.material3.AlertDialog(
                    onDismissRequest = { onDismiss.invoke() },
                    title = { Text(localizedString("残影模式")) },
                    text = { androidx.compose.runtime.key(selected) { compose.asComposable<@Composable () -> Unit>(options).invoke() } },
                    confirmButton = {},
                    dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss.invoke() }) { Text(localizedString("取消")) } },
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ParamForwardLambda(visible, selected, options, onDismiss, changed) as (Composer, Int) -> Unit)
    }
    /**
     * The empty scan list's line (the batch screen's row under the bar, while no device shows):
     * what the scan found none of, NRF- devices while [nrfOnly] (the name filter) is on, any
     * device otherwise; nothing while not [visible]. BooleanToggleAction re-runs it on
     * recomposition. GUESS: what the second flag gates (the row draws it only for an empty list).
     */
    @JvmStatic
    fun EmptyDeviceList(nrfOnly: Boolean, visible: Boolean, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1129472311)
        val body: @Composable () -> Unit = {
            if (visible) {
                Text(localizedString(if (nrfOnly) "没有扫描到NRF-开头的设备" else "没有扫描到任何设备"))
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(BooleanToggleAction(changed, nrfOnly, visible) as (Composer, Int) -> Unit)
    }

    /**
     * A batch's run page over the batch screen (MultiModeContent kind 0, while a batch is shown):
     * the back key runs [onBack] (ActionThunk kind 1: the run's 完成 once it is idle), and
     * ActionIcons.ActionIconRow draws the page on [listState] (MainScreenKt.rememberIconSet), with
     * [onCancel] as 取消其余排队任务, [onBack] as 完成 and [onClose] as 重试失败. GUESS: which of the
     * page's actions the two are (BleScanScreen hands them on as 取消其余排队任务 and 重试失败).
     */
    @JvmStatic
    fun OtaExecutionPanel(
        run: app.ble.coroutine.ExecutionState,
        onBack: Function0<Any?>,
        onCancel: Function0<Any?>,
        onClose: Function0<Any?>,
        listState: androidx.compose.foundation.lazy.LazyListState,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.activity.compose.BackHandler { onBack.invoke() }
            @Suppress("UNCHECKED_CAST")
            ActionIcons.ActionIconRow(
                run, onCancel as () -> Unit, onBack as () -> Unit, onClose as () -> Unit, listState,
                androidx.compose.runtime.currentComposer, 0,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The batch (SUOTA) screen, 高级模式's body: ScanScreen through the first commit's
     * BleScreenContent kind 0, whose firmware row sets a remembered flag (StateSetter kind 2), and
     * over it (MultiModeContent kind 0, by AppSession) while a batch is shown ([run]) its run page
     * in place of the list (BleScreens.OtaExecutionPanel: [onCancelQueued] 取消其余排队任务,
     * [onFinish] 完成 / back, [onRetryFailed] 重试失败), else while the flag is set the caller's
     * [firmwarePicker] slot (the file picker), handed the flag's drop (StateSetter kind 1). The last
     * run and the last AppSession shown are kept in states (SuspendDispatchLambda kinds 0 and 1),
     * which MultiModeContent reads. The callbacks are ScanScreen's, in its order (BleScreenContent
     * kind 0 hands them on), the firmware pick replaced by the flag. ScreenContentInvoker re-runs
     * it on recomposition. GUESS: the order of the five trailing actions (back, the scan error's
     * 去授权 / 开启蓝牙, then the run page's three) and what the flag opens; no file shows BleScanScreen's body.
     */
    @JvmStatic @JvmName("BleScanScreen")
    internal fun BleScanScreen(
        setup: AdvancedSetupState,
        run: app.ble.coroutine.ExecutionState?,
        error: qbsg.top.ble.data.BleException?,
        session: app.ble.coroutine.SetupViewModel?,
        onScan: Function0<Any?>,
        onFilterToggle: Function0<Any?>,
        onToggleSelect: Function1<Any?, Any?>,
        onSelectAll: Function1<Any?, Any?>,
        onClearAll: Function0<Any?>,
        onCommandsChange: Function1<Any?, Any?>,
        onRunOta: Function0<Any?>,
        onRunCmd: Function0<Any?>,
        onRunActivation: Function0<Any?>,
        onDeselectAddresses: Function1<Any?, Any?>,
        onMaxConcurrentChange: Function1<Any?, Any?>,
        onBack: Function0<Any?>,
        onResolveError: Function0<Any?>,
        onCancelQueued: Function0<Any?>,
        onFinish: Function0<Any?>,
        onRetryFailed: Function0<Any?>,
        firmwarePicker: androidx.compose.runtime.internal.ComposableLambda,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val restart = composer.startRestartGroup(-1580318845)
        val body: @Composable () -> Unit = {
            val picking = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
            val shown = if (run != null) AppSession.OtaExecution else if (picking.value == true) AppSession.FirmwarePicker else null
            val lastRun = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.ble.coroutine.ExecutionState?>(null) }
            val lastShown = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<AppSession?>(null) }
            @Suppress("UNCHECKED_CAST")
            if (run != null) androidx.compose.runtime.LaunchedEffect(run, block = SuspendDispatchLambda(run, lastRun, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            @Suppress("UNCHECKED_CAST")
            if (shown != null) androidx.compose.runtime.LaunchedEffect(shown, block = SuspendDispatchLambda(shown, lastShown, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            if (shown != AppSession.OtaExecution) {
                BleScreenContent(
                    setup, error, onScan, onFilterToggle, onToggleSelect, onSelectAll, onClearAll, picking,
                    onCommandsChange, onRunOta, onRunCmd, onRunActivation, onDeselectAddresses, session, onBack,
                    onResolveError, onMaxConcurrentChange,
                ).invoke(androidx.compose.runtime.currentComposer, 0)
            }
            if (shown != null) {
                MultiModeContent(shown, firmwarePicker, picking, lastShown, lastRun, onFinish, onCancelQueued, onRetryFailed)
                    .invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ScreenContentInvoker(
                setup, run, error, session, onScan, onFilterToggle, onToggleSelect, onSelectAll, onClearAll,
                onCommandsChange, onRunOta, onRunCmd, onRunActivation, onDeselectAddresses, onMaxConcurrentChange,
                onBack, onResolveError, onCancelQueued, onFinish, onRetryFailed, firmwarePicker, changed, changed1,
            ) as (Composer, Int) -> Unit,
        )
    }
    /**
     * A group header of the batch task list (StatusHeaderLambda through SpecFactory.Scaffold: 运行中 /
     * 完成 / 失败): the first commit's TitledContentLambda kind 0 (a dot and the group's [icon] in
     * its [tint], over "[title] ([count])") on the list's surface, which the header keeps while the
     * items scroll under it. TitledContentLambda kind 1 re-runs it on recomposition. GUESS: the
     * surface around the body.
     */
    @JvmStatic
    fun HintText(title: String, count: Int, tint: Long, icon: androidx.compose.ui.graphics.vector.ImageVector, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-229413058)
        val content = compose.ComposableLambdaKt.rememberComposableLambda(-1471925466, TitledContentLambda(tint, icon, title, count), restart)
        val body: @Composable () -> Unit = {
            Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface, content = (content as Any) as @Composable () -> Unit)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(TitledContentLambda(title, count, tint, icon, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The batch command list's 停车牌 editor (the parking-plate command): the phone number it opens
     * with ([label], the edited command's or empty) in PhoneFieldContent kind 0 under
     * FirmwareScreenContent's title 1; 确认, while the number is 11 digits, hands it to [onSelect]
     * (the list's SubmitHandler 1), 取消 and a dismiss run [onClick]. ActionContent kind 0 re-runs
     * it on recomposition. GUESS: which screen it is, by its name and shape (a text, a dismiss and
     * a (String) callback, as its sibling kind, the 语言 dialog): the program's one phone-number
     * input; ActionContent's x(385) marks its third value static at the call, which the list's
     * SubmitHandler is not.
     */
    @JvmStatic
    fun MobileInputField(label: String, onClick: Function0<Any?>, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1379052646)
        val body: @Composable () -> Unit = {
            val phone = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(label) }
            val valid = (phone.value as String).let { it.length == 11 && it.all(Char::isDigit) }
            EditorDialog(batchText(1), valid, { onClick.invoke() }, { onSelect.invoke(phone.value) }) {
                PhoneFieldContent(valid, phone, 0).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ActionContent(label, onSelect, onClick, changed) as (Composer, Int) -> Unit)
    }
}

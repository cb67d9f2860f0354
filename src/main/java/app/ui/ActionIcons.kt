package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import settings.PaletteStyle
import settings.ThemeMode
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.CalendarModeItem
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.TaskStatus
import app.layout.ScreenLayoutHolder
import app.ble.coroutine.FontColorItem
import app.ble.coroutine.ImageModeItem
import app.ble.coroutine.InvertModeItem
import app.ble.coroutine.RefreshScreenItem
import app.ble.coroutine.SettingItem
import app.ble.coroutine.SetupViewModel
import app.ble.coroutine.TimeModeItem
import app.ble.coroutine.TimeSyncItem
import app.i18n.StringResources

/**
 * The command-list pieces of the advanced setup screen, drawn inside FirmwareScreenContent's
 * FlowRow (variant 0). Both take the caller's composer: the body is a composable lambda run with
 * it.
 */
object ActionIcons {
    // The labels of the batch activation panel's button (app.ui.ContentStateLambda kind 0), by the
    // panel's state: ready to submit (激活), a code obtained (完成, its callback), the list failed
    // to load (重试, the reload counter) and the activation failed (返回, back to the form).
    // The last three are the first commit's ActionButtonContent rows 15 / 16 / 17 (完成 / 重试 /
    // 返回, in the order the panel tests its states), between row 14 (the panel's 获取激活码) and
    // row 18 (the dialog's 取消) (GUESS: by the words and the rows' order). The first is a plain
    // word (GUESS): no row or kind shows it.
    @JvmField
    val readyButtonContent: @Composable RowScope.() -> Unit = { Text(app.i18n.localizedString("激活")) }

    @JvmField
    val codeButtonContent: @Composable RowScope.() -> Unit = { ActionButtonContent(15) }

    @JvmField
    val loadErrorButtonContent: @Composable RowScope.() -> Unit = { ActionButtonContent(16) }

    @JvmField
    val activateErrorButtonContent: @Composable RowScope.() -> Unit = { ActionButtonContent(17) }


    /** Writes a Boolean into a state holder (the callers' shared helper for flag writes). */
    @JvmStatic
    fun setBooleanValue(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /** Writes an index into a state holder (StateFlagSetter selects the edited command with it). */
    @JvmStatic
    fun setIndexValue(state: MutableState<in Int>, index: Int) {
        state.value = index
    }

    /** AnimatedContentLambda's batch tabs: 0 the firmware file (a tap runs [onStart], the file picker). */
    @JvmStatic
    internal fun ListPage(model: AdvancedSetupState, onStart: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FirmwareFileCard(model, onStart) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** 1: the activation code list of [session]. */
    @JvmStatic
    internal fun EditPage(@Suppress("UNUSED_PARAMETER") model: AdvancedSetupState, session: SetupViewModel, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ActivationCodesPanel(session) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** 2: the command list, whose changes go to [onChange]. */
    @JvmStatic
    internal fun AddPage(model: AdvancedSetupState, onChange: (Any?) -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CommandListPanel(model, onChange as Function1<Any?, Any?>) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * One command of the list: a chip with the command's title. active marks the item being
     * dragged (selected look), preview the item it would be dropped on (primary border). A click
     * opens a menu with "编辑" (only when onEdit is given, i.e. for the five command types that
     * have an editor) and "删除" (onDelete removes the item).
     */
    @JvmStatic
    fun CommandItem(
        item: SettingItem,
        active: Boolean,
        preview: Boolean,
        modifier: Modifier,
        onEdit: Function0<Any?>?,
        onDelete: Function0<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1803620537)
        val body: @Composable () -> Unit = { CommandItemContent(item, active, preview, modifier, onEdit, onDelete) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        // Recomposed through the first commit's restart lambda (ComposeBlockLambda kind 0, which
        // names this row SettingItemRow).
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposeBlockLambda(item, active, preview, modifier, onEdit, onDelete, 0) as (Composer, Int) -> Unit)
    }

    /**
     * The "add" chip after the list. Its menu adds the commands that need no input straight
     * through onAdd; the other five entries run the actions that open their editors (parking
     * plate, HEX command, activation, font and ghosting, partial refresh).
     */
    @JvmStatic
    fun CommandToolbar(
        onAdd: Function1<Any?, Any?>,
        onParkingPlate: Function0<Any?>,
        onCustomHex: Function0<Any?>,
        onActivate: Function0<Any?>,
        onFont: Function0<Any?>,
        onPartialRefresh: Function0<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            CommandToolbarContent(onAdd, onParkingPlate, onCustomHex, onActivate, onFont, onPartialRefresh)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * One settings row (SettingsRowLambda 3 to 5): the settings screen's iconListItem (app.ui9,
     * AboutScreen.kt) with the caller's composer. `default` bits: 8 enabled, 16 visible, 32
     * trailing; a defaulted enabled is true (GUESS: the rows are clickable), visible false,
     * trailing null.
     */
    @JvmStatic
    fun SettingsItem(
        icon: ImageVector,
        title: String,
        subtitle: String,
        enabled: Boolean,
        visible: Boolean,
        trailing: Function2<Any?, Any?, Any?>?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            app.ui9.iconListItem(
                icon, title, subtitle,
                if (default and 8 != 0) true else enabled,
                if (default and 16 != 0) false else visible,
                if (default and 32 != 0) null else trailing?.let { slot -> ((slot as Any) as @Composable () -> Unit) },
                onClick,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** The language row's subtitle: app.ui9 languageLabel(code) with the caller's composer. */
    @JvmStatic
    fun languageLabel(code: String?, composer: Composer): String {
        val body: @Composable () -> String = { app.ui9.languageLabel(code) }
        return ((body as Any) as (Composer, Int) -> String).invoke(composer, 1)
    }

    /** The dark-theme row's subtitle: app.ui9 darkModeLabel(mode) with the caller's composer. */
    @JvmStatic
    fun darkModeLabel(mode: ThemeMode, composer: Composer): String {
        val body: @Composable () -> String = { app.ui9.darkModeLabel(mode) }
        return ((body as Any) as (Composer, Int) -> String).invoke(composer, 1)
    }

    /** The colour-style row's subtitle: app.ui9 colorSchemeLabel(style) with the caller's composer. */
    @JvmStatic
    fun colorSchemeLabel(style: PaletteStyle, composer: Composer): String {
        val body: @Composable () -> String = { app.ui9.colorSchemeLabel(style) }
        return ((body as Any) as (Composer, Int) -> String).invoke(composer, 1)
    }

    /**
     * The picker screen's icon action (ComposeLambda3 kind 0 re-runs it from its recompose scope):
     * IconActionButton (PickerWidgets.kt), an icon button whose label is the icon's description.
     */
    @JvmStatic
    fun iconActionItem(icon: ImageVector, label: String, onClick: Function0<Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { app.ble.ui.IconActionButton(icon, label, { onClick.invoke() }) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * A batch's run page (BleScreens.OtaExecutionPanel draws it; ComposeLambda2 kind 0 re-runs it
     * from its recompose scope): the bar (ActionButtonLambda kind 0: the state as the title,
     * ContentLambda2 kind 0, and 返回 once it is idle), the status (ExecStatusContent on
     * [listState]: the share of the work done, the state, the counts and the task groups) and the
     * bottom bar (UpgradeRiskContent kind 0: a padded box cross-fading ComposeLambdaCase kind 0 on
     * the run being idle): [onCancelQueued] 取消其余排队任务 while it runs, [onFinish] 完成 (and the
     * bar's 返回) and [onRetryFailed] 重试失败 once it is idle, in UpgradeRiskContent's order.
     * GUESS: the state's words (运行中, 完成), the share (each task's progress, a finished one
     * counting whole) and the figure's font (the app's figure font, as OtaStatusContent draws
     * the single upgrade's percentage).
     */
    @JvmStatic
    fun ActionIconRow(
        run: ExecutionState,
        onCancelQueued: () -> Unit,
        onFinish: () -> Unit,
        onRetryFailed: () -> Unit,
        listState: ScreenLayoutHolder,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1817402573)
        val body: @Composable () -> Unit = {
            val percent = if (run.tasks.isEmpty()) 100 else run.tasks.sumOf { if (it.status == TaskStatus.RUNNING) it.progress ?: 0 else 100 } / run.tasks.size
            val title = app.i18n.localizedString(if (run.isIdle) "完成" else "运行中")
            val font = app.theme.appFontFamily()
            Scaffold(
                topBar = { ActionButtonLambda(run, onFinish).invoke(currentComposer, 0) },
                bottomBar = { UpgradeRiskContent(run.isIdle, onCancelQueued, onFinish, run, onRetryFailed).invoke(currentComposer, 0) },
            ) { padding -> ExecStatusContent(run, listState, percent, font, title).invoke(padding, currentComposer, 0) }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ComposeLambda2(run, onCancelQueued, onFinish, onRetryFailed, listState, 0) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The confirm button of the 字体与残影设置 editor (ComposeLambda3 kind 3, whose click is
     * DispatchAction kind 1 handing font and low-ghosting to RequestDispatcher mode 0): 确认,
     * ActionButtonContent row 7 (GUESS: which of the table's 确认 rows).
     */
    @JvmField
    val primaryButtonLabel: Function3<RowScope, Composer, Int, Unit> = rowContent { ActionButtonContent(7) }

    /**
     * The confirm button of the 局刷校准 editor (ComposeLambda3 kind 4, DispatchAction kind 2 to
     * RequestDispatcher's other mode): 确认, ActionButtonContent row 11 (GUESS, as above).
     */
    @JvmField
    val secondaryButtonLabel: Function3<RowScope, Composer, Int, Unit> = rowContent { ActionButtonContent(11) }

    /**
     * The batch run's button while it runs, is paused or has finished (ComposeLambda3 kind 1): 完成,
     * ActionButtonContent row 0 (GUESS: the one label that fits all three states).
     */
    @JvmField
    val stateActionLabel: Function3<RowScope, Composer, Int, Unit> = rowContent { ActionButtonContent(0) }

    /**
     * The paused batch run's prompt (ComposeLambda3 kind 2 re-runs it from its recompose scope): the
     * devices in [selection] that held the run up, the 可取消勾选这些设备后继续运行剩余设备 hint and
     * the 取消勾选并继续 button (ActionButtonContent row 3) running [onClick], disabled while the
     * screen is busy (GUESS: layout; the strings are the app's batch texts).
     */
    @JvmStatic
    fun selectionToolbar(
        selection: Set<*>,
        screenContext: app.ui.compose.ScreenContext,
        onClick: Function0<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                for (device in selection) {
                    Text(device.toString(), style = MaterialTheme.typography.bodySmall)
                }
                Text(
                    StringResources.get("\u53ef\u53d6\u6d88\u52fe\u9009\u8fd9\u4e9b\u8bbe\u5907\u540e\u7ee7\u7eed\u8fd0\u884c\u5269\u4f59\u8bbe\u5907\u3002"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                androidx.compose.material3.TextButton(onClick = { onClick.invoke() }, enabled = !screenContext.isBusy.value) {
                    ActionButtonContent(3)
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: @Composable RowScope.() -> Unit): Function3<RowScope, Composer, Int, Unit> =
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content)

    /**
     * The firmware page's local list while no firmware is stored or downloading
     * (ScreenContentBuilder kind 0's one item, key "empty_local"): the first commit's
     * ComposableSingletons kind 0 (app/ui/ComposeSlotLambda.kt): 还没有本地固件或下载任务 in the
     * theme's small body text, centred in a full-width box padded 16 / 40.
     */
    @JvmField
    val emptyLocalContent: @Composable LazyItemScope.() -> Unit = compose.asComposable(ComposableSingletons(0))
}

@Composable
private fun CommandItemContent(
    item: SettingItem,
    active: Boolean,
    preview: Boolean,
    modifier: Modifier,
    onEdit: Function0<Any?>?,
    onDelete: Function0<Any?>,
) {
    var menuOpen by remember { mutableStateOf(false) }
    Box(modifier) {
        InputChip(
            selected = active,
            onClick = { menuOpen = true },
            label = { Text(item.title) },
            border = if (preview) {
                BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
            } else {
                InputChipDefaults.inputChipBorder(enabled = true, selected = active)
            },
        )
        // 编辑 and 删除 with their icons: FirmwareScreenContent kinds 12 to 15.
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            if (onEdit != null) {
                DropdownMenuItem(
                    text = batchText(12),
                    onClick = {
                        menuOpen = false
                        onEdit.invoke()
                    },
                    leadingIcon = batchText(13),
                )
            }
            DropdownMenuItem(
                text = batchText(14),
                onClick = {
                    menuOpen = false
                    onDelete.invoke()
                },
                leadingIcon = batchText(15),
            )
        }
    }
}

@Composable
private fun CommandToolbarContent(
    onAdd: Function1<Any?, Any?>,
    onParkingPlate: Function0<Any?>,
    onCustomHex: Function0<Any?>,
    onActivate: Function0<Any?>,
    onFont: Function0<Any?>,
    onPartialRefresh: Function0<Any?>,
) {
    val menuOpen = remember { mutableStateOf<Any?>(false) }
    Box {
        AssistChip(
            onClick = { menuOpen.value = true },
            label = { Text(StringResources.get("添加指令")) },
            leadingIcon = { Icon(Icons.Filled.Add, null, Modifier.size(AssistChipDefaults.IconSize)) },
        )
        // The menu body is the first commit's FilterBarContent kind 0: a column padded 12 / 8 with
        // 16 between its three sections (SectionTitle.render), outline-coloured dividers between
        // them. Each entry closes the menu: 显示模式 the six mode commands (DisplayModeListContent
        // kind 0), 特殊功能 停车牌 / 字体与残影 / 局刷校准 (ComposableBlock kind 1), 设备管理 同步时间 /
        // 激活设备 / 自定义 Hex (ComposableBlock kind 2).
        DropdownMenu(
            expanded = menuOpen.value == true,
            onDismissRequest = { menuOpen.value = false },
            content = compose.asComposable(FilterBarContent(onAdd, menuOpen, onParkingPlate, onFont, onPartialRefresh, onActivate, onCustomHex)),
        )
    }
}

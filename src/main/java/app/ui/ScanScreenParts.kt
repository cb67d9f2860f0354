package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import app.action.SwitchedSuspendLambda
import app.ui4.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ble.coroutine.OtaManager
import app.editor.SwitchLambda
import app.firmware.AdvancedViewModel
import app.firmware.DeviceStateLambda
import app.firmware.FirmwareViewModel2
import app.ui9.PermissionCheckAction
import app.ui9.TaskQueueAction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.SettingItem
import app.ble.coroutine.SetupViewModel
import app.ble.coroutine.SuotaScannedDevice
import app.i18n.localizedString
import qbsg.top.ble.data.BleException

// The batch (SUOTA) screen's parts that ScanScreen names: its bar widgets, the row under the bar
// and the list below it.

/** The screen's top bar: [title] on a surface of [containerColor], below the status bar. */
@Composable
internal fun AppBarHeader(title: @Composable () -> Unit, containerColor: Color) {
    Surface(color = containerColor) {
        Box(Modifier.fillMaxWidth().statusBarsPadding().height(64.dp).padding(horizontal = 4.dp), contentAlignment = Alignment.CenterStart) { title() }
    }
}

/** The bar's row: the left icon, the title taking the room left, the right icons. */
@Composable
internal fun AppBarTitle(iconLeft: @Composable () -> Unit, iconRight: @Composable () -> Unit, titleContent: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        iconLeft()
        Box(Modifier.weight(1f).padding(horizontal = 8.dp)) { titleContent() }
        iconRight()
    }
}

@Composable
internal fun MaskIconBack(back: () -> Unit) = IconButton(onClick = back) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, localizedString("返回")) }

/** 筛选NRF设备, shown checked while the filter is on. */
@Composable
internal fun MaskIconShuffle(onClick: () -> Unit, ischeck: Boolean) =
    IconToggleButton(checked = ischeck, onCheckedChange = { onClick() }) { Icon(Icons.Rounded.FilterList, localizedString("筛选NRF设备")) }

@Composable
internal fun MaskIconSearch(onClick: () -> Unit) = IconButton(onClick = onClick) { Icon(Icons.Rounded.Search, localizedString("搜索设备")) }

@Composable
internal fun TxtTitleTitleLarge(text: String) = Text(text, style = MaterialTheme.typography.titleLarge)

/** The theme's colours by role, as ScanScreen reads them. */
internal object Colors {
    val surfaceContainerLowest: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainerLowest
}

/** The bar's search field (app.ui7 SearchField); its close action ends the search. */
@Composable
internal fun SearchField(value: String, onValueChange: (String) -> Unit, onClose: () -> Unit, focusRequester: FocusRequester) =
    app.ui7.SearchField(value, { onValueChange(it as String) }, focusRequester, Modifier, localizedString("搜索设备名称"), { onClose() }, currentComposer, 0, 0)

/**
 * The row under the bar: 全选 / 取消全选 for the devices shown, or, with none shown, what the scan
 * found nothing of (NRF- devices while the filter is on) and a new scan.
 */
@Composable
internal fun ScanScreenBodyContent(
    addresses: List<String>,
    selectedAddresses: Set<String>,
    isEmpty: Boolean,
    onDeselectAll: () -> Unit,
    onSelectAll: (Boolean) -> Unit,
    enabledFilter: Boolean,
    onFilterToggle: () -> Unit,
    onScan: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isEmpty) {
            Box(Modifier.weight(1f)) { BleScreens.EmptyDeviceList(enabledFilter, isEmpty, currentComposer, 0) }
            TextButton(onClick = onScan) { Text(localizedString("刷新")) }
        } else {
            val allSelected = selectedAddresses.containsAll(addresses)
            Row(Modifier.weight(1f).clickable { if (allSelected) onDeselectAll() else onSelectAll(true) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = allSelected, onCheckedChange = null)
                Text(localizedString(if (allSelected) "取消全选" else "全选"))
            }
            // The count is the first commit's LabelTextContent kind 0 ("%s 台"), in the primary-container
            // pill SupplierInfoContent gives its kind 1 (GUESS: that kind 0 sits in the same pill).
            Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(50), color = MaterialTheme.colorScheme.primaryContainer) {
                LabelTextContent(addresses.size, 0).invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * The batch screen's list: the scan error with its remedy, the devices shown (a tap toggles one),
 * then the batch section (ContentLambda2 kind 7's heading, BatchUpgradeContent's tabs, panel,
 * concurrency and start) and the prompt for selected devices without an activation code.
 */
internal fun LazyListScope.deviceList(
    error: BleException?,
    onResolveError: () -> Unit,
    validDevices: List<SuotaScannedDevice>,
    selected: Set<String>,
    onToggle: (String) -> Unit,
    setup: AdvancedSetupState,
    onPickFirmware: () -> Unit,
    onCommandsChange: (List<SettingItem>) -> Unit,
    onRunOta: () -> Unit,
    onRunCmd: () -> Unit,
    onRunActivation: () -> Unit,
    onDeselectAddresses: (Set<String>) -> Unit,
    onMaxConcurrentChange: (Int) -> Unit,
    viewModel: SetupViewModel?,
) {
    if (error != null) {
        item {
            // The first commit's scan pane (BleScanContent kind 0), which with an error draws only
            // the error's row (StatusMessage: 缺少必要权限 with 去授权, 蓝牙未开启 with 开启蓝牙, or
            // 扫描失败 and the message) and its scroll-to-top button, kept hidden here.
            BleScanContent(
                error, onResolveError, emptyList<Any>(), app.scan.ScanUiState(), androidx.compose.foundation.lazy.rememberLazyListState(),
                { _: Any? -> }, remember { mutableStateOf(false) }, androidx.compose.runtime.rememberCoroutineScope(),
            ).ScanContent(Modifier.fillMaxWidth().padding(16.dp))
        }
    }
    // The devices (ItemListContent kind 0: SelectableCard); a tap toggles one (TaskInvoker 0
    // hands on its address).
    items(validDevices.size) { index ->
        ItemListContent(validDevices, setup, { device -> TaskInvoker(0, onToggle, device).invoke() }, 0)(this, index)
    }
    item {
        // The setup section (BleScreens.FirmwareSetupPanel); BatchUpgradeContent scrolls by
        // itself, so the section is at most the list's height.
        val session = viewModel ?: remember { SetupViewModel() }
        @Suppress("UNCHECKED_CAST")
        BleScreens.FirmwareSetupPanel(
            setup, session, onRunOta, { n: Any? -> onMaxConcurrentChange(n as Int) }, onRunActivation, onRunCmd, onPickFirmware,
            { list: Any? -> onCommandsChange(list as List<SettingItem>) }, { gone: Any? -> onDeselectAddresses(gone as Set<String>) },
            Modifier.fillParentMaxHeight().padding(horizontal = 16.dp), currentComposer, 0,
        )
    }
}

/**
 * 高级模式 behind the licence gate: the batch screen (BleScreens.BleScanScreen, which draws
 * ScanScreen or, while a batch is shown, its run page) on [model]'s batch manager, with its
 * callbacks joined to the first commit's actions (DeviceStateLambda, TaskQueueAction,
 * SwitchLambda 25 and 26). The scan itself is
 * FirmwareViewModel2's (it starts on creation; 刷新 starts it again: PermissionCheckAction 1). The
 * error row's 去授权 / 开启蓝牙 is PermissionCheckAction 0 (the batch manager's error: the system's
 * permission or Bluetooth request).
 */
@Composable
internal fun AdvancedScreen(model: AdvancedViewModel, onBack: () -> Unit) {
    val manager = model.manager
    val setup = manager.mutableState.collectAsState()
    val error by manager.error.collectAsState()
    val run = manager.executionState.collectAsState().value
    val scan = viewModel(key = "advanced-scan:" + manager.bleManager.id) { DeviceStateLambda(manager, 0).invoke(null) as FirmwareViewModel2 }
    val session = viewModel(key = "advanced-codes:" + manager.bleManager.id) { SetupViewModel() }
    val firmwareLauncher = rememberFirmwareLauncher { bytes, name -> model.loadFirmware(bytes, name) }
    // The scan's requests (FirmwareViewModel2.eventFlow): missing permissions and Bluetooth off go
    // to the system's dialogs (BluetoothRequestCollector 0); granted or enabled, the scan starts
    // again (ErrorHandler 1 and 0).
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ErrorHandler(scan, 1))
    val bluetooth = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), ErrorHandler(scan, 0))
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(scan, block = SwitchedSuspendLambda(scan, permissions, bluetooth, null, 12) as suspend CoroutineScope.() -> Unit)
    val select = { kind: Int -> { value: Any? -> DeviceStateLambda(manager, kind).invoke(value); Unit } }
    // The firmware row's pick (BleScanScreen's flag) composes this once: the file picker, then
    // the flag's drop it is handed (MultiModeContent kind 0).
    val picker = androidx.compose.runtime.internal.rememberComposableLambda(1916470187, true) { onDone: Function0<Any?>, composer: androidx.compose.runtime.Composer, changed: Int ->
        val body: @Composable () -> Unit = { androidx.compose.runtime.SideEffect { firmwareLauncher.launch("*/*"); onDone.invoke() } }
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
    @Suppress("UNCHECKED_CAST")
    BleScreens.BleScanScreen(
        setup.value, run, error, session,
        PermissionCheckAction(scan, 1) as Function0<Any?>,
        { SwitchLambda(25, manager, setup).invoke() },
        select(1),
        { _: Any? -> select(5)(setup.value.scannedDevices.filter { !setup.value.enabledFilter || it.name.startsWith("NRF-") }.map { it.address }) },
        TaskQueueAction(manager, 0) as Function0<Any?>,
        select(3),
        TaskQueueAction(manager, 1) as Function0<Any?>,
        TaskQueueAction(manager, 2) as Function0<Any?>,
        { SwitchLambda(26, manager, session).invoke() },
        { gone: Any? -> select(2)((manager.mutableState.value.selectedAddresses - (gone as Set<String>)).toList()) },
        select(4),
        onBack as Function0<Any?>,
        PermissionCheckAction(scan, 0) as Function0<Any?>,
        TaskQueueAction(manager, 5) as Function0<Any?>,
        TaskQueueAction(manager, 3) as Function0<Any?>,
        TaskQueueAction(manager, 4) as Function0<Any?>,
        picker,
        currentComposer, 0, 0,
    )
}

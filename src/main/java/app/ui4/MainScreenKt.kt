package app.ui4

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.ButtonContent
import app.firmware.DeviceViewModel
import app.firmware.DevicesViewModel
import app.firmware.SessionListViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.firmware.FirmwareViewModel2
import app.ui.FirmwareScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import app.clock.ClockDeviceModel
import app.clock.EpdViewModel
import app.i18n.StringResources
import app.print.PrintViewModel
import app.print.UploadViewModel
import app.ui.SectionContent
import app.fetch.ImageHistoryViewModel
import app.update.StateFlowHolder
import app.firmware2.ScreenConfigs
import kotlinx.coroutines.flow.MutableStateFlow
import settings.AppSettings
import app.ui.ScreenLambda
import app.ui.PhoneFieldContent
import app.activation.ProvisionController
import androidx.compose.material3.Button
import app.ui.ReselectLambda
import app.editor.SwitchLambda
import ui.clock.ClockScreens
import app.update.AppContainer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui9.DeviceScreenHeaderState
import app.action.UpdateScreenLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.ui9.DeviceScreenPhaseState
import app.update.SelectPhase

/**
 * The top-level functions of the main screen's file class (compiled form: arguments, composer,
 * changed). Kotlin callers name the file class (`MainScreenKt.FirmwareTab`), which a file facade
 * does not allow, so it is an object of static members; its other members (Content, mainScreen,
 * listLambda, pageLambda, rememberIconSet) join it as they are written. The sheet header stays in
 * object MainScreen (MainScreen.kt).
 */
object MainScreenKt {
    /**
     * The firmware tab (LambdaDispatcher kind 11): the firmware list, FirmwareScreen, on the view
     * model's FirmwareManager. Nothing is shown while the view model holds no manager. A tab has no
     * back step, so onBack does nothing; the local-file picker ("选择本地固件") is left out
     * (onOpenLocal null): its launcher lives in Content, which this tab is not handed.
     */
    @JvmStatic
    fun FirmwareTab(viewModel: FirmwareViewModel2, composer: Composer, changed: Int) {
        val manager = viewModel.manager
        if (manager != null) {
            FirmwareScreen(manager, {}, null, composer, 0)
        }
    }

    /**
     * The batch run page's status list state (MultiModeContent kind 0 hands it to
     * BleScreens.OtaExecutionPanel; app.layout.ScreenLayoutHolder): rememberLazyListState() with its
     * defaults, on the caller's composer (R8's outline of that call takes the composer alone).
     * GUESS: that the "icon set" is this state, the one value the page's status content takes that
     * none of the panel's other arguments carries.
     */
    @JvmStatic
    fun rememberIconSet(composer: Composer): androidx.compose.foundation.lazy.LazyListState {
        val body: @Composable () -> androidx.compose.foundation.lazy.LazyListState = { androidx.compose.foundation.lazy.rememberLazyListState() }
        return ((body as Any) as (Composer, Int) -> androidx.compose.foundation.lazy.LazyListState).invoke(composer, 1)
    }

    /**
     * The devices tab (LambdaDispatcher kind 12, jobs.md J5/J6): the devices panel on [viewModel].
     * The phase content (app/ui9/DeviceSetupContent.kt, mode 0, animated in DownloadCardContent
     * case 1 under the device top bar) on the focused device: "未连接设备 / 请先连接一个或多个设备 / 连接设备" while none
     * is connected, then 正在获取机型 / 选择固件类型 / the ready content; its 连接设备 button opens
     * the "连接设备" sheet (DeviceScanDialog(viewModel, onDismissRequest)). 手动选择 moves the
     * device to SELECTING; a firmware type choice is ComposeBlockHolder kind 14 (the address kept
     * from the firmware classification, the type recorded and the device moved to OPERATING on the
     * facade). The ready content is the device's control sections (readyPanel).
     */
    @JvmStatic
    fun DevicesTab(viewModel: DevicesViewModel, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val manager = viewModel.devicesViewModel.manager
            val active = viewModel.devicesViewModel.activeDevice.collectAsState().value
            val showScanSheet = rememberSaveable { mutableStateOf(false) }
            val phase = active?.let { DeviceScreenPhaseState(it.address, it.name, it.firmware, it.screenSize, it.selectPhase) }
            val readyContent = composableLambdaInstance(-1480784245, false) { phase: Any?, c: Composer, _: Int ->
                readyPanel(phase as DeviceScreenPhaseState, viewModel.devicesViewModel, c)
            }
            val onManualSelect = { device: Any? ->
                manager.updateSelectPhase((device as DeviceScreenPhaseState).activeMac, SelectPhase.SELECTING)
            }
            // The first commit's choice (ComposeBlockHolder kind 14, owned by the tab's DeviceViewModel):
            // the address left out of the firmware classification, then its type and OPERATING on the
            // program's facade.
            val onFirmwareTypeSelected = app.ble.connection.ComposeBlockHolder(14, viewModel.devicesViewModel)
            val connections = viewModel.devicesViewModel.connections.collectAsState().value
            val header = DeviceScreenHeaderState(
                active?.name,
                connections.values.any { it.state is qbsg.top.ble.data.DeviceConnectionState.Connecting },
                active?.address,
            )
            val showLog = rememberSaveable { mutableStateOf(false) }
            val clipboard = LocalContext.current.getSystemService(android.content.ClipboardManager::class.java)
            // The first commit's device screen: its top bar (UpdateScreenLambda's default kind: the
            // tab's title, DeviceTopBar as its actions) over DownloadCardContent case 1 (the padded
            // column animating DeviceSetupContent mode 0 on the phase).
            androidx.compose.material3.Scaffold(topBar = {
                UpdateScreenLambda(header, { showLog.value = true }, { showScanSheet.value = true }, 0, 16)
                    .invoke(currentComposer, 0)
            }) { innerPadding ->
                app.ui.DownloadCardContent(phase, readyContent, 0f, onManualSelect, onFirmwareTypeSelected) { showScanSheet.value = true }
                    .invoke(innerPadding, currentComposer, 0)
            }
            if (showScanSheet.value) {
                app.ble.ui.DeviceScanDialog(viewModel) { showScanSheet.value = false }
            }
            // The 日志 sheet (BleContentLambda case 0); its copy action puts the log on the clipboard.
            if (showLog.value) {
                app.ble.ui.HelpDialog({ showLog.value = false }) { text ->
                    clipboard?.setPrimaryClip(android.content.ClipData.newPlainText("log", text.toString()))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The ready phase of the devices panel: the focused device's control sections on its command
     * session (ConnectionCollector makes a ClockDeviceModel for PINGPING, a PrintViewModel for
     * QINGWU), through ScreenComposablesKt.DeviceListScreen and OtaContent as SectionContent kind 3 (ClockScreens.TimeSettingsSection on an EpdViewModel) or
     * kind 4 (SettingsScreens.SettingsDetails on an UploadViewModel), and on a second page the
     * countdown editor (ClockScreens.CountdownScreen; a sign's SettingsScreens.SettingsPanel through ContentWrapper), with the OTA state of the
     * device view model and a warning dialog for the sections' confirmations. Nothing shows until
     * the session is made.
     */
    private fun readyPanel(phase: DeviceScreenPhaseState, device: DeviceViewModel, composer: Composer) {
        val body: @Composable () -> Unit = {
            val session = AppContainer.instance.epdSessionManager.epdSessions.collectAsState().value[phase.activeMac]
            val ota = device.otaState.collectAsState().value
            val warning = remember { mutableStateOf<Triple<String, String, () -> Unit>?>(null) }
            val onWarning = { title: Any?, text: Any?, error: Any?, onConfirm: Any? ->
                @Suppress("UNCHECKED_CAST")
                warning.value = Triple(title as String, listOfNotNull(text, (error as Exception?)?.message).joinToString("\n"), onConfirm as () -> Unit)
            }
            // The sections as pages: 设置 (the settings section), 显示模式 and 倒计时 (the countdown
            // editor, a scrolling screen of its own).
            val page = rememberSaveable { mutableStateOf(0) }
            // 固件升级, once its warning is confirmed, opens the firmware list (BaseFirmwarePicker).
            val openFirmwarePicker = BooleanSetLambda(viewModel<SessionListViewModel>(), 0)
            Column(Modifier.fillMaxSize()) {
                // The header card (ReselectLambda kind 2): name, protocol, MAC, firmware and screen,
                // and 重选固件类型, which drops the session and returns the device to the type choice
                // (SwitchLambda's type-switch branch).
                val info = device.connections.collectAsState().value[phase.activeMac]?.device
                if (session != null && info != null) {
                    ReselectLambda(
                        phase.activeDeviceName, SwitchLambda(29, info.deviceType, info), session.getProtocolName(),
                        phase.activeMac, phase.firmware, phase.screenSize, 2,
                    ).invoke(currentComposer, 0)
                }
                PrimaryTabRow(selectedTabIndex = page.value) {
                    listOf("设置", "显示模式", "倒计时", "图片模式").forEachIndexed { index, title ->
                        Tab(selected = page.value == index, onClick = { page.value = index }, text = { Text(StringResources.localize(title)) })
                    }
                }
                val scrolling = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)
                Box(Modifier.weight(1f)) {
                    // 显示模式 (ScreenLambda kind 1: the 时钟/日历/图片 rows, numbered sub-styles and
                    // 下一个, the last row and sub-style from the controller), and on a sign the
                    // parking-plate number (PhoneFieldContent kind 0, 11 digits, which
                    // PrintViewModel.activate encodes; a clock's activate sends an activation code).
                    if (page.value == 1 && session is ProvisionController) Column(scrolling) {
                        val busy = session.busy.collectAsState().value
                        ScreenLambda(session, !busy, false, session.progressFlow.collectAsState(), session.errorFlow.collectAsState(), 1)
                            .invoke(currentComposer, 0)
                        if (session is PrintViewModel) {
                            val number = rememberSaveable { mutableStateOf("") }
                            val valid = number.value.matches(Regex("[0-9]{11}"))
                            PhoneFieldContent(valid, number, 0).invoke(currentComposer, 0)
                            Button(onClick = { session.activate(number.value) }, enabled = valid && !busy, modifier = Modifier.fillMaxWidth()) {
                                ButtonContent(19).invoke(this, currentComposer, 0)
                            }
                        }
                    } else if (page.value == 3 && session != null) {
                        // 图片模式 (PresetScreen): the image history and cloud presets, the screen
                        // presets of the device's protocol, crop, algorithm, preview and send.
                        val stateHolder = AppContainer.instance.stateHolder
                        val images = viewModel(key = "images") {
                            @Suppress("UNCHECKED_CAST")
                            ImageHistoryViewModel(stateHolder.secondary as MutableStateFlow<AppSettings>, stateHolder.provider.prefs)
                        }
                        val holder: StateFlowHolder =
                            if (session is ClockDeviceModel) viewModel<EpdViewModel>(key = "epd:" + phase.activeMac)
                            else viewModel<UploadViewModel>(key = "upload:" + phase.activeMac)
                        val presets = if (session is ClockDeviceModel) ScreenConfigs.primaryScreenSpecs else ScreenConfigs.secondaryScreenSpecs
                        // "+": the image picker (MimeTypePicker kind 1, image/*); the picked picture
                        // joins the history and is chosen.
                        val context = LocalContext.current
                        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                            uri?.let { context.contentResolver.openInputStream(it)?.use { input -> images.addPickedImage(input.readBytes()) } }
                        }
                        // The first commit's PresetScreenContent: the history and both buttons, then the screen's values.
                        @Suppress("UNCHECKED_CAST")
                        PresetScreenContent(images, MimeTypePicker(picker, 1) as () -> Unit, {})(holder, session, presets)
                    } else when (session) {
                        is ClockDeviceModel -> {
                            val epd = viewModel<EpdViewModel>(key = "epd:" + phase.activeMac)
                            if (page.value == 0) Column(scrolling) {
                                app.ui9.DeviceListScreen(device, epd, openFirmwarePicker, {}, ota, {}, { _, _, _, _, _ -> }, onWarning, currentComposer, 0)
                            } else if (page.value == 2) ClockScreens.CountdownScreen(epd, session)
                        }
                        is PrintViewModel -> {
                            val upload = viewModel<UploadViewModel>(key = "upload:" + phase.activeMac)
                            // CountdownSettings scrolls by itself.
                            if (page.value == 0) Column(scrolling) {
                                app.ui9.DeviceListScreen(device, upload, openFirmwarePicker, {}, ota, {}, { _, _, _, _, _ -> }, onWarning, currentComposer, 0)
                            } else if (page.value == 2) app.settings.ui.ContentWrapper(upload, session).invoke(currentComposer, 0)
                        }
                    }
                }
            }
            warning.value?.let { (title, text, onConfirm) ->
                AlertDialog(
                    onDismissRequest = { warning.value = null },
                    confirmButton = { TextButton(onClick = { warning.value = null; onConfirm() }) { Text(StringResources.localize("确定")) } },
                    dismissButton = { TextButton(onClick = { warning.value = null }) { Text(StringResources.localize("取消")) } },
                    title = { Text(title) },
                    text = { Text(text) },
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The dismiss button label of the app update dialog (ToolbarItemLambda kind 12): 跳过此版本,
     * ButtonContent kind 5, a RowScope content singleton for TextButton. The key only tells the
     * group apart.
     */
    @JvmField
    val listLambda: ComposableLambda = composableLambdaInstance(-1380290872, false, ButtonContent(5))

    /**
     * The confirm button label of the disconnect dialog (ToolbarItemLambda kind 13): 确定,
     * ButtonContent kind 2 (the localized one, like the dialog's texts).
     */
    @JvmField
    val pageLambda: ComposableLambda = composableLambdaInstance(-1380290873, false, ButtonContent(2))

    /**
     * The "连接设备" sheet over the main screen (ComposeLambda3 kind 26 shows it while its visible
     * flag holds, kind 23 re-runs it): a DevicesViewModel on [device], kept per BLE manager and session
     * list (a change of the 模拟设备 setting swaps the manager), handed to DeviceScanDialog; dismissing the sheet runs [onBack]
     * (which clears the flag). The same body as HomeScreenContent's showScanSheet branch.
     */
    @JvmStatic
    fun mainScreen(sessions: SessionListViewModel, device: DeviceViewModel, onBack: Function0<Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val devicesViewModel = viewModel(key = "devices:" + device.manager.id + ":" + sessions.sessionTag) {
                DevicesViewModel(device, false)
            }
            app.ble.ui.DeviceScanDialog(devicesViewModel) { onBack.invoke() }
        }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The main screen's root content (app.update.Content) in compiled form: the changed flags, then
     * the composer (FontActionHandler kind 16 re-runs it on recomposition).
     */
    @JvmStatic
    fun Content(changed: Int, composer: Composer) {
        val body: @Composable () -> Unit = { app.update.Content() }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

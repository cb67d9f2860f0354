package app.update

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feed.TemplateMyProjectsViewModel
import app.firmware.AdvancedViewModel
import app.firmware.DeviceViewModel
import app.firmware.DevicesViewModel
import app.firmware.FirmwareCallbacks
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareStorage
import app.firmware.SessionListViewModel
import app.ota.BaseOtaState
import app.ui4.showDisconnectDialog
import app.ui4.showUpdateDialog
import app.ui5.DefaultProvider
import app.ui9.ExternalLink
import app.ui9.openExternalLink
import app.ui9.AboutPage
import login.LoginState
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import settings.ThemeMode
import template.ShowTemplates
import template.TemplateProjectSession

/**
 * The root screen under AppTheme that Content (HomeScreenKt) calls with its state and view
 * models, in Content's argument order. [screen] is the overlay Content picked (null: the tabbed
 * home); the root dialogs and sheets are hosted over whichever is shown.
 *
 * Advanced shows the licence gate, or the batch screen (AdvancedScreen) once advanced mode is on.
 * [renameTargetId] is read by nothing here: the 本地 card's written 重命名 keeps its own dialog.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeScreenContent(
    otaProgress: State<BaseOtaState?>,
    screen: UnitValue?,
    firmwareViewModel: FirmwareCallbacks,
    deviceViewModel: DeviceViewModel?,
    selectedTemplateId: MutableState<String?>,
    editingSession: TemplateProjectSession?,
    sessionListViewModel: SessionListViewModel,
    defaultProjectName: String,
    renameTargetId: MutableState<String?>,
    projectLauncher: ManagedActivityResultLauncher<String, Uri?>,
    showAccount: MutableState<Boolean>,
    showMyProjects: MutableState<Boolean>,
    showSettings: MutableState<Boolean>,
    screenState: MutableState<UnitValue?>,
    lastAdvancedViewModel: MutableState<AdvancedViewModel?>,
    connectedCount: Int,
    user: State<LoginState>,
    showAdvanced: MutableState<Boolean>,
    scanState: State<*>,
    themeMode: State<ThemeMode>,
    autoReconnect: State<Boolean>,
    advancedViewModel: AdvancedViewModel?,
    appMode: State<WorkMode>,
    firmwareStorage: FirmwareStorage,
    firmwareLauncher: ManagedActivityResultLauncher<String, Uri?>,
    sessionState: MutableState<TemplateProjectSession?>,
    isConnecting: Boolean,
    targetConnection: BleConnectionInfo?,
    deviceInfo: State<*>,
    activeDevice: State<BleDeviceInfo?>,
    bleManager: BleManagerFacade?,
    selectedFirmware: State<FirmwareCatalogItemState?>,
    language: State<String?>,
    keepScreenOn: State<Boolean>,
) {
    val container = AppContainer.instance
    val context = LocalContext.current
    // The stored language (null: the system's) for every translated string, from the start.
    remember(language.value) { app.viewmodel.SettingsViewModel.applyLanguage(language.value) }
    val showCreateDialog = rememberSaveable { mutableStateOf(false) }
    // UpdateScreen's editor flag: the editor's connect sheet (TemplateSessionScreen's) and the
    // editor's close drop it.
    val showScanSheet = rememberSaveable { mutableStateOf(false) }

    when (screen) {
        null -> HomeTabs(
            connectedCount = connectedCount,
            firmwareStorage = firmwareStorage,
            projectLauncher = projectLauncher,
            sessionListViewModel = sessionListViewModel,
            deviceViewModel = deviceViewModel,
            selectedTemplateId = selectedTemplateId,
            showAccount = showAccount,
            showMyProjects = showMyProjects,
            showAdvanced = showAdvanced,
            showCreateDialog = showCreateDialog,
            user = user,
            appMode = appMode,
        )
        // The overlays through the first commit's UpdateScreen: the OTA panel, the template editor
        // (the editing session), 我的发布, the account page, 高级模式 (the licence gate or the batch
        // screen) and the firmware list (选择本地固件 opens the file picker). GUESS: which of
        // Content's flags are its two Advanced flags (showAdvanced, showSettings) and its editor
        // flag (the connect sheet's, which the editor's sheet drops on closing).
        else -> @Suppress("UNCHECKED_CAST") UpdateScreen(
            screen, advancedViewModel, showAdvanced, showSettings, showAccount, showMyProjects, editingSession,
            firmwareViewModel, firmwareStorage, sessionListViewModel, app.ui4.MimeTypePicker(firmwareLauncher, 3) as () -> Unit,
            screenState, lastAdvancedViewModel, sessionState, deviceViewModel, isConnecting, targetConnection, showScanSheet,
            deviceInfo, activeDevice, otaProgress, bleManager,
        ).invoke()
    }

    // 危险操作: an opened firmware waits on the risk page; 继续 starts the upgrade, 取消 drops it.
    if (sessionListViewModel.pendingFirmware.collectAsState().value != null) {
        UpgradeRiskDialog({ sessionListViewModel.pendingFirmware.value = null }, { sessionListViewModel.confirmFirmwareUpdate() })
    }

    // Root dialogs and sheets (jobs.md item 6), over whichever screen is shown.
    val updateManager = container.updateManager
    val updateVisible by updateManager.dialogVisible.collectAsState()
    if (updateVisible) {
        val updateStatus by updateManager.status.collectAsState()
        val updateInfo by updateManager.updateInfo.collectAsState()
        val progress by updateManager.progress.collectAsState()
        // DefaultProvider 23-26: close, skip this version, download, install.
        showUpdateDialog(
            updateState = updateStatus,
            updateInfo = updateInfo,
            downloadProgress = progress,
            onDismiss = { DefaultProvider(23).invoke() },
            onSkipVersion = { DefaultProvider(24).invoke() },
            onDownload = { DefaultProvider(25).invoke() },
            onInstall = { DefaultProvider(26).invoke() },
        )
    }
    if (deviceViewModel != null) {
        val disconnectReason by deviceViewModel.disconnectReason.collectAsState()
        if (disconnectReason != null) {
            showDisconnectDialog(disconnectReason) { deviceViewModel.disconnectReason.value = null }
        }
    }
    if (showCreateDialog.value) {
        app.ui3.DispatchLambda(
            defaultProjectName,
            { showCreateDialog.value = false },
            { showCreateDialog.value = false },
            // 创建 (DispatchLambda kind 0): the project is made and opened, and the dialog closes.
            DispatchLambda(0, sessionListViewModel, showCreateDialog),
            0,
        ).invoke(currentComposer, 0)
    }
    // A tap on a local template (the 本地 card sets its id) opens it in the editor.
    LaunchedEffect(selectedTemplateId.value) {
        val id = selectedTemplateId.value ?: return@LaunchedEffect
        selectedTemplateId.value = null
        container.projectStore.createProjectFromTemplate(id)?.let { sessionListViewModel.openSession(it) }
    }
    // The resume-session dialog: editing projects left open with unsaved changes.
    if (screen == null) {
        ShowTemplates(container.projectStore) { session ->
            sessionListViewModel.sessions.value = listOf(session) + sessionListViewModel.sessions.value
        }
    }
}

/**
 * The full-screen risk page (UpgradeRiskContent kind 1) in a dialog window, whose colours it sets:
 * 继续 is enabled once the risks are acknowledged and the countdown (GUESS: 5 s, the page's
 * example) has run out.
 */
@Composable
private fun UpgradeRiskDialog(onCancel: () -> Unit, onContinue: () -> Unit) {
    val accepted = remember { mutableStateOf(false) }
    val countdown = remember { mutableStateOf(5) }
    LaunchedEffect(Unit) {
        while (countdown.value > 0) {
            kotlinx.coroutines.delay(1000)
            countdown.value -= 1
        }
    }
    androidx.compose.ui.window.Dialog(onCancel, androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
        app.ui.UpgradeRiskContent(accepted, onCancel, accepted.value && countdown.value == 0, onContinue, countdown).invoke(currentComposer, 0)
    }
}

/**
 * The tabbed home: Devices, Templates ("template") and Settings in the first commit's compiled shell
 * (ResourceIconComposable kind 0: NavigationHost under R8's MessageCenter), which draws the selected
 * route's page (SessionContentLambda kind 26 over [app.ui.LocalHomePage]).
 */
@Composable
private fun HomeTabs(
    connectedCount: Int,
    firmwareStorage: FirmwareStorage,
    projectLauncher: ManagedActivityResultLauncher<String, Uri?>,
    sessionListViewModel: SessionListViewModel,
    deviceViewModel: DeviceViewModel?,
    selectedTemplateId: MutableState<String?>,
    showAccount: MutableState<Boolean>,
    showMyProjects: MutableState<Boolean>,
    showAdvanced: MutableState<Boolean>,
    showCreateDialog: MutableState<Boolean>,
    user: State<LoginState>,
    appMode: State<WorkMode>,
) {
    val container = AppContainer.instance
    val context = LocalContext.current
    val stateHolder = container.stateHolder
    val route = rememberSaveable { mutableStateOf(TemplateEntryLocal.name) }
    val updateManager = container.updateManager
    val statusState = updateManager.status.collectAsState()
    val progressState = updateManager.progress.collectAsState()
    val updateStatus by statusState
    val progress by progressState
    // The settings page's app icon: drawable:icon, as the shell loads it (ResourceIconComposable).
    val appIcon = org.jetbrains.compose.resources.painterResource(app.resources.Drawables.icon.value)
    val isLoggedIn = user.value is login.LoggedIn
    val pages: @Composable () -> Unit = {
        when (route.value) {
            // The devices panel (MainScreenKt.DevicesTab) on the same DevicesViewModel as the sheet.
            TemplateEntryLocal.name -> if (deviceViewModel != null) {
                val devicesViewModel = viewModel(key = "devices:" + deviceViewModel.manager.id + ":" + sessionListViewModel.sessionTag) {
                    DevicesViewModel(deviceViewModel, false)
                }
                app.ui4.MainScreenKt.DevicesTab(devicesViewModel, currentComposer, 0)
            }
            TemplateIcon.TEMPLATE.name -> TemplatesTab(
                sessionListViewModel, selectedTemplateId, showCreateDialog, user.value,
                projectLauncher, { showMyProjects.value = true },
            )
            // 设置 (AboutScreenKt.AboutPage, over the settings of the state holder).
            TemplateEntryDraft.name -> AboutPage(
                stateHolder, updateStatus, progress, isLoggedIn,
                { showAccount.value = true }, { showAdvanced.value = true }, appMode.value == WorkMode.ADVANCED,
                { link -> openExternalLink(context, link as ExternalLink) },
                { DefaultProvider(27).invoke() }, appIcon, currentComposer, 0,
            )
        }
    }
    // The shell's values: the route, the devices entry's count (the connected devices), 我的账号 and
    // 我的发布, the advanced mode (GUESS: both of the shell's two states whose conjunction is its
    // advanced flag) with the advanced flag 高级模式 sets, the new-template flag, the update status
    // and download progress.
    val advanced = remember(appMode) { derivedStateOf { appMode.value == WorkMode.ADVANCED } }
    CompositionLocalProvider(app.ui.LocalHomePage provides pages) {
        ResourceIconComposable(
            route, connectedCount, showAccount, showMyProjects, advanced, showAdvanced, sessionListViewModel,
            showCreateDialog, advanced, statusState, progressState, firmwareStorage,
        ).invoke(currentComposer, 0)
    }
}

/**
 * The Templates tab: the community view model and the template zips for the first commit's
 * CommunityContent (the top bar, 社区 and 本地, their dialogs and the snackbar), in its argument
 * order. The roles are CommunityContent's reading (a GUESS); the tab's bottom inset stays 0 (no
 * padding around it).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun TemplatesTab(
    sessionListViewModel: SessionListViewModel,
    selectedTemplateId: MutableState<String?>,
    showCreateDialog: MutableState<Boolean>,
    account: LoginState,
    projectLauncher: ManagedActivityResultLauncher<String, Uri?>,
    onOpenMyProjects: () -> Unit,
) {
    val container = AppContainer.instance
    val community = viewModel { TemplateMyProjectsViewModel(container.projectStore, container.repository) }
    val communityState = community.state.collectAsState()
    val state by communityState
    // 下载模板 opens the downloaded template as an editing session, delivered once (SuspendTask 7).
    LaunchedEffect(state.openedSession, block = app.compose.SuspendTask(
        { session: TemplateProjectSession -> sessionListViewModel.openSession(session) }, community, communityState, null, 7,
    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // 本地 lists the template zips (ProjectStore.templates, TemplateProjectInfo), not the editing sessions.
    val projects by (container.projectRepository.templates as kotlinx.coroutines.flow.StateFlow<List<*>>).collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The first show loads the tags and the community list (refreshed keeps it to the first):
    // ReceiverDispatch kind 9.
    LaunchedEffect(community) { app.ui.ReceiverDispatch(community, 9).invoke() }
    app.ui9.CommunityContent(
        projects,
        account,
        state,
        snackbarHostState,
        { app.ui.ReceiverDispatch(community, 10).invoke() },
        { community.loadTags() },
        // A tap on a local template: its id, which the root opens in the editor.
        { id -> selectedTemplateId.value = id as String },
        // 分享 is LambdaSwitch's share case (template/<id>.zip in FILES storage, if it exists).
        app.ui8.LambdaSwitch(12) as (Any?) -> Unit,
        // 删除 (confirmed): TemplateLoadAction kind 1, by projectId (not while the template opens).
        app.ui9.TemplateLoadAction(container.projectRepository, 1) as (Any?) -> Unit,
        { project, tag -> community.publish(project as template.TemplateProjectInfo, tag as String) },
        { showCreateDialog.value = true },
        // 导入本地: a template zip from the file picker (MimeTypePicker 3, any type).
        { app.ui4.MimeTypePicker(projectLauncher, 3).invoke() },
        onOpenMyProjects,
        { community.selectTag(it as String?) },
        { community.selectSizeFilter(it as app.feed.SizeFilter) },
        { community.setSort(it as app.feed.SortOrder) },
        { community.setSearchQuery(it as String) },
        { community.toggleLike(it as app.feed.TemplateCommunityItem) },
        { community.download(it as app.feed.TemplateCommunityItem) },
        { community.cancelDownload() },
        { community.clearMessage() },
        { community.clearMessage() },
        PaddingValues(),
        currentComposer,
        3072,
        0,
    )
}

/*
 * Content gathers app state from the container's repositories (mode, user, scan error, settings,
 * sessions, projects) and from the current BLE facade's flows, creates the view models the screens
 * need, and passes all of it to HomeScreenContent inside AppTheme. Every source is collected as
 * Compose state, so a change in any flow recomposes the screen. When there is no facade,
 * remembered empty flows are collected instead, so each state always has a value. The overlay to
 * show is chosen from OTA progress, the editing session and the visibility flags. A few small
 * helpers for ids, container access and number formatting follow.
 */
package app.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.firmware.AdvancedViewModel
import app.firmware.DeviceViewModel
import app.firmware.FirmwareStorage
import app.firmware.FirmwareCallbacks
import app.firmware.SessionListViewModel
import app.ota.SuotaManager
import app.ble.coroutine.BleScanner
import app.text.DisplayText
import app.ui.AppTheme
import app.ui.rememberFirmwareLauncher
import app.ui.rememberProjectLauncher
import java.util.UUID
import kotlin.math.abs
import kotlin.math.round
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import qbsg.top.MainApp
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState
import template.TemplateProjectInfo
import template.TemplateTempProjectInfo

@Composable
fun Content() {
    val appMode = appContainer().deviceRepository.mode.collectAsState()
    val user = appContainer().accountRepository.user.collectAsState()
    val scanState = appContainer().deviceRepository.error.collectAsState()
    val settings = appContainer().settingsRepository.settings.collectAsState()
    // Read through the settings flow: each follows its field of the current settings.
    val themeMode = remember { derivedStateOf { settings.value.themeMode } }
    val language = remember { derivedStateOf { settings.value.language } }
    // The 模拟设备 setting swaps the BLE facade (EpdSessionManager's settings watcher): reading it
    // here recomposes the screen with the new facade.
    val simulatedDevices = remember { derivedStateOf { settings.value.simulatedDevicesEnabled } }
    // No setting holds these two, and HomeScreenContent does not read them: they stay off.
    val keepScreenOn = remember { mutableStateOf(false) }
    val autoReconnect = remember { mutableStateOf(false) }
    val showSettings = rememberSaveable { mutableStateOf(false) }
    val showAccount = rememberSaveable { mutableStateOf(false) }
    val showMyProjects = rememberSaveable { mutableStateOf(false) }
    val selectedTemplateId = rememberSaveable { mutableStateOf<String?>(null) }
    val renameTargetId = rememberSaveable { mutableStateOf<String?>(null) }
    val showAdvanced = rememberSaveable { mutableStateOf(false) }

    // Reading simulatedDevices.value makes this composable depend on that setting. The facade
    // itself always comes from deviceRepository and may be null, which leaves the device view
    // model, connections and OTA progress empty.
    val bleManager = simulatedDevices.value.let { appContainer().deviceRepository.facade }
    val connections = (bleManager?.connections
        ?: remember { MutableStateFlow(emptyMap<String, BleConnectionInfo>()) }).collectAsState()
    val activeDevice = (bleManager?.activeDevice ?: remember { MutableStateFlow(null) }).collectAsState()
    val targetSessionMac = (bleManager?.targetSessionMac ?: remember { MutableStateFlow(null) }).collectAsState()
    val deviceInfo = AppContainer.instance.deviceRepository.epdSessions.collectAsState()
    // targetConnection is null both when no session MAC is targeted and when the connection map
    // has no entry for that MAC.
    val targetMac = targetSessionMac.value
    val targetConnection = if (targetMac != null) connections.value[targetMac] else null
    val isConnecting = connections.value.values.any { it.state is DeviceConnectionState.Connecting }
    val connectedCount = connections.value.values.count { it.state is DeviceConnectionState.Connected }

    val sessionListViewModel = viewModel { SessionListViewModel() }
    // The store keeps its project list flow in the untyped projects field (the editing projects
    // left unclosed, TemplateTempProjectInfo, as refreshProjects fills it).
    @Suppress("UNCHECKED_CAST")
    val projects = (AppContainer.instance.projectRepository.projects as StateFlow<List<TemplateTempProjectInfo>>).collectAsState()
    // Next default project name: one more than the highest number already used after the prefix
    val defaultProjectName = remember(projects.value) {
        // Example: names prefix+"3", prefix+"12", prefix+"abc" and "Demo" collect [3, 12], giving
        // prefix+"13"; with no numbered name the result is prefix+"1". A suffix too long for Long
        // gives null from toLongOrNull and is skipped. The remember key limits this work to
        // changes in the project list.
        val numbers = ArrayList<Long>()
        for (project in projects.value) {
            val name = project.name
            var number: Long? = null
            if (name.startsWith("\u672a\u547d\u540d\u9879\u76ee")) {
                val suffix = name.removePrefix("\u672a\u547d\u540d\u9879\u76ee")
                if (!suffix.isBlank() && suffix.all { it.isDigit() }) {
                    number = suffix.toLongOrNull()
                }
            }
            if (number != null) {
                numbers.add(number)
            }
        }
        "\u672a\u547d\u540d\u9879\u76ee" + ((numbers.maxOrNull() ?: 0L) + 1L)
    }
    val projectLauncher = rememberProjectLauncher { uri, fileName ->
        sessionListViewModel.importProject(uri, fileName)
    }
    val deviceViewModel = if (bleManager != null) {
        // The key includes both the facade id and the session tag, so a new facade or tag creates
        // a fresh DeviceViewModel instead of reusing one bound to the old facade.
        viewModel(key = bleManager.id + ":" + sessionListViewModel.sessionTag) {
            DeviceViewModel(bleManager, sessionListViewModel)
        }
    } else {
        null
    }
    // Only the first session counts as being edited, and an empty list means there is none.
    val editingSession = sessionListViewModel.sessions.collectAsState().value.firstOrNull()
    val selectedFirmware = (deviceViewModel?.selectedFirmwareFlow
        ?: remember { MutableStateFlow(null) }).collectAsState()
    val firmwarePickerVisible = sessionListViewModel.busyFlow.collectAsState()
    val otaProgress = (((bleManager?.otaManager) as SuotaManager?)?.progress
        ?: remember { MutableStateFlow(null) }).collectAsState()
    val firmwareStorage = remember { FirmwareStorage() }
    val firmwareViewModel = viewModel { FirmwareCallbacks() }
    // The callback is reassigned on every recomposition, so it always starts the update with the
    // current bleManager, which may be null.
    firmwareViewModel.events = { firmware, fileName ->
        sessionListViewModel.startFirmwareUpdate(bleManager, firmware, fileName)
    }
    val firmwareLauncher = rememberFirmwareLauncher { bytes, fileName ->
        firmwareViewModel.importFirmware(bytes, fileName)
    }

    val advancedSession = AppContainer.instance.deviceRepository.controller
    // An AdvancedViewModel exists only in ADVANCED mode with a controller present. It is keyed by
    // the scanner's bleManager id, so a different manager gets its own instance.
    val advancedViewModel = if (appMode.value == WorkMode.ADVANCED && advancedSession != null) {
        viewModel(key = (advancedSession as BleScanner).bleManager.id) {
            AdvancedViewModel(advancedSession)
        }
    } else {
        null
    }
    val lastAdvancedViewModel = remember { mutableStateOf<AdvancedViewModel?>(null) }
    // SideEffect runs after each successful composition, so this holds the latest value, null
    // included.
    SideEffect {
        lastAdvancedViewModel.value = advancedViewModel
    }
    // This runs on the first composition and on every mode change. Leaving ADVANCED clears the
    // flag, so the Advanced overlay does not stay open.
    LaunchedEffect(appMode.value) {
        if (appMode.value != WorkMode.ADVANCED) {
            showAdvanced.value = false
        }
    }

    // The first matching overlay in this order is shown; null shows the home page
    val screen = when {
        otaProgress.value != null -> UnitValue.BaseOtaExecution
        editingSession != null -> UnitValue.TemplateEditor
        showMyProjects.value -> UnitValue.TemplateMyProjects
        showAccount.value -> UnitValue.Account
        showAdvanced.value || appMode.value == WorkMode.ADVANCED -> UnitValue.Advanced
        firmwarePickerVisible.value -> UnitValue.BaseFirmwarePicker
        else -> null
    }
    // These start from the first values and are updated only after composition, so they trail
    // screen and editingSession by one frame. HomeScreenContent receives both the current and the
    // trailing forms.
    val screenState = remember { mutableStateOf(screen) }
    val sessionState = remember { mutableStateOf(editingSession) }
    LaunchedEffect(screen, editingSession) {
        screenState.value = screen
        sessionState.value = editingSession
    }
    AppTheme {
        HomeScreenContent(
            otaProgress,
            screen,
            firmwareViewModel,
            deviceViewModel,
            selectedTemplateId,
            editingSession,
            sessionListViewModel,
            defaultProjectName,
            renameTargetId,
            projectLauncher,
            showAccount,
            showMyProjects,
            showSettings,
            screenState,
            lastAdvancedViewModel,
            connectedCount,
            user,
            showAdvanced,
            scanState,
            themeMode,
            autoReconnect,
            advancedViewModel,
            appMode,
            firmwareStorage,
            firmwareLauncher,
            sessionState,
            isConnecting,
            targetConnection,
            deviceInfo,
            activeDevice,
            bleManager,
            selectedFirmware,
            language,
            keepScreenOn,
        )
    }
}

fun appContainer(): AppContainer = AppContainer.instance

fun mainApp(): MainApp = MainApp.instance

/**
 * A random UUID string gives each call a fresh id.
 */
fun newId(): String = UUID.randomUUID().toString()

fun formatOneDecimal(value: Float): String {
    // The value is rounded to whole tenths first, so 2.46 gives 25 and then "2.5". round sends
    // ties to the even integer: -1.25 gives -12 and then "-1.2".
    val tenths = round(value * 10.0f).toInt()
    // Both parts go through abs, so the sign has to be added separately. For -0.5, tenths is -5
    // and -5 / 10 is 0, so without the explicit "-" the result would read "0.5".
    return "${if (tenths < 0) "-" else ""}${abs(tenths / 10)}.${abs(tenths % 10)}"
}

fun displayText(s: String): DisplayText = DisplayText(s, 1)

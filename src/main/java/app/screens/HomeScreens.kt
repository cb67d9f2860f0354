package app.screens

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feed.TemplateProjectsViewModel
import app.firmware.AdvancedViewModel
import app.firmware.DeviceViewModel
import app.firmware.DevicesViewModel
import app.firmware.FirmwareManager
import app.ota.BaseOtaState
import app.project.ProjectStore
import app.update.AppContainer

// The overlay screens that the first commit's app.update.UpdateScreen shows (HomeScreenContent
// hands it the overlay Content picked), under the names UpdateScreen calls them.

/**
 * 高级模式 (UpdateScreen's Advanced branch): the licence gate while no batch view model exists
 * (the app is not activated), else the batch screen (AdvancedScreen). [onClose] is UpdateScreen's
 * (its two flags drop); the batch screen's back first leaves advanced mode (StateResetAction 11 on
 * the current mode), as the home did before.
 */
@Composable
fun FirmwareScreen(viewModel: AdvancedViewModel?, onClose: () -> Unit) {
    if (viewModel == null) {
        app.activation2.ActivationGate(onClose)
    } else {
        val mode = AppContainer.instance.deviceRepository.mode
        app.ui.AdvancedScreen(viewModel) {
            app.ui.StateResetAction(11, mutableStateOf<Any?>(mode.value), mutableStateOf<Any?>(false)).invoke()
            onClose()
        }
    }
}

/**
 * The account page (UpdateScreen's Account branch): LoginContent, closed by its back arrow and the
 * system back ([onBack]). Its web pages open in the browser here, and [onOpenUrl] (UpdateScreen
 * hands an empty one) hears each. GUESS: that the empty callback is this page's URL hook.
 */
@Composable
fun SelectionScreen(onBack: () -> Unit, onOpenUrl: (String) -> Unit) {
    val context = LocalContext.current
    BackHandler { onBack() }
    app.ui9.LoginContent(onNavigateBack = onBack, onOpenUrl = { url ->
        onOpenUrl(url)
        runCatching {
            // The web pages follow the app.server setting too (HttpClients.serverUrl).
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(http.HttpClients.serverUrl(url))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    })
}

/** 我的发布's view model (UpdateScreen's ContentViewModel), on the app's repository. */
fun ContentViewModel(): TemplateProjectsViewModel = TemplateProjectsViewModel(AppContainer.instance.repository)

/** 我的发布 (UpdateScreen's TemplateMyProjects branch): TemplateProjectsScreen, closed by [onBack]. */
@Composable
fun ContentScreen(viewModel: TemplateProjectsViewModel, onBack: () -> Unit) =
    app.ui.util.TemplateProjectsScreen(viewModel, onBack, currentComposer, 0)

/**
 * The firmware list (UpdateScreen's BaseFirmwarePicker branch): app.ui.FirmwareScreen over the
 * picker's FirmwareManager; [onBack] closes it, [onOpenLocal] is 选择本地固件 (the file picker).
 */
@Composable
fun SessionListScreen(manager: FirmwareManager, onBack: () -> Unit, onOpenLocal: () -> Unit) =
    app.ui.FirmwareScreen(manager, onBack, onOpenLocal, currentComposer, 0)

/**
 * The OTA execution panel (UpdateScreen's BaseOtaExecution branch): OtaResultContent over [state];
 * [onClose] (its chip and button) clears the upgrade's progress once it has ended; the system back
 * does so only then too (SwitchLambda 27 drops a back press while it runs).
 */
@Composable
fun NodeScreen(state: BaseOtaState, onClose: () -> Unit) {
    val finished = rememberUpdatedState(state.isNotRunning)
    BackHandler { app.editor.SwitchLambda(27, finished, onClose).invoke() }
    app.ui9.OtaResultContent(state) { onClose() }
}

/**
 * The editor's device status that UpdateScreen's TemplateEditor branch hands TemplateSessionScreen:
 * the devices state (DevicesViewModel) of the 连接设备 sheet over [update], one per BLE manager as
 * [update] is. GUESS: the sessions ([sessions], the EPD sessions by MAC) add nothing here: the
 * editor's preview card reads them itself.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun rememberUpdateStatus(update: DeviceViewModel, sessions: Any?): DevicesViewModel =
    viewModel(key = "editor-devices:" + update.manager.id) { DevicesViewModel(update, false) }

/**
 * The template editor over the session (UpdateScreen's TemplateEditor branch): EditorScreen on the
 * session's ProjectEditorViewModel; [onClose] (UpdateScreen's: the sheet flag drops, the session
 * ends) is the editor's. Its tools (the preview card's 连接设备) open the connect sheet over
 * [status], whose close drops the flag ([onDismiss]). EditorScreen has no place for the device's
 * name, address, connecting, type and screen size (its preview card reads the active device
 * itself): they go unused.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TemplateSessionScreen(
    store: ProjectStore,
    tempId: String,
    projectId: String,
    status: DevicesViewModel?,
    deviceName: String?,
    deviceAddress: String?,
    connecting: Boolean,
    deviceType: Any?,
    screenSize: String?,
    sessions: Any?,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    val showScanSheet = rememberSaveable { mutableStateOf(false) }
    val editor = viewModel(key = "editor:" + tempId) { app.editor.ProjectEditorViewModel(store, tempId, projectId) }
    app.editor.EditorScreen(editor, onClose) { _, _ -> showScanSheet.value = true }
    if (showScanSheet.value && status != null) {
        app.ble.ui.DeviceScanDialog(status) {
            showScanSheet.value = false
            onDismiss()
        }
    }
}

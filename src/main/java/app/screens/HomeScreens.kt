package app.screens

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.feed.TemplateProjectsViewModel
import app.firmware.AdvancedViewModel
import app.firmware.DeviceViewModel
import app.firmware.FirmwareManager
import app.ota.BaseOtaState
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
 * The editor's device status that UpdateScreen's TemplateEditor branch hands TemplateSessionScreen.
 * Not written: HomeScreenContent draws the editor itself (EditorScreen); see TemplateSessionScreen.
 */
@Composable
fun rememberUpdateStatus(update: DeviceViewModel, sessions: Any?): Any? =
    throw IllegalStateException("UpdateScreen's rememberUpdateStatus is not written: the editor's device status over DeviceViewModel and the device sessions")

/**
 * The template editor with the device's name, address, type and screen size (UpdateScreen's
 * TemplateEditor branch). Not written: its two callbacks (one drops a flag, the other drops it and
 * ends the session) leave the editor's tools (the preview card's connect sheet) unreached, so
 * HomeScreenContent draws the editor itself (EditorScreen) and never reaches this branch.
 */
@Composable
fun TemplateSessionScreen(
    store: Any?,
    tempId: String,
    projectId: String,
    status: Any?,
    deviceName: String?,
    deviceAddress: String?,
    connecting: Boolean,
    deviceType: Any?,
    screenSize: String?,
    sessions: Any?,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
): Unit = throw IllegalStateException("UpdateScreen's TemplateSessionScreen is not written: the editor over the session with the device's status")

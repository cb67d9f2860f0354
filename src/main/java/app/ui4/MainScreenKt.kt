package app.ui4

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
     * The devices tab (LambdaDispatcher kind 12, jobs.md J5/J6): the devices panel on [viewModel].
     * Its parts are not in compiled form yet, so it shows nothing: the phase content
     * (app/ui9/DeviceSetupContent.kt: "未连接设备 / 请先连接一个或多个设备 / 连接设备", then
     * 正在获取机型 / 选择固件类型 / the ready content) and the "连接设备" sheet
     * (DeviceScanDialog(viewModel, onDismissRequest), app/ble/ui/ScreenComponentsKt.kt).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun DevicesTab(viewModel: DevicesViewModel, composer: Composer, changed: Int) {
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
     * flag holds, kind 23 re-runs it): a DevicesViewModel on [device], kept per session list under
     * "devices:" + sessionTag, handed to DeviceScanDialog; dismissing the sheet runs [onBack]
     * (which clears the flag). The same body as HomeScreenContent's showScanSheet branch.
     */
    @JvmStatic
    fun mainScreen(sessions: SessionListViewModel, device: DeviceViewModel, onBack: Function0<Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val devicesViewModel = viewModel(key = "devices:" + sessions.sessionTag) {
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

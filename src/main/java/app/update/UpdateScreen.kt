/*
 * Renders one screen chosen by a UnitValue, taking each input from its constructor argument when
 * present and otherwise from the matching MutableState. Callbacks passed into the screens clear
 * Boolean MutableState flags owned by the caller, so closing a screen changes state outside this
 * class. The firmware picker's FirmwareManager is built on first use and cached on connector, so
 * later recompositions reuse it.
 */
package app.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewmodel.compose.viewModel
import app.screens.rememberUpdateStatus
import app.screens.ContentViewModel
import app.ota.BaseOtaState
import app.firmware.FirmwareCallbacks
import app.firmware.FirmwareStorage
import app.firmware.AdvancedViewModel
import app.firmware.FirmwareManager
import app.firmware.SessionListViewModel
import app.firmware.DeviceViewModel
import app.screens.FirmwareScreen
import app.screens.ContentScreen
import app.screens.NodeScreen
import app.screens.SelectionScreen
import app.screens.SessionListScreen
import app.screens.TemplateSessionScreen
import app.update.UnitValue
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import template.TemplateProjectSession

/**
 * Several inputs come in pairs of a nullable direct value and a state fallback: synchronized with
 * device, subscribe with state, and remove with preparing.
 */
class UpdateScreen(
    private val synchronized: UnitValue?,
    private val subscribe: AdvancedViewModel?,
    private val encodeErrorCorrectionLevel: MutableState<Boolean>,
    private val encodeData: MutableState<Boolean>,
    private val outgoingEdges: MutableState<Boolean>,
    private val genre: MutableState<Boolean>,
    private val remove: TemplateProjectSession?,
    private val connector: FirmwareCallbacks,
    private val select: FirmwareStorage,
    private val finish: SessionListViewModel?,
    private val function: () -> Unit,
    private val device: MutableState<UnitValue?>,
    private val state: MutableState<AdvancedViewModel?>,
    private val preparing: MutableState<TemplateProjectSession?>,
    private val update: DeviceViewModel?,
    private val force: Boolean,
    private val pendingDownloadId: BleConnectionInfo?,
    private val monitorDownloadStatus: MutableState<Boolean>,
    private val openDownloadedFileExternally: State<*>,
    private val checkPendingDownload: State<BleDeviceInfo?>,
    private val tryAlternativeOpen: State<BaseOtaState?>,
    private val updateButton: BleManagerFacade?
) {
    /**
     * Each recomposition re-evaluates the selection, so a change to device.value switches screens
     * only while synchronized is null.
     */
    @Composable
    operator fun invoke() {
        // Values passed in directly take precedence over the current state values.
        when (synchronized ?: device.value) {
            UnitValue.Advanced -> {
                // When subscribe is null, the screen gets state.value instead.
                FirmwareScreen(subscribe ?: state.value, {
                    // Closing this screen clears both flags, encodeErrorCorrectionLevel first and
                    // then encodeData.
                    encodeErrorCorrectionLevel.value = false
                    encodeData.value = false
                })
            }
            UnitValue.Account -> {
                // Only the first callback clears a flag; the second does nothing.
                SelectionScreen({ outgoingEdges.value = false }, {})
            }
            UnitValue.TemplateMyProjects -> {
                // viewModel scopes ContentViewModel to the current ViewModelStoreOwner, so the
                // factory runs only when no instance exists yet.
                val contentViewModel = viewModel { ContentViewModel() }
                ContentScreen(contentViewModel, { genre.value = false })
            }
            UnitValue.TemplateEditor -> {
                // When neither remove nor preparing.value is set, nothing is drawn for this case.
                val session = remove ?: preparing.value
                if (session != null) {
                    // rememberUpdateStatus is not called at all when update is null, and status is
                    // then null.
                    val status = if (update == null) null else rememberUpdateStatus(update, openDownloadedFileExternally.value)
                    TemplateSessionScreen(
                        AppContainer.instance.projectStore,
                        session.tempId,
                        session.projectId,
                        status,
                        checkPendingDownload.value?.name,
                        checkPendingDownload.value?.address,
                        force,
                        pendingDownloadId?.device?.deviceType,
                        pendingDownloadId?.device?.screenSize,
                        openDownloadedFileExternally.value,
                        { monitorDownloadStatus.value = false },
                        {
                            // The flag is cleared before openTemplate runs, and openTemplate is
                            // skipped when finish is null.
                            monitorDownloadStatus.value = false
                            finish?.openTemplate(session)
                        }
                    )
                }
            }
            // The cached manager forwards each item change to connector.onItemChanged with its
            // index and selection.
            UnitValue.BaseFirmwarePicker -> {
                // The list state is created once and kept on the view model.
                val listState = connector.manager ?: FirmwareManager(select) { index, selected ->
                    connector.onItemChanged(index, selected)
                }.also { connector.manager = it }
                // Navigating up does nothing when finish is null; function is passed through
                // unchanged.
                SessionListScreen(listState, { finish?.navigateUp() }, function)
            }
            UnitValue.BaseOtaExecution -> {
                // The value is read once, so the null check and the NodeScreen call see the same
                // node.
                val node = tryAlternativeOpen.value
                if (node != null) {
                    NodeScreen(node, { updateButton.write(node) })
                }
            }
            // A null selection renders nothing.
            null -> {}
        }
    }
}

package app.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.rememberUpdateStatus
import app.content.ContentViewModel
import app.events.CommandSessionBase
import app.update.AppContainer
import app.firmware.FirmwareStorage
import app.firmware.FirmwareViewModel2
import app.firmware.SessionListState
import app.firmware.SessionListViewModel
import app.firmware.UpdateConfig
import app.firmwareui.FirmwareScreen
import app.screens.ContentScreen
import app.screens.NodeScreen
import app.screens.SelectionScreen
import app.sessions.SessionListScreen
import app.template.TemplateSessionScreen
import app.ui.NodeState
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import template.TemplateProjectSession

/**
 * Shows the screen for the current state, or nothing when the state is null; each nullable
 * constructor value is used before its MutableState counterpart.
 */
class UpdateScreen(
    private val synchronized: UpdateScreenState?,
    private val subscribe: FirmwareViewModel2?,
    private val encodeErrorCorrectionLevel: MutableState<Boolean>,
    private val encodeData: MutableState<Boolean>,
    private val outgoingEdges: MutableState<Boolean>,
    private val genre: MutableState<Boolean>,
    private val remove: TemplateProjectSession?,
    private val connector: SessionListViewModel,
    private val select: FirmwareStorage,
    private val finish: AppContainer?,
    private val function: () -> Unit,
    private val device: MutableState<UpdateScreenState?>,
    private val state: MutableState<FirmwareViewModel2?>,
    private val preparing: MutableState<TemplateProjectSession?>,
    private val update: UpdateConfig?,
    private val force: Boolean,
    private val pendingDownloadId: BleConnectionInfo?,
    private val monitorDownloadStatus: MutableState<Boolean>,
    private val openDownloadedFileExternally: State<CommandSessionBase?>,
    private val checkPendingDownload: State<BleDeviceInfo?>,
    private val tryAlternativeOpen: MutableState<NodeState?>,
    private val updateButton: BleManagerFacade
) {
    @Composable
    operator fun invoke() {
        // Values passed in directly take precedence over the current state values.
        when (synchronized ?: device.value) {
            UpdateScreenState.FIRMWARE -> {
                // Closing this screen clears both flags together.
                FirmwareScreen(subscribe ?: state.value, {
                    encodeErrorCorrectionLevel.value = false
                    encodeData.value = false
                })
            }
            UpdateScreenState.SELECTION -> {
                SelectionScreen({ outgoingEdges.value = false }, {})
            }
            UpdateScreenState.CONTENT -> {
                // The view model is created on first use and reused on recomposition within the
                // same owner.
                val contentViewModel = viewModel { ContentViewModel() }
                ContentScreen(contentViewModel, { genre.value = false })
            }
            UpdateScreenState.TEMPLATE -> {
                // Nothing is shown when neither a session argument nor a stored session is
                // present.
                val session = remove ?: preparing.value
                if (session != null) {
                    // The status is only remembered when an update config exists; otherwise the
                    // screen receives null.
                    val status = if (update == null) null else rememberUpdateStatus(update, openDownloadedFileExternally.value)
                    TemplateSessionScreen(
                        App.instance.services,
                        session.id,
                        session.name,
                        status,
                        checkPendingDownload.value?.name,
                        checkPendingDownload.value?.address,
                        force,
                        pendingDownloadId?.device?.deviceType,
                        pendingDownloadId?.device?.screenSize,
                        openDownloadedFileExternally.value,
                        { monitorDownloadStatus.value = false },
                        {
                            // The flag is cleared before the template opens, and still cleared
                            // when finish is null.
                            monitorDownloadStatus.value = false
                            finish?.openTemplate(session)
                        }
                    )
                }
            }
            UpdateScreenState.SESSION_LIST -> {
                // The list state is created once and kept on the view model.
                val listState = connector.listState ?: SessionListState(select) { index, selected ->
                    connector.onItemChanged(index, selected)
                }.also { connector.listState = it }
                // Navigating up does nothing when finish is null.
                SessionListScreen(listState, { finish?.navigateUp() }, function)
            }
            UpdateScreenState.NODE -> {
                val node = tryAlternativeOpen.value
                // The action writes this same node through the BLE facade.
                if (node != null) {
                    NodeScreen(node, { updateButton.write(node) })
                }
            }
            null -> {}
        }
    }
}

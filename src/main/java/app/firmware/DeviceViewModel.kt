/*
 * Exposes the BLE manager's connection flows and derives from them the connection info for the
 * target MAC and, when that device is connected, its session. The derived flows start eagerly in
 * viewModelScope, so they hold a value from construction and are null until their sources emit.
 * Firmware selection lives in a mutable flow with a read-only view, and the init block launches
 * the state machine that reacts to manager events.
 */
package app.firmware

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.StateMachineLambda
import app.ota.BaseOtaSetupState
import app.ota.SuotaManager
import app.update.AppContainer
import app.update.generateUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState
import qbsg.top.ble.data.DisconnectReason

class DeviceViewModel(
    val manager: BleManagerFacade,
    sessionList: SessionListViewModel,
) : ViewModel() {
    private val sessionId = generateUuid()

    val connections: StateFlow<Map<String, BleConnectionInfo>> = manager.connections
    val targetSessionMac: StateFlow<String?> = manager.targetSessionMac
    val activeDevice: StateFlow<qbsg.top.ble.data.BleDeviceInfo?> = manager.activeDevice
    /**
     * Recomputes whenever either the connection map or the target MAC changes; a null MAC, or a
     * MAC missing from the map, gives null.
     */
    val sessionState: StateFlow<BleConnectionInfo?> = manager.connections.combine(
        manager.targetSessionMac,
    ) { connections, mac ->
        DeviceLookupLambda(0)(connections, mac) as BleConnectionInfo?
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Null unless the state is Connected: connection info in any other state still yields null.
     */
    val connectionSummary = sessionState.map { connectionInfo ->
        (connectionInfo?.state as? DeviceConnectionState.Connected)?.session
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // GUESS: `store.state` names no member; the Repository is the container's only object with a
    // `state` (the login state). Nothing reads this field.
    val otaProgress = AppContainer.instance.repository.state
    /**
     * A null otaManager falls back to a fresh default state that nothing updates.
     */
    val otaState: StateFlow<BaseOtaSetupState> = (manager
        .otaManager as SuotaManager?)
        ?.uiState
        ?: MutableStateFlow(BaseOtaSetupState())
    val selectedFirmware = MutableStateFlow<FirmwareCatalogItemState?>(null)
    val selectedFirmwareFlow: StateFlow<FirmwareCatalogItemState?> = selectedFirmware.asStateFlow()
    /**
     * The last unexpected disconnect, shown by the disconnect alert until it is cleared. Written by
     * the collector of the manager's disconnectEvents (StateCollector tag 2).
     */
    val disconnectReason = MutableStateFlow<DisconnectReason?>(null)

    init {
        viewModelScope.launch(block = StateMachineLambda(this, null, 4) as suspend CoroutineScope.() -> Unit)
    }
}

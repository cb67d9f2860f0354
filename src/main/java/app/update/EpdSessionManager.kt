/*
 * Owns the BLE facade, the scanner and the per-device command sessions, and exposes mode,
 * sessions, connection, error and send state as read-only flows over public mutable ones. Settings
 * changes drive updateMode, which resets everything and switches to ADVANCED with a scanner. In
 * NORMAL mode, refresh ensures a facade of the right kind and restartWatchers launches its
 * connection and identification collectors. Background work is tracked in loopJobs for the
 * watchers and in epdSessionJobs and watchJobs keyed by MAC. reset cancels all of them, clears the
 * caches and destroys the facade. ConnectionCollector fills the session map and job maps while a
 * facade is live.
 */
package app.update

import app.action.StateMachineLambda
import app.coroutines.DeviceFlowCollector
import app.events.CommandSessionBase
import app.ota.OtaManager
import app.render.LabelRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.SimulatedBleManager
import qbsg.top.ble.data.BleSessionFacade
import qbsg.top.ble.data.DeviceConnectionState
import app.ble.coroutine.BleScanner
import scan.ScanState
import scan.Scanner
import settings.AppSettings

class EpdSessionManager(
    val scope: CoroutineScope,
    val settings: StateFlow<AppSettings>,
    val enabledProvider: () -> Boolean,
    val logger: (String) -> Unit,
    val facadeProvider: () -> BleManagerFacade,
    val scannerFactory: (Boolean) -> Scanner,
    val otaManagerFactory: (BleManagerFacade) -> OtaManager,
    val config: LabelRenderer
) {
    /**
     * refresh does nothing unless this is NORMAL, and updateMode moves it to ADVANCED.
     */
    val _mode = MutableStateFlow(WorkMode.NORMAL)
    val mode = _mode.asStateFlow()

    /**
     * Keyed by device MAC; only ConnectionCollector adds entries, and reset empties it.
     */
    val _epdSessions = MutableStateFlow<Map<String, CommandSessionBase>>(emptyMap())
    val epdSessions = _epdSessions.asStateFlow()

    val _isConnected = MutableStateFlow(false)
    val isConnected = _isConnected.asStateFlow()

    val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    /** True while the log sheet's hex command is being sent (BleLogSheetContent / SendConfirmButton). */
    val _sendStatus = MutableStateFlow(false)
    val sendStatus = _sendStatus.asStateFlow()

    /** Written by FlowSink's second kind; no caller in the program constructs that kind. */
    val commandSession = MutableStateFlow<CommandSessionBase?>(null)

    /**
     * Null until ensureFacade runs and again after reset; simulated records which kind was built.
     */
    var facade: BleManagerFacade? = null
    var simulated = false
    var controller: Scanner? = null

    /**
     * These are plain collections with no locking, so their correctness depends on every writer
     * running on a confined dispatcher.
     */
    val pendingRemovals = mutableSetOf<String>()
    val loopJobs = mutableListOf<Job>()
    val epdSessionJobs = mutableMapOf<String, Job>()
    val watchJobs = mutableMapOf<String, Job>()
    val pendingCache = mutableMapOf<String, Any>()

    /** The firmware last logged per connected MAC (DeviceFlowCollector kind 3). */
    val firmwareStates = mutableMapOf<String, DeviceInfoLogState>()

    /**
     * A StateFlow delivers its current value to a new collector, so updateMode runs once at start
     * and then on every settings change.
     */
    init {
        scope.launch {
            settings.collect { updateMode() }
        }
        // A change of the simulated-devices setting swaps the BLE facade while the app runs.
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = StateMachineLambda(this, null, 21) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The old scanner is fully stopped first, so at most one scanner exists at a time.
     */
    fun startScanning(simulated: Boolean) {
        stopController(true)
        controller = scannerFactory.invoke(simulated)
        this.simulated = simulated
    }

    /**
     * Both branches stop and destroy the scanner's BLE manager, but only the local branch also
     * clears the selected device and scan state. Every Scanner here must be a BleScanner, or the
     * cast throws.
     */
    fun stopController(local: Boolean) {
        val current = controller
        if (local) {
            if (current != null) {
                val scanner = current as BleScanner
                val manager = scanner.bleManager
                try {
                    manager.stopScan()
                } catch (e: Exception) {
                    // 停止扫描失败时忽略
                }
                scanner.stopJobs()
                manager.destroy()
                scanner.currentDevice = null
                scanner.scanResults = emptyMap()
                scanner.selectedDevice.value = null
                scanner.scanState.value = ScanState()
            }
        } else if (current != null) {
            val scanner = current as BleScanner
            val manager = scanner.bleManager
            try {
                manager.stopScan()
            } catch (e: Exception) {
                // 停止扫描失败时忽略
            }
            scanner.stopJobs()
            manager.destroy()
            scanner.currentDevice = null
            scanner.scanResults = emptyMap()
        }
        controller = null
    }

    /**
     * Loop jobs are cancelled first so that no collector reacts while sessions are torn down.
     * Sessions are detached while the facade still exists, because that step reads
     * facade.connections.
     */
    fun reset() {
        loopJobs.forEach { it.cancel() }
        loopJobs.clear()
        _epdSessions.value.forEach { (_, session) ->
            session.scope.cancel()
        }
        facade?.connections?.value?.forEach { (_, info) ->
            (info.state as? DeviceConnectionState.Connected)?.session?.setEpdManager(null)
        }
        _epdSessions.value = emptyMap()
        epdSessionJobs.forEach { it.value.cancel() }
        epdSessionJobs.clear()
        watchJobs.forEach { it.value.cancel() }
        watchJobs.clear()
        _error.value = null
        pendingRemovals.clear()
        pendingCache.clear()
        facade?.stopScan()
        facade?.destroy()
        facade?.otaManager = null
        facade = null
        _isConnected.value = false
        pendingRemovals.clear()
        pendingCache.clear()
    }

    /**
     * With force false an existing facade is kept even if the simulated setting has changed;
     * refresh passes true in that case.
     */
    fun ensureFacade(force: Boolean) {
        val cfg = settings.value
        val wantSim = cfg.simulatedDevicesEnabled

        // 如果强制重置或者 facade 未初始化
        if (force) {
            reset()
        }

        if (facade == null) {
            facade = if (wantSim) SimulatedBleManager() else facadeProvider.invoke()
            // The OTA manager is built from the new facade and attached to it, and reset clears it
            // again.
            facade?.otaManager = otaManagerFactory.invoke(facade!!)
            simulated = wantSim
        }
    }

    /**
     * Does nothing while enabledProvider returns false. In ADVANCED it only starts a scanner when
     * none is running; from any other mode it resets first.
     */
    fun updateMode() {
        if (enabledProvider.invoke()) {
            if (_mode.value == WorkMode.ADVANCED) {
                // 确保扫描在运行
                if (enabledProvider.invoke() && controller == null) {
                    startScanning(settings.value.simulatedDevicesEnabled)
                }
            } else {
                reset()
                _mode.value = WorkMode.ADVANCED
                if (enabledProvider.invoke()) startScanning(settings.value.simulatedDevicesEnabled)
            }
        }
    }

    /**
     * needReset example: with a live facade built with simulated false and the setting now true,
     * the facade is destroyed and a SimulatedBleManager takes its place.
     */
    fun refresh() {
        if (_mode.value != WorkMode.NORMAL) return

        val cfg = settings.value
        // 如果 BleManager 未初始化，或者模拟设备开关状态变化，重新初始化
        val needReset = facade == null || simulated != cfg.simulatedDevicesEnabled
        ensureFacade(needReset)
        restartWatchers()
    }

    /**
     * Starts the facade's device scan (app.editor.SwitchLambda kind 19, once the scan permission
     * flag is set). GUESS: the body; the first commit shows only the call.
     */
    fun startScan() {
        facade?.startScan()
    }

    /**
     * Returns null when there is no facade, the MAC is unknown or the device is not Connected.
     */
    fun getSession(mac: String): BleSessionFacade? {
        val conn = facade?.connections?.value?.get(mac)
        return (conn?.state as? DeviceConnectionState.Connected)?.session
    }

    /**
     * Without a facade it returns early and leaves any earlier loop jobs running. Otherwise it
     * replaces them, so each facade has one set of collectors.
     */
    fun restartWatchers() {
        val f = facade ?: return

        loopJobs.forEach { it.cancel() }
        loopJobs.clear()

        // Connection Monitor
        loopJobs += scope.launch {
            f.connections.collect(ConnectionCollector(this@EpdSessionManager, f))
        }

        // EPD Target Watcher
        loopJobs += scope.launch {
            // The transform and the collector are both empty, so this loop only keeps both flows
            // subscribed until it is cancelled.
            combine(
                f.targetSessionMac,
                _epdSessions
            ) { _, _ -> }.collect { }
        }

        // Device identification: logs each firmware version and classifies devices in FETCHING.
        loopJobs += scope.launch {
            f.connections.collect(DeviceFlowCollector(3, this@EpdSessionManager, f))
        }
    }
}

/*
 * Keeps the manager's map of per-device command sessions in step with each snapshot of BLE
 * connections that the facade emits. Each snapshot first tears down sessions whose device is no
 * longer Connected, then builds a session for each Connected device in the OPERATING phase that
 * has none or has one of the wrong class. It also starts that session's init job, observer and
 * connection watcher. The collector works directly on the manager's public maps and flows, so
 * EpdSessionManager owns the state and this class only mutates it.
 */
package app.update

import app.clock.ClockDeviceModel
import app.events.CommandSessionBase
import app.firmware.DispatchingCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.print.PrintViewModel
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState

/**
 * Collected by EpdSessionManager.restartWatchers on facade.connections, so emit runs once for each
 * connection snapshot.
 */
class ConnectionCollector(
    private val manager: EpdSessionManager,
    private val facade: BleManagerFacade
) : FlowCollector<Map<String, BleConnectionInfo>> {
    override suspend fun emit(value: Map<String, BleConnectionInfo>) {
        // Works on a copy of the current map and publishes it at most once at the end, so
        // collectors never see a half-updated map.
        val newMap = manager._epdSessions.value.toMutableMap()
        var mapChanged = false

        // 1. Cleanup Removed Sessions
        val sessionsToRemove = newMap.keys.filter { value[it]?.state !is DeviceConnectionState.Connected }
        if (sessionsToRemove.isNotEmpty()) {
            sessionsToRemove.forEach { mac ->
                manager.pendingRemovals.remove(mac)
                val session = newMap.remove(mac)
                if (session != null) {
                    session.scope.cancel()
                }
                // Detach the EpdManager from its session
                manager.getSession(mac)?.setEpdManager(null)
                manager.epdSessionJobs.remove(mac)?.cancel()
                manager.watchJobs.remove(mac)?.cancel()
                manager.logger("EpdManager $mac 已销毁")
            }
            mapChanged = true
        }

        // 2. Add/Update Sessions
        value.forEach { (mac, info) ->
            if (info.state is DeviceConnectionState.Connected) {
                val type = info.device.deviceType
                // A Connected device without a device type, or in any other phase, gets no session
                // yet; a later snapshot creates one once both conditions hold.
                if (type != null && info.device.selectPhase == SelectPhase.OPERATING) {
                    val existing = newMap[mac]
                    // Ordinal 0 must hold a ClockDeviceModel and ordinal 1 a PrintViewModel; a
                    // session of the other class is rebuilt, and any other ordinal throws.
                    val needRecreate = existing != null && when (type.ordinal) {
                        0 -> existing !is ClockDeviceModel
                        1 -> existing !is PrintViewModel
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // A session of the correct class is kept as is and is not initialised again.
                    if (existing == null || needRecreate) {
                        // Clean up existing if recreating
                        if (existing != null) existing.scope.cancel()
                        manager.epdSessionJobs.remove(mac)?.cancel()
                        manager.watchJobs.remove(mac)?.cancel()

                        val deviceName = info.device.name
                        val session = (info.state as DeviceConnectionState.Connected).session
                        val config = manager.config
                        val messageEvents = manager.facade?.messageEvents
                            ?: throw IllegalStateException("BleManager is null")
                        val newSession: CommandSessionBase = when (type.ordinal) {
                            0 -> ClockDeviceModel(mac, session, messageEvents, config)
                            1 -> PrintViewModel(mac, session, messageEvents, config)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        newMap[mac] = newSession
                        // 将 EpdManager 注册到 Session
                        session.setEpdManager(newSession)

                        // The job is stored by MAC so that removal or recreation can cancel it.
                        // The screen-size reply is read right after the query, and nothing is
                        // forwarded if it is still null.
                        manager.epdSessionJobs[mac] = manager.scope.launch {
                            withContext(Dispatchers.Main) {
                                newSession.init()
                                // A firmware that does not name its screen (v_6) is asked with
                                // "ee"; DispatchingCollector kind 3 reads the size from the reply.
                                if (info.device.screenSize == null) {
                                    newSession.queryScreenSize()
                                    val reply = newSession.screenSizeState.value
                                    if (reply != null) {
                                        DispatchingCollector({ facade.updateScreenSize(mac, it as String) }, 3).emit(mac to reply)
                                    }
                                }
                            }
                        }
                        // This observer job is held in no job map.
                        manager.scope.launch { newSession.observe() }

                        // 监听连接状态
                        manager.watchJobs[mac] = manager.scope.launch {
                            // One watcher per session, keyed by MAC so that recreation replaces
                            // it.
                            facade.connections.collect(ConnectionStateWatcher(newSession, facade, mac, manager, deviceName))
                        }

                        mapChanged = true
                    }
                }
            }
        }

        // Assigns only when something was removed or added, so collectors of epdSessions are not
        // triggered for snapshots that change nothing.
        if (mapChanged) {
            manager._epdSessions.value = newMap
        }
        // Recomputed on every snapshot, even one with no session change. A Connected device that
        // has no session yet, for example one not in OPERATING, still counts.
        manager._isConnected.value = value.values.any { it.state is DeviceConnectionState.Connected }
    }
}

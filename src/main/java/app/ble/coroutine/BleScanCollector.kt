/*
 * Handles items from three BLE flows, with variant choosing which: 0 takes the Bluetooth-enabled
 * flag, 1 takes raw scan records, and any other value takes the scan state. When Bluetooth turns
 * off, it stops scanning, fails running tasks in the shared progress state, and tears down the
 * manager's jobs and sessions. Scan records add unseen devices to the setup state. Scan state sets
 * the isScanning flag. Every state write is a compare-and-set retry loop, so a concurrent writer's
 * update is not lost.
 */
package app.ble.coroutine

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import qbsg.top.ble.data.BleScanRecord
import qbsg.top.ble.data.BleScanState

class BleScanCollector(
    private val manager: OtaManager,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val isEnabled = value as Boolean
                if (!isEnabled) {
                    val sessions = manager.connectSessions
                    val sessionsCopy = manager.upgradeSessions
                    val activeJobsCopy = manager.jobs
                    val mState = manager.mutableProgress
                    try {
                        // An exception from stopScan is dropped, so a failing stop cannot block
                        // the teardown below.
                        manager.bleManager.stopScan()
                    } catch (ignored: Exception) {
                    }
                    // Tasks, jobs and sessions are handled only when a progress state exists; with
                    // null progress, only the scan is stopped.
                    if (mState.value != null) {
                        // 蓝牙关闭时，将所有运行中的任务标记为失败
                        while (true) {
                            val old = mState.value
                            val updated = old?.copy(tasks = old.tasks.map { t ->
                                if (t.status == TaskStatus.RUNNING) t.copy(
                                    status = TaskStatus.FAILED,
                                    detail = manager.formatMessage("失败"),
                                    errorMsg = manager.formatMessage("系统蓝牙已被关闭")
                                ) else t
                            })
                            // If another writer changed the value after it was read, the set fails
                            // and the mapping is redone on the fresh value.
                            if (mState.compareAndSet(old, updated)) break
                        }
                        // Each map is copied to a list and emptied before its entries are acted
                        // on, so the loop walks the copy rather than the live map.
                        activeJobsCopy.values.toList().also { activeJobsCopy.clear() }.forEach {
                            it.cancel(CancellationException(manager.formatMessage("蓝牙已被关闭")))
                        }
                        sessionsCopy.values.toList().also { sessionsCopy.clear() }.forEach {
                            it.handle?.safeDisconnectAndClose()
                        }
                        // Both upgrade and connect sessions are closed. A session without a
                        // handle is just dropped.
                        sessions.values.toList().also { sessions.clear() }.forEach {
                            it.handle?.safeDisconnectAndClose()
                        }
                    }
                }
            }

            1 -> {
                val record = value as BleScanRecord
                val addr = record.address
                val mState = manager.mutableState
                val state = mState.value as AdvancedSetupState
                // A device whose address is already listed is skipped; this lookup runs once,
                // against the state read just above.
                val existing = state.scannedDevices.find { it.address == addr }
                if (existing == null) {
                    // A null or blank advertised name falls back to the address, so a record named
                    // "  " is listed under its MAC address.
                    val device = SuotaScannedDevice(
                        addr, record.name?.takeIf { it.isNotBlank() } ?: addr, record.rssi
                    )
                    while (true) {
                        val old = mState.value
                        // The whole list is re-sorted by name on each insert.
                        val next = (old as AdvancedSetupState).copy(
                            scannedDevices = (old.scannedDevices + device).sortedBy { it.name })
                        if (mState.compareAndSet(old, next)) break
                    }
                }
            }

            else -> {
                val scanState = value as BleScanState
                // Only a state whose name is exactly "Scanning" counts; every other state sets
                // isScanning to false.
                val isScanning = scanState.name == "Scanning"
                val mState = manager.mutableState
                while (true) {
                    val old = mState.value
                    val next = old.copy(isScanning = isScanning)
                    if (mState.compareAndSet(old, next)) break
                }
            }
        }
    }
}

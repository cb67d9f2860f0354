package app.advanced

import app.ble.coroutine.BleScanner
import app.ble.coroutine.RefreshScreenItem
import app.ble.coroutine.TaskStatus
import app.firmware.AdvancedViewModel
import app.firmware.DeviceStateLambda
import app.firmware.FirmwareViewModel2
import app.ui9.TaskQueueAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedBleManager

/**
 * The batch queue's rules, through the screen's actions: cancelling the queued devices, then
 * retrying the failed ones; after a rescan, devices no longer scanned fail at once.
 */
@RunWith(RobolectricTestRunner::class)
class BatchQueueRulesTest {
    private val ui = UiDriver()
    private val manager = AdvancedViewModel(BleScanner(SimulatedBleManager(), app.update.AppScopeHolder.appScope)).manager

    /** Two scanned devices selected, one connection at a time, and the batch started. */
    private fun startOnTwoDevices() {
        manager.bleManager.startScan()
        ui.until("two devices scanned") { manager.mutableState.value.scannedDevices.size >= 2 }
        DeviceStateLambda(manager, 2).invoke(listOf("00:00:00:00:00:01", "00:00:00:00:00:02"))
        DeviceStateLambda(manager, 4).invoke(1)
        DeviceStateLambda(manager, 3).invoke(listOf(RefreshScreenItem))
        TaskQueueAction(manager, 2).invoke()
    }

    @Test
    fun cancelledQueuedDevicesFailAndARetryRunsOnlyThem() {
        startOnTwoDevices()
        // One connection at a time: the second device is still queued, and only it is cancelled.
        TaskQueueAction(manager, 5).invoke()
        val cancelled = manager.executionState.value!!.tasks[1]
        assertEquals(listOf(TaskStatus.FAILED, "已取消", "已取消排队"), listOf(cancelled.status, cancelled.detail, cancelled.errorMsg))
        // A retry waits for the batch to end; then only the failed device runs again.
        TaskQueueAction(manager, 4).invoke()
        assertEquals(TaskStatus.FAILED, manager.executionState.value!!.tasks[1].status)
        ui.until("the first device done") { manager.executionState.value!!.isIdle }
        assertEquals(TaskStatus.SUCCESS, manager.executionState.value!!.tasks[0].status)
        TaskQueueAction(manager, 4).invoke()
        assertEquals(TaskStatus.RUNNING, manager.executionState.value!!.tasks[1].status)
        ui.until("the retried device done") { manager.executionState.value!!.isIdle }
        assertEquals(listOf(TaskStatus.SUCCESS, TaskStatus.SUCCESS), manager.executionState.value!!.tasks.map { it.status })
    }

    @Test
    fun devicesNoLongerScannedFailAtOnceAndTheBatchEnds() {
        startOnTwoDevices()
        TaskQueueAction(manager, 5).invoke()
        ui.until("the first device done") { manager.executionState.value!!.isIdle }
        // 重新扫描 empties the device list and keeps the selection: the retried device and a new
        // batch's devices have nothing to run on, so they fail instead of staying queued.
        FirmwareViewModel2(manager).startScanning(false)
        TaskQueueAction(manager, 4).invoke()
        assertTrue(manager.executionState.value!!.isIdle)
        TaskQueueAction(manager, 2).invoke()
        assertEquals(listOf(TaskStatus.FAILED, TaskStatus.FAILED), manager.executionState.value!!.tasks.map { it.status })
        assertTrue(manager.executionState.value!!.isIdle)
    }
}

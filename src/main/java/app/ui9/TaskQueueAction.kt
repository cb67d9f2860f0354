/*
 * Runs one command against an OtaManager, chosen by kind: clear the selected devices, switch the
 * dispatch mode to OTA or CMD, disconnect every device, retry failed tasks, or cancel queued ones.
 * Retry and cancel both work on owner.mutableProgress, the ExecutionState that holds one task per
 * device address. They also use owner.jobs, which maps each address to its coroutine Job. A task
 * counts as queued when it is RUNNING and its detail is the formatted "排队中..." text, so retry
 * writes that exact detail and cancel matches on it.
 */
package app.ui9

import app.ble.coroutine.OtaChannel
import app.ble.coroutine.OtaManager
import app.ble.coroutine.DispatchCoroutine
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.TaskStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.CancellationException

internal class TaskQueueAction(
    private val owner: OtaManager,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.mutableState.update { it.copy(selectedAddresses = emptySet()) }
            1 -> owner.dispatchMode(OtaChannel.OTA)
            2 -> owner.dispatchMode(OtaChannel.CMD)
            3 -> owner.disconnectAll()
            4 -> {
                // Requeue failed tasks of a finished batch, or flag them when Bluetooth is off.
                val state = owner.mutableState
                val tasks = owner.mutableProgress
                val batch = tasks.value
                // Retry needs a batch that exists and is idle. With no batch, a busy batch or no
                // FAILED tasks, it does nothing.
                if (batch != null && batch.isIdle) {
                    val failed = batch.tasks.filter { it.status == TaskStatus.FAILED }
                    if (failed.isNotEmpty()) {
                        val ids = failed.map { it.address }
                        val current = state.value
                        // If Bluetooth is off, the failed tasks only get an error message. Their
                        // status stays FAILED and no job is started.
                        if (!owner.bleManager.isBluetoothEnabled().value) {
                            // update applies the change to the latest value. A batch that has
                            // become null stays null.
                            tasks.update { old ->
                                if (old != null) {
                                    ExecutionState(
                                        old.tasks.map {
                                            if (it.address in ids) {
                                                it.copy(errorMsg = owner.formatMessage("系统蓝牙未开启"))
                                            } else {
                                                it
                                            }
                                        },
                                        old.taskType,
                                    )
                                } else {
                                    null
                                }
                            }
                        } else {
                            tasks.update { old ->
                                if (old != null) {
                                    ExecutionState(
                                        old.tasks.map {
                                            // A failed task is reset to queued only if its address
                                            // is still among the scanned devices. Any other task
                                            // stays FAILED, and the launch loop skips it too,
                                            // because it finds no device.
                                            if (it.address in ids && current.scannedDevices.any { d -> d.address == it.address }) {
                                                it.copy(
                                                    status = TaskStatus.RUNNING,
                                                    detail = owner.formatMessage("排队中..."),
                                                    errorMsg = "",
                                                    progress = 0,
                                                )
                                            } else {
                                                it
                                            }
                                        },
                                        old.taskType,
                                    )
                                } else {
                                    null
                                }
                            }
                            // All tasks in this retry share one new Semaphore with maxConcurrent
                            // permits, read after the update above. kotlinx Semaphore throws if
                            // given fewer than one permit.
                            val semaphore = Semaphore(state.value.maxConcurrent)
                            for (id in ids) {
                                val device = current.scannedDevices.firstOrNull { it.address == id }
                                if (device != null) {
                                    // Each coroutine gets the batch and device snapshot taken
                                    // before the update, not the reset tasks.
                                    val task = DispatchCoroutine(0, semaphore, batch, owner, id, device, current)
                                    val job = owner.scope.launch { with(task) { run() } }
                                    // The job is stored under its address and replaces any earlier
                                    // entry, so cancel can find it.
                                    owner.jobs[id] = job
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Cancel tasks that are still waiting in the queue.
                val jobs = owner.jobs
                val tasks = owner.mutableProgress
                val batch = tasks.value
                if (batch != null) {
                    // Queued tasks are found by comparing their detail with formatMessage output,
                    // so this text must match what retry writes, character for character.
                    val ids = batch.tasks
                        .filter { it.status == TaskStatus.RUNNING && it.detail == owner.formatMessage("排队中...") }
                        .map { it.address }
                    if (ids.isNotEmpty()) {
                        // Cancelled tasks are marked FAILED with a cancelled detail and error, so
                        // a later retry picks them up again.
                        tasks.update { old ->
                            if (old != null) {
                                ExecutionState(
                                    old.tasks.map {
                                        if (it.address in ids) {
                                            it.copy(
                                                status = TaskStatus.FAILED,
                                                detail = owner.formatMessage("已取消"),
                                                errorMsg = owner.formatMessage("已取消排队"),
                                            )
                                        } else {
                                            it
                                        }
                                    },
                                    old.taskType,
                                )
                            } else {
                                null
                            }
                        }
                        // A task with no job in the map is skipped by ?. and still removed. Each
                        // job that is found is cancelled with a message and dropped from the map.
                        for (id in ids) {
                            jobs[id]?.cancel(CancellationException(owner.formatMessage("已取消排队")))
                            jobs.remove(id)
                        }
                    }
                }
            }
        }
    }
}

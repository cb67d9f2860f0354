/*
 * Snapshot of task states for one OtaChannel; the derived lists filter tasks by status, and idle
 * means none are running.
 */
package app.ble.coroutine

data class ExecutionState(
    val tasks: List<TaskState>,
    val taskType: OtaChannel,
) {
    val failedTasks get() = tasks.filter { it.status == TaskStatus.FAILED }
    val runningTasks get() = tasks.filter { it.status == TaskStatus.RUNNING }
    val successTasks get() = tasks.filter { it.status == TaskStatus.SUCCESS }
    val isIdle get() = runningTasks.isEmpty()
}

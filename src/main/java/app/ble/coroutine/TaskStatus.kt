package app.ble.coroutine

/** 批量任务中单个设备的状态 (TaskState.status)。 */
enum class TaskStatus {
    /** Queued, connecting or working. */
    RUNNING,
    SUCCESS,
    FAILED,
}

/*
 * Variant 0 resets a task to queued: status RUNNING, progress unknown, error cleared, and the
 * status argument stored as retryCount. Any other variant marks the task FAILED and shows the
 * status argument as the connection-interrupted code.
 */
package app.ble.coroutine

/**
 * 处理函数：排队中或连接中断失败状态
 */
class QueuedOrFailedUpdater(
    private val manager: OtaManager,
    private val status: Int,
    private val variant: Int
) : (TaskState) -> TaskState {
    override fun invoke(s: TaskState): TaskState {
        return when (variant) {
            0 -> s.copy(
                status = TaskStatus.RUNNING,
                progress = null,
                detail = manager.formatMessage("排队中..."),
                errorMsg = "",
                retryCount = status
            )

            else -> s.copy(
                status = TaskStatus.FAILED,
                detail = manager.formatMessage("失败"),
                errorMsg = manager.formatMessage("连接中断 (status=%s)", status)
            )
        }
    }
}

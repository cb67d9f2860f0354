/*
 * Maps a TaskState to its next state. Variant 0 keeps the status and only sets the connected
 * detail text. Any other variant marks the task FAILED with a disconnect error.
 */
package app.ble.coroutine

/**
 * 处理函数：处理连接成功或设备断开的连接状态
 */
class ConnectedUpdater(
    private val manager: OtaManager,
    private val variant: Int
) : (TaskState) -> TaskState {
    override fun invoke(s: TaskState): TaskState {
        return when (variant) {
            0 -> s.copy(detail = manager.formatMessage("已连接，正在准备发送指令..."))
            else -> s.copy(
                status = TaskStatus.FAILED,
                detail = manager.formatMessage("失败"),
                errorMsg = manager.formatMessage("设备已断开连接")
            )
        }
    }
}

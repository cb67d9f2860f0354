/*
 * Changes only a task's detail text, to a connecting message that carries the device name; variant
 * 0 and the other values differ only in wording.
 */
package app.ble.coroutine

/**
 * 处理函数：更新正在连接设备的提示信息
 */
class ConnectingMessageUpdater(
    private val manager: OtaManager,
    private val device: SuotaScannedDevice,
    private val variant: Int
) : (TaskState) -> TaskState {
    override fun invoke(s: TaskState): TaskState {
        return when (variant) {
            0 -> s.copy(detail = manager.formatMessage("连接 %s...", device.name))
            else -> s.copy(detail = manager.formatMessage("正在连接 %s...", device.name))
        }
    }
}

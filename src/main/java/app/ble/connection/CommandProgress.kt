package app.ble.connection

import app.ble.coroutine.OtaManager
import app.ble.coroutine.SettingItem
import app.ble.coroutine.TaskState

/**
 * 处理函数：指令发送进度 ("[%s/%s] 发送: %s"), set once per item before its keys are sent
 * (CommandSender): the item's 1-based position, the list's size and the item's title.
 */
class CommandProgress(
    private val total: Int,
    private val index: Int,
    private val manager: OtaManager,
    private val item: SettingItem,
) : (TaskState) -> TaskState {
    override fun invoke(s: TaskState): TaskState =
        s.copy(detail = manager.formatMessage("[%s/%s] 发送: %s", index + 1, total, item.title))
}

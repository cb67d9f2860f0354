/*
 * Marks a task SUCCESS at 100 percent, with the elapsed seconds formatted by formatOneDecimal in
 * the detail; errorMsg and retryCount carry over unchanged.
 */
package app.ble.coroutine

import app.update.formatOneDecimal

/**
 * 处理函数：升级全部完成的成功状态
 */
class UpgradeSuccessUpdater(
    private val manager: OtaManager,
    private val seconds: Double
) : (TaskState) -> TaskState {
    override fun invoke(s: TaskState): TaskState {
        return s.copy(
            status = TaskStatus.SUCCESS,
            progress = 100,
            detail = manager.formatMessage("升级成功 (%ss)", formatOneDecimal(seconds.toFloat()))
        )
    }
}

/*
 * Records one sent firmware block by setting progress and a one-based block counter, with elapsed
 * seconds formatted by formatOneDecimal. For example, blockIndex 4 of 20 blocks shows "5/20".
 */
package app.ble.coroutine

import app.update.formatOneDecimal

/**
 * 处理函数：处理固件分块发送成功的进度更新
 */
class ProgressUpdater(
    private val progress: Int,
    private val manager: OtaManager,
    private val blockIndex: Int,
    private val info: FirmwarePacketizer,
    private val seconds: Double
) : (TaskState) -> TaskState {
    override fun invoke(s: TaskState): TaskState {
        return s.copy(
            progress = progress,
            detail = manager.formatMessage("块 %s/%s  %ss", blockIndex + 1, info.blockCount(), formatOneDecimal(seconds.toFloat()))
        )
    }
}

package app.ble.coroutine

/**
 * 设备任务状态
 *
 * 描述批量任务中单个设备的实时任务信息。
 */
data class TaskState(
    /** 目标设备的物理 MAC 地址 */
    val address: String,
    /** 目标设备名称 */
    val name: String,
    /** 任务当前状态（运行中、成功、失败等） */
    val status: TaskStatus,
    /** 升级进度 (0-100)，若未知则为 null */
    val progress: Int?,
    /** 当前状态的简短描述或操作日志 */
    val detail: String,
    /** 发生错误时的详细错误信息，无错误时为空字符串 */
    val errorMsg: String,
    /** 已重试次数 */
    val retryCount: Int
) {
    /**
     * 简化版 TaskState
     */
    constructor(
        address: String,
        name: String,
        status: TaskStatus,
        detail: String,
        errorMsg: String = ""
    ) : this(
        address, name, status, null, detail, errorMsg, 0
    )
}

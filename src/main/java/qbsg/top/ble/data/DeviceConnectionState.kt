package qbsg.top.ble.data

/**
 * 设备状态（连接状态）
 */
sealed class DeviceConnectionState {
    /**
     * 已连接
     *
     * @property session 会话外观。
     */
    data class Connected(
        val session: BleSessionFacade,
    ) : DeviceConnectionState()
    
    /**
     * 连接中
     */
    data object Connecting : DeviceConnectionState()
}

package qbsg.top.ble.data

/**
 * 连接信息
 */
data class BleConnectionInfo(
    val device: BleDeviceInfo,
    val state: DeviceConnectionState
)

package qbsg.top.ble.data

import app.update.ConnectionType
import app.update.SelectPhase

/**
 * 设备的详细信息
 */
data class BleDeviceInfo(
    val name: String,                                // 设备名称
    val address: String,                             // MAC 地址
    val rssi: Int,                                   // 信号强度 RSSI
    val firmware: String? = null,
    val screenSize: String? = null,
    val deviceType: ConnectionType? = null,          // 设备类型
    val selectPhase: SelectPhase = SelectPhase.FETCHING
)

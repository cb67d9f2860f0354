package qbsg.top.ble.data

/**
 * BLE 扫描记录
 */
data class BleScanRecord(
    val address: String,
    val name: String?,
    val rssi: Int
)

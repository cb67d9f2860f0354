package app.ble.coroutine

/** 扫描到的 SUOTA 设备信息。 */
data class SuotaScannedDevice(
    val address: String,
    val name: String,
    val rssi: Int,
)

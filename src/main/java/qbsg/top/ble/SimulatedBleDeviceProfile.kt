/*
 * Holds one simulated device's fixed values and turns them into BleDeviceInfo for scanned or
 * connected states.
 */
package qbsg.top.ble

import qbsg.top.ble.data.BleDeviceInfo

internal data class SimulatedBleDeviceProfile(
    val index: Int,
    val name: String,
    val address: String,
    val rssi: Int,
    val firmware: String,
    val screenSize: String,
    val screenSizeReplyHex: String
) {
    fun scanInfo(): BleDeviceInfo = BleDeviceInfo(
        name = name,
        address = address,
        rssi = rssi
    )

    /**
     * Other fields of base are kept, and a base rssi of 0 is replaced by the profile's rssi.
     */
    fun connectedInfo(base: BleDeviceInfo = scanInfo()): BleDeviceInfo = base.copy(
        name = name,
        address = address,
        rssi = if (base.rssi == 0) rssi else base.rssi,
        firmware = firmware
    )
}

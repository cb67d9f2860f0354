/*
 * Sealed set of disconnect causes, each carrying the affected device; GattError and ConnectFailed
 * also keep a status code.
 */
package qbsg.top.ble.data

/**
 * 断开原因
 */
sealed class DisconnectReason(val device: BleDeviceInfo) {

    class OutOfRange(
        device: BleDeviceInfo
    ) : DisconnectReason(device)

    /**
     * Takes no device argument; it always reports one fixed system device entry with RSSI 0.
     */
    class BluetoothDisabled : DisconnectReason(BleDeviceInfo("系统", "SYSTEM", 0))

    /**
     * 设备断开连接
     */
    class DeviceDisconnected(
        device: BleDeviceInfo
    ) : DisconnectReason(device)

    /**
     * GATT 错误
     */
    class GattError(
        device: BleDeviceInfo,
        val status: Int
    ) : DisconnectReason(device)

    /**
     * 连接失败
     */
    class ConnectFailed(
        device: BleDeviceInfo,
        val status: Int
    ) : DisconnectReason(device)
}

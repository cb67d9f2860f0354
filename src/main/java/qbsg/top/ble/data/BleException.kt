/*
 * Sealed exception hierarchy for BLE preconditions, each subclass supplying its own fixed message.
 */
package qbsg.top.ble.data

/**
 * BLE 操作异常基类
 */
sealed class BleException(
    message: String
) : Exception(message) {
    class BluetoothDisabled : BleException("蓝牙未开启")

    /**
     * The message appends the missing permissions, comma-separated.
     */
    class PermissionDenied(val missingPermissions : List<String>) :
        BleException("缺少权限: " + missingPermissions.joinToString())

    class LocationDisabled :
        BleException("定位服务未开启（Android 11 及以下需要）")
}

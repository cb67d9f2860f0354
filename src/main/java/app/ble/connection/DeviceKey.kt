/*
 * A key for a device: two keys match when their address strings are equal and they hold the very
 * same connection state instance.
 */
package app.ble.connection

import app.hashing.HashHelpers

class DeviceKey(
    val deviceAddress: String,
    val connectionState: ConnectionState
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DeviceKey
        return deviceAddress == other.deviceAddress && connectionState === other.connectionState
    }

    override fun hashCode(): Int {
        // Identical states give identical hash codes, so equal keys hash alike.
        var result = HashHelpers.mix(deviceAddress.hashCode() * 961, 31, false)
        result += connectionState.hashCode()
        return result
    }
}

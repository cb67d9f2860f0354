/*
 * Pairs a device key with a suspended continuation. Two instances match only when both parts are
 * equal, and the hash is 31 times the key's hash plus the continuation's hash.
 */
package app.ble.connection

import kotlinx.coroutines.CancellableContinuation

class WaiterKey(
    val key: DeviceKey,
    val continuation: CancellableContinuation<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WaiterKey
        return key == other.key && continuation == other.continuation
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + continuation.hashCode()
        return result
    }
}

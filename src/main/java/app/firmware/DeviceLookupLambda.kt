/*
 * Looks up a map entry by a nullable string key, with the argument order set by kind; a null key
 * gives null, and an argument of the wrong type fails its cast with ClassCastException.
 */
package app.firmware

import app.events.CommandSessionBase
import qbsg.top.ble.data.BleConnectionInfo

internal class DeviceLookupLambda(private val kind: Int) {
    // Kind 0 takes (map, key), any other kind takes (key, map).
    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val m = first as Map<*, *>
                val key = second as String?
                if (key != null) m[key] as BleConnectionInfo? else null
            }
            else -> {
                val key = first as String?
                val m = second as Map<*, *>
                if (key != null) m[key] as CommandSessionBase? else null
            }
        }
    }
}

/*
 * Holds a GATT handle and one-slot channels for service discovery and write results.
 */
package app.ble.coroutine

import kotlinx.coroutines.channels.Channel
import qbsg.top.ble.RawGattHandle

internal class GattChannels {
    var handle: RawGattHandle? = null
    val servicesDiscovered = Channel<Boolean>(capacity = 1)
    val writeResults = Channel<Boolean>(capacity = 1)
}

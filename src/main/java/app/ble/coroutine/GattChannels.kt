package app.ble.coroutine

import kotlinx.coroutines.channels.Channel
import qbsg.top.ble.RawGattHandle

internal class GattChannels {
    var gattHandle: RawGattHandle? = null
    /**
     * Capacity 1: a second send suspends until the first is received.
     */
    val incoming = Channel<ByteArray>(capacity = 1)
    val outgoing = Channel<ByteArray>(capacity = 1)
}

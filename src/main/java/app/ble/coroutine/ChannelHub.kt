package app.ble.coroutine

import kotlinx.coroutines.channels.Channel
import qbsg.top.ble.RawGattHandle

internal class ChannelHub {
    var gattHandle: RawGattHandle? = null
    val commandChannel = Channel<ByteArray>(1)
    val ackChannel = Channel<ByteArray>(1)
    /**
     * Data and event sends never suspend. The other channels hold one item.
     */
    val dataChannel = Channel<ByteArray>(Channel.Factory.UNLIMITED)
    val notifyChannel = Channel<ByteArray>(1)
    val resultChannel = Channel<ByteArray>(1)
    val eventChannel = Channel<ByteArray>(Channel.UNLIMITED)
}

package app.ble.coroutine

import kotlinx.coroutines.channels.Channel
import qbsg.top.ble.RawGattHandle

internal class ChannelHub {
    var handle: RawGattHandle? = null
    val mtuChanges = Channel<Int>(1)
    val writeResults = Channel<Boolean>(1)
    /**
     * Status and read-result sends never suspend. The other channels hold one item.
     */
    val statusUpdates = Channel<Int>(Channel.Factory.UNLIMITED)
    val descriptorWrites = Channel<Boolean>(1)
    val servicesDiscovered = Channel<Boolean>(1)
    val readResults = Channel<Pair<String, ByteArray>>(Channel.UNLIMITED)
}

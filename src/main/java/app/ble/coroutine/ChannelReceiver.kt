package app.ble.coroutine

internal class ChannelReceiver(
    private val mode: Int,
    private val source: ChannelHub,
) {
    suspend fun receive(): Any? {
        // Suspends until the chosen channel yields; modes outside 0–13, negatives included, read
        // commandChannel.
        return when (this.mode) {
            0, 1, 2, 3, 4, 5 -> this.source.ackChannel.receive()
            10 -> this.source.notifyChannel.receive()
            11 -> this.source.resultChannel.receive()
            12, 13 -> this.source.eventChannel.receive()
            6, 7, 8, 9 -> this.source.dataChannel.receive()
            else -> this.source.commandChannel.receive()
        }
    }
}

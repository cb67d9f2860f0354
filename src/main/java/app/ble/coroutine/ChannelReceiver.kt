/*
 * Suspends on one ChannelHub channel chosen by the mode fixed at construction.
 */
package app.ble.coroutine

internal class ChannelReceiver(
    private val mode: Int,
    private val source: ChannelHub,
) {
    suspend fun receive(): Any? {
        // Suspends until the chosen channel yields; modes outside 0–13, negatives included, read
        // mtuChanges.
        return when (this.mode) {
            // Mode 7, for example, falls in 6–9 and waits on statusUpdates; each branch returns
            // whatever that channel delivers next.
            0, 1, 2, 3, 4, 5 -> this.source.writeResults.receive()
            10 -> this.source.descriptorWrites.receive()
            11 -> this.source.servicesDiscovered.receive()
            12, 13 -> this.source.readResults.receive()
            6, 7, 8, 9 -> this.source.statusUpdates.receive()
            else -> this.source.mtuChanges.receive()
        }
    }
}

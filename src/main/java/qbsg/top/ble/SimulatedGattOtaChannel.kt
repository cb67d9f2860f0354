/*
 * Stands in for a GATT connection used for over-the-air updates. Each request method launches a
 * coroutine on a private background scope and answers through one of five unlimited channels,
 * which callers read for write, read, MTU, descriptor and notification results. Writes to one
 * characteristic set how many patch bytes to expect. Writes to another collect image bytes and
 * queue a success notification once that count is reached, and an end value on a third queues a
 * checksum result. The coroutines run on Dispatchers.Default, so replies to separate calls are not
 * ordered, and destroy cancels any that have not yet run.
 */
package qbsg.top.ble

import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SimulatedGattOtaChannel : GattOtaChannel {
    /**
     * SupervisorJob keeps one failed reply coroutine from cancelling the others, while cancel in
     * destroy stops all of them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Byte count that makes a patch-data write notify; it holds until a write to the length
     * characteristic replaces it.
     */
    private var expectedPatchBytes = 240
    /**
     * Running total since the last length write or notification; it is reset to 0 each time the
     * threshold is met.
     */
    private var writtenPatchBytes = 0
    /** The image bytes written so far (the firmware and the packetizer's checksum byte). */
    private val receivedImage = ArrayList<Byte>()

    /**
     * UNLIMITED capacity means send never suspends, so reply coroutines finish even when nobody is
     * reading yet.
     */
    private val writeResult = Channel<Boolean>(Channel.UNLIMITED)
    private val readResult = Channel<Pair<String, ByteArray>>(Channel.UNLIMITED)
    private val mtuResult = Channel<Int>(Channel.UNLIMITED)
    private val descResult = Channel<Boolean>(Channel.UNLIMITED)
    private val notifyEvents = Channel<Pair<String, ByteArray>>(Channel.UNLIMITED)

    private var disconnectCallback: ((Int) -> Unit)? = null

    fun destroy() {
        scope.cancel()
    }

    override fun setDisconnectCallback(cb: (Int) -> Unit) {
        disconnectCallback = cb
    }

    override fun requestHighPriority() {
    }

    override fun requestBalancedPriority() {
    }

    override fun requestMtu(mtu: Int) {
        scope.launch {
            // Replies 247 whatever mtu was requested.
            mtuResult.send(247)
        }
    }

    override fun hasService(serviceUuid: String): Boolean {
        // Only this one service UUID is reported, compared case-insensitively.
        return serviceUuid.equals("0000fef5-0000-1000-8000-00805f9b34fb", ignoreCase = true)
    }

    override fun hasCharacteristic(serviceUuid: String, charUuid: String): Boolean {
        if (!hasService(serviceUuid)) return false
        return charUuid.equals("8082caa8-41a6-4021-91c6-56f9b954cc34", ignoreCase = true) ||
            charUuid.equals("724249f0-5ec3-4b5f-8804-42345af08651", ignoreCase = true) ||
            charUuid.equals("9d84b9a3-000c-49d8-9183-855b673fda31", ignoreCase = true) ||
            charUuid.equals("457871e8-d516-4ca1-9116-57d0b17b9cb2", ignoreCase = true) ||
            charUuid.equals("5f78df94-798c-46f5-990a-b3eb6a065c88", ignoreCase = true) ||
            charUuid.equals("64b4e8b5-0de5-401b-a21d-acc8db3b913a", ignoreCase = true) ||
            charUuid.equals("42c3dfdd-77be-4d9c-8454-8f875267fb3b", ignoreCase = true) ||
            charUuid.equals("b7de1eea-823d-43bb-a3af-c4903dfce23c", ignoreCase = true) ||
            charUuid.equals("61c8849c-f639-4765-946e-5c3419bebb2a", ignoreCase = true)
    }

    override fun readCharacteristic(serviceUuid: String, charUuid: String) {
        scope.launch {
            // Lowercasing makes the match case-insensitive and is also the key sent back, so
            // readers receive the lowercase UUID.
            val key = charUuid.lowercase()
            val value = when (key) {
                "64b4e8b5-0de5-401b-a21d-acc8db3b913a" -> byteArrayOf(0x01, 0x00)
                "61c8849c-f639-4765-946e-5c3419bebb2a" -> byteArrayOf(0x00, 0x00)
                "42c3dfdd-77be-4d9c-8454-8f875267fb3b" -> 240.le16()
                "b7de1eea-823d-43bb-a3af-c4903dfce23c" -> 247.le16()
                else -> ByteArray(0)
            }
            // Unknown characteristics still get exactly one reply, with an empty array, so a
            // waiting reader is always answered.
            readResult.send(key to value)
        }
    }

    override fun writeCharacteristic(serviceUuid: String, charUuid: String, data: ByteArray, withResponse: Boolean) {
        scope.launch {
            val key = charUuid.lowercase()
            when (key) {
                "8082caa8-41a6-4021-91c6-56f9b954cc34" -> {
                    // Only data whose little-endian value equals this constant (the end signal)
                    // queues the notification; other values are just acknowledged. The image ends
                    // with its XOR checksum byte, so all received bytes XOR to 0 when intact: 0x02
                    // (success), else 0x04 (Patch Data CRC error).
                    if (data.toLeInt() == 0xFE000000.toInt()) {
                        // Example: bytes 0x12, 0x34 and checksum 0x26 fold to 0x12 xor 0x34 =
                        // 0x26, then 0x26 xor 0x26 = 0, so 0x02 is sent.
                        val crc = receivedImage.fold(0) { acc, byte -> acc xor (byte.toInt() and 0xFF) }
                        notifyEvents.send("5f78df94-798c-46f5-990a-b3eb6a065c88" to byteArrayOf(if (crc == 0) 0x02 else 0x04))
                    }
                }

                "9d84b9a3-000c-49d8-9183-855b673fda31" -> {
                    // coerceAtLeast(1) turns a zero or negative announced length into 1, so an
                    // empty write cannot trigger a notification; the running total also restarts.
                    expectedPatchBytes = data.toLeInt().coerceAtLeast(1)
                    writtenPatchBytes = 0
                }

                "457871e8-d516-4ca1-9116-57d0b17b9cb2" -> {
                    // Notify once the announced number of patch bytes has arrived
                    receivedImage += data.toList()
                    writtenPatchBytes += data.size
                    // Example: with 240 expected and 100-byte writes, the totals are 100, 200,
                    // 300; the third write notifies and the count restarts at 0, dropping the 60
                    // extra.
                    if (writtenPatchBytes >= expectedPatchBytes) {
                        writtenPatchBytes = 0
                        notifyEvents.send("5f78df94-798c-46f5-990a-b3eb6a065c88" to byteArrayOf(0x02))
                    }
                }
            }
            // Every write to any characteristic is acknowledged with true, after any notification
            // it queued.
            writeResult.send(true)
        }
    }

    override fun writeDescriptor(serviceUuid: String, charUuid: String, descUuid: String, data: ByteArray) {
        scope.launch {
            // True only for the standard client configuration descriptor written with
            // CCCD_ENABLE_NOTIFICATION; anything else replies false.
            descResult.send(
                descUuid.equals("00002902-0000-1000-8000-00805f9b34fb", ignoreCase = true) &&
                    Arrays.equals(data, CCCD_ENABLE_NOTIFICATION)
            )
        }
    }

    override fun enableNotification(serviceUuid: String, charUuid: String) {
    }

    override fun getWriteResult(): Channel<Boolean> = writeResult

    override fun getReadResult(): Channel<Pair<String, ByteArray>> = readResult

    override fun getMtuResult(): Channel<Int> = mtuResult

    override fun getDescResult(): Channel<Boolean> = descResult

    override fun getNotifyEvents(): Channel<Pair<String, ByteArray>> = notifyEvents
}

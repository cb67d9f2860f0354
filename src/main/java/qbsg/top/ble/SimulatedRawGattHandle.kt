/*
 * Simulates a BLE GATT connection in memory. Each request launches a coroutine on a private scope,
 * waits a short fixed delay, and then reports the outcome to the RawGattListener, unless the
 * handle was closed in the meantime. A null profile makes connect report a disconnect and makes
 * service discovery report failure. Writes to two characteristics record a declared patch length
 * and count the bytes received, and a notification fires once enough bytes have arrived. Closing
 * cancels the scope, so callbacks still waiting on their delay are dropped.
 */
package qbsg.top.ble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SimulatedRawGattHandle(
    private val profile: SimulatedBleDeviceProfile?,
    private val listener: RawGattListener
) : RawGattHandle {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Callbacks run on Default
     * dispatcher threads, not on the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Starts at 240, the same value the read path reports for the 42c3dfdd characteristic. Each
     * write to the length characteristic replaces it.
     */
    private var expectedPatchBytes = 240
    private var writtenPatchBytes = 0
    /**
     * Checked after every delay, so a close during the wait suppresses the callback.
     */
    private var closed = false

    fun connect() {
        scope.launch {
            delay(180)
            if (closed) return@launch
            // Without a profile, the connection attempt is reported as a disconnect with status -1
            // instead of a connection.
            if (profile == null) {
                listener.onDisconnected(-1)
            } else {
                listener.onConnected(this@SimulatedRawGattHandle)
            }
        }
    }

    override fun discoverServices() {
        scope.launch {
            delay(80)
            if (!closed) {
                listener.onServicesDiscovered(profile != null)
            }
        }
    }

    /**
     * Returns the same fixed service and characteristic pair whether or not a profile exists.
     */
    override fun findFirstWritableCharacteristic(): Pair<String, String> {
        return "00001f10-0000-1000-8000-00805f9b34fb" to "00001f1f-0000-1000-8000-00805f9b34fb"
    }

    override fun hasService(serviceUuid: String): Boolean {
        return serviceUuid.equals("00001f10-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
            serviceUuid.equals("0000fef5-0000-1000-8000-00805f9b34fb", ignoreCase = true)
    }

    override fun hasCharacteristic(serviceUuid: String, charUuid: String): Boolean {
        return when {
            serviceUuid.equals("00001f10-0000-1000-8000-00805f9b34fb", ignoreCase = true) -> {
                charUuid.equals("00001f1f-0000-1000-8000-00805f9b34fb", ignoreCase = true)
            }
            serviceUuid.equals("0000fef5-0000-1000-8000-00805f9b34fb", ignoreCase = true) -> {
                charUuid.equals("8082caa8-41a6-4021-91c6-56f9b954cc34", ignoreCase = true) ||
                    charUuid.equals("724249f0-5ec3-4b5f-8804-42345af08651", ignoreCase = true) ||
                    charUuid.equals("9d84b9a3-000c-49d8-9183-855b673fda31", ignoreCase = true) ||
                    charUuid.equals("457871e8-d516-4ca1-9116-57d0b17b9cb2", ignoreCase = true) ||
                    charUuid.equals("5f78df94-798c-46f5-990a-b3eb6a065c88", ignoreCase = true) ||
                    charUuid.equals("64b4e8b5-0de5-401b-a21d-acc8db3b913a", ignoreCase = true) ||
                    charUuid.equals("42c3dfdd-77be-4d9c-8454-8f875267fb3b", ignoreCase = true) ||
                    charUuid.equals("b7de1eea-823d-43bb-a3af-c4903dfce23c", ignoreCase = true) ||
                    charUuid.equals("61c8849c-f639-4765-946e-5c3419bebb2a", ignoreCase = true)
            }
            else -> false
        }
    }

    override fun readCharacteristic(serviceUuid: String, charUuid: String) {
        scope.launch {
            delay(40)
            if (closed) return@launch
            val normalizedService = serviceUuid.lowercase()
            val normalizedChar = charUuid.lowercase()
            // Characteristics not listed here read as an empty array, and the read is still
            // reported as successful.
            val data = when (normalizedChar) {
                "64b4e8b5-0de5-401b-a21d-acc8db3b913a" -> byteArrayOf(0x01, 0x00)
                "61c8849c-f639-4765-946e-5c3419bebb2a" -> byteArrayOf(0, 0)
                "42c3dfdd-77be-4d9c-8454-8f875267fb3b" -> 240.le16()
                "b7de1eea-823d-43bb-a3af-c4903dfce23c" -> 247.le16()
                else -> ByteArray(0)
            }
            // Passes back the lowercased UUIDs rather than the strings the caller supplied.
            listener.onCharacteristicRead(normalizedService, normalizedChar, data, true)
        }
    }

    override fun writeCharacteristic(serviceUuid: String, charUuid: String, data: ByteArray, withResponse: Boolean) {
        scope.launch {
            delay(20)
            if (closed) return@launch
            val normalizedService = serviceUuid.lowercase()
            val normalizedChar = charUuid.lowercase()
            if (
                normalizedService == "0000fef5-0000-1000-8000-00805f9b34fb" &&
                normalizedChar == "9d84b9a3-000c-49d8-9183-855b673fda31"
            ) {
                // Values below 1, including zero or negative values, are clamped to 1, so the next
                // data write of any size triggers the notification. Example: 512 sets the target
                // to 512, and data writes of 200, 200 and 112 reach it on the third write.
                expectedPatchBytes = data.toLeInt().let { if (it < 1) 1 else it }
                writtenPatchBytes = 0
            } else if (
                normalizedService == "0000fef5-0000-1000-8000-00805f9b34fb" &&
                normalizedChar == "457871e8-d516-4ca1-9116-57d0b17b9cb2"
            ) {
                // With the default target of 240, two 120-byte chunks complete it. The counter
                // resets after each notification, so a following batch starts counting from zero.
                writtenPatchBytes += data.size
                if (writtenPatchBytes >= expectedPatchBytes) {
                    writtenPatchBytes = 0
                    listener.onNotify(
                        "0000fef5-0000-1000-8000-00805f9b34fb",
                        "5f78df94-798c-46f5-990a-b3eb6a065c88",
                        byteArrayOf(0x02)
                    )
                }
            } else if (
                normalizedService == "0000fef5-0000-1000-8000-00805f9b34fb" &&
                normalizedChar == "8082caa8-41a6-4021-91c6-56f9b954cc34" &&
                data.toLeInt() == 0xFE000000.toInt()
            ) {
                listener.onNotify(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "5f78df94-798c-46f5-990a-b3eb6a065c88",
                    byteArrayOf(0x02)
                )
            }
            // Every write is acknowledged as successful, after any notification it triggered has
            // been sent.
            listener.onCharacteristicWrite(normalizedService, normalizedChar, true)
        }
    }

    override fun writeDescriptor(serviceUuid: String, charUuid: String, descUuid: String, data: ByteArray) {
        scope.launch {
            delay(20)
            if (!closed) {
                // Success only when the descriptor is the standard CCCD (0x2902) and the payload
                // equals CCCD_ENABLE_NOTIFICATION.
                listener.onDescriptorWrite(
                    descUuid.equals("00002902-0000-1000-8000-00805f9b34fb", ignoreCase = true) &&
                        data.contentEquals(CCCD_ENABLE_NOTIFICATION)
                )
            }
        }
    }

    override fun enableNotification(serviceUuid: String, charUuid: String) = Unit

    override fun requestBalancedPriority() = Unit

    override fun requestHighPriority() = Unit

    override fun requestMtu(mtu: Int) {
        scope.launch {
            delay(50)
            // Always reports 247, regardless of the MTU that was requested.
            if (!closed) listener.onMtuChanged(247)
        }
    }

    override fun safeDisconnectAndClose() {
        // The flag is set before cancelling, so a coroutine already past its delay still sees the
        // handle as closed.
        closed = true
        scope.cancel()
    }
}

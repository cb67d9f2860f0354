/*
 * Generates ten fixed simulated BLE device profiles and supplies byte helpers for little-endian
 * encoding and decoding and for hex display. Each profile's screen size, reply hex and firmware
 * come only from its index, so every call returns the same list.
 */
package qbsg.top.ble

internal fun buildSimulatedProfiles(): List<SimulatedBleDeviceProfile> {
    return (1..10).map { index ->
        val suffix = index.toString().padStart(2, '0')
        // The remainder cycles 0, 1, 2, so screens rotate through 2.13, 2.9 and 4.2; for example,
        // index 5 gives remainder 1 and "2.9".
        val remainder = (index - 1) % 3
        val screen = when (remainder) {
            0 -> "2.13"
            1 -> "2.9"
            else -> "4.2"
        }
        // Picked from the screen size, so the reply hex always agrees with the profile's
        // screenSize.
        val replyHex = when (screen) {
            "2.13" -> "23"
            "2.9" -> "29"
            else -> "42"
        }
        // Even indices get firmware matching their screen, and odd ones share one string; for
        // example, index 4 has screen 2.13 and gets "HM213_AIO_1.0.0".
        val firmware = if (index % 2 == 0) {
            when (screen) {
                "2.13" -> "HM213_AIO_1.0.0"
                "2.9" -> "HM29_AIO_1.0.0"
                else -> "HM42_AIO_1.0.0"
            }
        } else {
            "v_6.0.18.1182.1"
        }
        // Index 7 gives the address ending "07" and rssi -42; across the list, rssi falls from -36
        // to -45.
        SimulatedBleDeviceProfile(
            index = index,
            name = "NRF-模拟设备$index",
            address = "00:00:00:00:00:$suffix",
            rssi = -(35 + index),
            firmware = firmware,
            screenSize = screen,
            screenSizeReplyHex = replyHex
        )
    }
}

private const val SHARED_END_SIGNAL = -0x2000000
private const val SHARED_REBOOT_SIGNAL = -0x3000000
private const val TX_SERVICE_UUID = "00001f10-0000-1000-8000-00805f9b34fb"
private const val TX_CHAR_UUID = "00001f1f-0000-1000-8000-00805f9b34fb"

private const val SPOTA_SERVICE_UUID_STR = "0000fef5-0000-1000-8000-00805f9b34fb"
private const val SPOTA_MEM_DEV_UUID_STR = "8082caa8-41a6-4021-91c6-56f9b954cc34"
private const val SPOTA_GPIO_MAP_UUID_STR = "724249f0-5ec3-4b5f-8804-42345af08651"
private const val SPOTA_PATCH_LEN_UUID_STR = "9d84b9a3-000c-49d8-9183-855b673fda31"
private const val SPOTA_PATCH_DATA_UUID_STR = "457871e8-d516-4ca1-9116-57d0b17b9cb2"
private const val SPOTA_SERV_STATUS_UUID_STR = "5f78df94-798c-46f5-990a-b3eb6a065c88"

private const val SUOTA_VERSION_UUID_STR = "64b4e8b5-0de5-401b-a21d-acc8db3b913a"
private const val SUOTA_PATCH_DATA_SIZE_UUID_STR = "42c3dfdd-77be-4d9c-8454-8f875267fb3b"
private const val SUOTA_MTU_UUID_STR = "b7de1eea-823d-43bb-a3af-c4903dfce23c"
private const val SUOTA_L2CAP_PSM_UUID_STR = "61c8849c-f639-4765-946e-5c3419bebb2a"
private const val SUOTA_CLIENT_CONFIG_UUID_STR = "00002902-0000-1000-8000-00805f9b34fb"

internal val CCCD_ENABLE_NOTIFICATION = byteArrayOf(0x01, 0x00)

private const val DEFAULT_SIMULATED_MTU = 247
private const val DEFAULT_PATCH_DATA_SIZE = 240

/**
 * The low byte comes first, so 0x1234 gives [0x34, 0x12], and bits above 16 are dropped.
 */
internal fun Int.le16(): ByteArray {
    return byteArrayOf(
        (this and 0xFF).toByte(),
        ((this shr 8) and 0xFF).toByte()
    )
}

private fun Byte.toHexPair(): String {
    // Masking undoes sign extension, so byte -1 becomes 255 and prints "ff".
    val value = toInt() and 0xFF
    return buildString(2) {
        append("0123456789abcdef"[value ushr 4])
        append("0123456789abcdef"[value and 0x0F])
    }
}

internal fun ByteArray.toHexString(limit: Int? = null): String {
    // A null limit or one larger than the array covers the whole array, and each byte adds two
    // lowercase digits.
    val max = limit?.coerceAtMost(size) ?: size
    return buildString(max * 2) {
        for (index in 0 until max) {
            append(this@toHexString[index].toHexPair())
        }
    }
}

/**
 * Reads at most the first four bytes, low byte first: [0x34, 0x12] gives 0x1234, an empty array
 * gives 0, and a set top bit in the fourth byte makes the result negative.
 */
internal fun ByteArray.toLeInt(): Int {
    var result = 0
    val count = size.coerceAtMost(4)
    for (index in 0 until count) {
        result = result or ((this[index].toInt() and 0xFF) shl (index * 8))
    }
    return result
}

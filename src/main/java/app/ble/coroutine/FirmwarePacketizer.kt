/*
 * Prepares a firmware image for transfer: the constructor appends a one-byte XOR checksum over all
 * raw bytes and picks block and chunk sizes. getBlock then slices one block into chunks, and
 * blockCount and checksumHex read the same payload.
 */
package app.ble.coroutine

class FirmwarePacketizer(
    raw: ByteArray,
    chunkSize: Int = 20
) {
    val payload: ByteArray
    val chunkSize: Int
    val blockSize: Int

    init {
        var checksum = 0
        for (byte in raw) {
            checksum = checksum xor (byte.toInt() and 0xFF)
        }
        payload = raw.copyOf(raw.size + 1)
        payload[raw.size] = checksum.toByte()

        // The block is at least 240 bytes but never larger than the payload; e.g. 100 raw bytes
        // give a 101-byte payload and a 101-byte block.
        val adjustedBlockSize = maxOf(240, chunkSize).coerceAtMost(payload.size)
        this.blockSize = adjustedBlockSize

        this.chunkSize = if (chunkSize > adjustedBlockSize) adjustedBlockSize else chunkSize
    }

    fun getBlock(index: Int): List<ByteArray> {
        val sliceStart = index * blockSize
        val sliceEnd = minOf(sliceStart + blockSize, payload.size)
        val partialBlock = payload.copyOfRange(sliceStart, sliceEnd)

        val chunks = mutableListOf<ByteArray>()
        var chunkStart = 0
        while (chunkStart < partialBlock.size) {
            val chunkEnd = minOf(chunkStart + chunkSize, partialBlock.size)
            chunks.add(partialBlock.copyOfRange(chunkStart, chunkEnd))
            chunkStart = chunkEnd
        }
        return chunks
    }

    fun checksumHex(): String {
        return "0x${payload.last().toInt().and(0xFF).toString(radix = 16).uppercase().padStart(length = 2, padChar = '0')}"
    }

    fun blockCount(): Int {
        // Ceiling division, e.g. a 500-byte payload in 240-byte blocks gives 3 blocks.
        return (payload.size + blockSize - 1) / blockSize
    }
}

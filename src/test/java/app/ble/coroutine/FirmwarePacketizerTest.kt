package app.ble.coroutine

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class FirmwarePacketizerTest {
    @Test
    fun appendsXorChecksumAndSplitsBlocksIntoChunks() {
        val raw = ByteArray(500) { (it * 7).toByte() }
        val packetizer = FirmwarePacketizer(raw, 20)
        val xor = raw.fold(0) { acc, b -> acc xor (b.toInt() and 0xFF) }

        assertEquals(501, packetizer.payload.size)
        assertEquals(xor.toByte(), packetizer.payload.last())
        assertEquals(String.format("0x%02X", xor), packetizer.checksumHex())
        assertEquals(240, packetizer.blockSize)
        assertEquals(3, packetizer.blockCount())
        // 240 bytes in chunks of 20, and the last block holds the 21 bytes left.
        assertEquals(12, packetizer.getBlock(0).size)
        val last = packetizer.getBlock(2)
        assertEquals(listOf(20, 1), last.map { it.size })
        assertArrayEquals(packetizer.payload.copyOfRange(480, 501), last[0] + last[1])
    }

    @Test
    fun smallImagesUseOneBlockAndChunksNeverExceedIt() {
        val packetizer = FirmwarePacketizer(ByteArray(9) { 1 }, 64)
        assertEquals(10, packetizer.blockSize)
        assertEquals(10, packetizer.chunkSize)
        assertEquals(1, packetizer.blockCount())
        assertEquals(1, packetizer.getBlock(0).size)
    }
}

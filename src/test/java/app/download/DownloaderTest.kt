package app.download

import com.sun.net.httpserver.HttpServer
import http.ResponseMeta
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloaderTest {
    @Test
    fun droppedDownloadResumesFromItsOffset() = runBlocking {
        val file = ByteArray(50_000) { (it % 251).toByte() }
        // Drops the connection after 20 000 bytes of a full answer; answers a Range with a 206.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fw.bin") { ex ->
            val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt()
            if (from == null) {
                ex.sendResponseHeaders(200, file.size.toLong())
                ex.responseBody.write(file, 0, 20_000)
                ex.responseBody.flush()
            } else {
                ex.responseHeaders.set("Content-Range", "bytes $from-${file.size - 1}/${file.size}")
                ex.sendResponseHeaders(206, (file.size - from).toLong())
                ex.responseBody.write(file, from, file.size - from)
            }
            ex.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/fw.bin"
            val got = ByteArrayOutputStream()
            val starts = mutableListOf<ResponseMeta>()
            var progress = 0L to 0L
            val first = runCatching { Downloader.download(url, 0L, { starts += it }, { d, t -> progress = d to t }, { got.write(it) }) }
            assertTrue(first.isFailure)
            val offset = got.size().toLong()
            assertEquals(offset, progress.first)
            Downloader.download(url, offset, { starts += it }, { d, t -> progress = d to t }, { got.write(it) })
            assertFalse(starts[0].isPartial)
            assertTrue(starts[1].isPartial)
            assertEquals(50_000L, starts[1].contentLength)
            assertEquals(50_000L to 50_000L, progress)
            assertArrayEquals(file, got.toByteArray())
        } finally {
            server.stop(0)
        }
    }
}

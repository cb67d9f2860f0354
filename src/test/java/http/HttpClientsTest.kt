package http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import server.StandInServer

/** The http layer against the local stand-in server, reached through the app.server setting. */
class HttpClientsTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer.start(0)
            HttpClients.server = "http://127.0.0.1:${server.port()}"
        }

        @AfterClass @JvmStatic
        fun stop() {
            HttpClients.server = null
            server.stop()
        }

        private fun token(): String =
            Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"demo\"}"))!!.groupValues[1]
    }

    @Test
    fun exampleHostsGoToTheSettingsServer() = runBlocking {
        assertEquals("https://other.org/a?b=1", HttpClients.serverUrl("https://other.org/a?b=1"))
        assertTrue(HttpClients.postJson("https://templates.example/api/templates/tags", "{}").startsWith("{\"type\":\"success\",\"tags\":["))
        assertTrue(withContext(Dispatchers.IO, FetchString("https://cloud.example/api/pictures")).contains("{\"name\":\"red.png\",\"size\":443}"))
        val thumb = withContext(Dispatchers.IO, FetchBytes("https://pictures.example/api/pictures/thumbnail?name=red.png"))
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), thumb.copyOf(4))
    }

    @Test
    fun errorsThrowHttpStatusOrComeBackAsEnvelopes() {
        assertEquals("HTTP 404", assertThrows(Exception::class.java) { HttpClients.get("https://service.example/api/none") }.message)
        assertEquals("HTTP 400", assertThrows(Exception::class.java) { HttpClients.post("https://api.example/api/activation/check", "{bad") }.message)
        assertEquals("{\"type\":\"error\",\"message\":\"登录已失效\"}", HttpClients.post("https://api.example/api/activation/check", "{\"token\":\"nobody\"}"))
    }

    @Test
    fun uploadedZipIsSubmittedAndItsPreviewServed() {
        val token = token()
        val zip = java.io.File("stubs/server/data/templates/simple-clock.zip").readBytes()
        val progress = mutableListOf<Float>()
        val upload = PostZip("https://templates.example/api/templates/tmp-upload?token=$token", zip) { progress += it }
        assertEquals(1f, progress.last())
        val tmp = Regex("\"tmp_filename\":\"([^\"]+)\"").find(upload)!!.groupValues[1]
        val submit = "{\"token\":\"$token\",\"tmp_filename\":\"$tmp\",\"project_id\":\"p9\",\"tag\":\"时钟\"}"
        assertEquals("{\"type\":\"success\"}", HttpClients.post("https://templates.example/api/templates/submit", submit))
        assertTrue(HttpClients.post("https://templates.example/api/templates/my-list", "{\"token\":\"$token\"}").contains("\"project_id\":\"p9\""))
        val png = HttpClients.client.PostPreview("{\"token\":\"$token\",\"project_id\":\"p9\"}")
        assertEquals('P'.code.toByte(), png[1])
        assertEquals("HTTP 404", assertThrows(Exception::class.java) { HttpClients.client.PostPreview("{\"token\":\"$token\",\"project_id\":\"none\"}") }.message)
    }
}

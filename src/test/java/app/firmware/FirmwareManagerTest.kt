package app.firmware

import app.activation.FirmwareUpdateTask
import http.HttpClients
import java.security.MessageDigest
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/**
 * The firmware catalog and its downloads against the server stand-in: the catalog is read, a
 * partial file is resumed with a Range request, and the stored file's SHA-256 matches the
 * catalog's. Storage is the app's files folder (app.core.AppHelpers through getMainApp()).
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareManagerTest {
    private lateinit var server: StandInServer
    private lateinit var manager: FirmwareManager

    @Before
    fun start() {
        server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        manager = FirmwareManager(FirmwareStorage()) { _, _ -> }
    }

    @After
    fun stop() {
        manager.release()
        HttpClients.server = null
        server.stop()
    }

    @Test
    fun catalogIsReadAndAResumedDownloadMatchesItsSha256() = runBlocking {
        manager.fetchCatalog()
        assertNull(manager.message.value)
        val groups = manager.catalogGroups.value
        assertEquals(listOf("hm42", "hm213"), groups.map { it.key })
        assertEquals(10, groups[0].activationPoints)
        val item = groups[0].firmwares[0]
        val name = item.downloadFileName!!
        assertEquals(item.downloadUrl, manager.urls.value[name])

        // A partial file of 100 bytes, as a paused download leaves it.
        val bytes = http.FetchBytes(item.downloadUrl!!).invoke(this)
        app.core.AppHelpers.writeBytes(app.storage.StorageType.FILES, manager.storage.downloadPath(name), bytes.copyOf(100))
        manager.refreshFiles()
        val partial = manager.localStates.value.single { it.name == name }
        assertEquals(DownloadStatus.PAUSED, partial.status)
        assertEquals(100L, partial.downloadedBytes)

        FirmwareUpdateTask(false, manager, name, manager.urls.value[name]!!).downloadFile()
        val state = manager.localStates.value.single { it.name == name }
        assertEquals(DownloadStatus.DOWNLOADED, state.status)
        assertEquals(bytes.size.toLong(), state.size)
        assertEquals(item.sha256, state.sha256)
        val stored = manager.storage.readBytes(name)!!
        val sha = MessageDigest.getInstance("SHA-256").digest(stored).joinToString("") { "%02x".format(it) }
        assertEquals(item.sha256, sha)
    }

    @Test
    fun aFailedDownloadIsPausedWithItsError() = runBlocking {
        val url = HttpClients.server + "/files/firmware/missing.bin"
        FirmwareUpdateTask(false, manager, "missing.bin", url).downloadFile()
        val state = manager.localStates.value.single { it.name == "missing.bin" }
        assertEquals(DownloadStatus.PAUSED, state.status)
        // "HTTP 404" is shown as the fixed text.
        assertEquals("无法连接到服务器", state.error)
        assertTrue(manager.downloadJobs.isEmpty())
    }

    @Test
    fun aPausedDownloadKeepsItsPartialFile() = runBlocking {
        // A slow file: 20 chunks of 1000 bytes, 50 ms apart.
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        slow.createContext("/slow.bin") { ex ->
            ex.sendResponseHeaders(200, 20_000L)
            try {
                repeat(20) { ex.responseBody.write(ByteArray(1000) { 7 }); ex.responseBody.flush(); Thread.sleep(50) }
            } catch (_: Exception) {
            }
            ex.close()
        }
        slow.start()
        try {
            val url = "http://127.0.0.1:${slow.address.port}/slow.bin"
            val job = launch(Dispatchers.IO) { FirmwareUpdateTask(true, manager, "slow.bin", url).downloadFile() }
            while (manager.storage.sizeOf("slow.bin") < 2000L) delay(20)
            // What pauseDownload does, without the manager's main-thread scope.
            manager.fileCache["slow.bin"] = false
            job.cancel()
            job.join()
            val state = manager.localStates.value.single { it.name == "slow.bin" }
            assertEquals(DownloadStatus.PAUSED, state.status)
            assertEquals(20_000L, state.size)
            assertTrue(state.downloadedBytes in 2000L until 20_000L)
            assertEquals(state.downloadedBytes, manager.storage.sizeOf("slow.bin"))
            assertTrue(manager.fileCache.isEmpty())
        } finally {
            slow.stop(0)
        }
    }
}

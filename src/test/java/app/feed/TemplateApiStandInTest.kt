package app.feed

import http.HttpClients
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import server.StandInServer

/**
 * The community and publishing against the server stand-in (T1-T8): tags, list, like and unlike,
 * the template download, and publish (upload, submit) then my-list and withdraw (delete).
 */
class TemplateApiStandInTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
    }

    @After
    fun stop() {
        HttpClients.server = null
        server.stop()
    }

    private fun token(user: String): String =
        Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"$user\"}"))!!.groupValues[1]

    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z -> entries.forEach { (n, b) -> z.putNextEntry(ZipEntry(n)); z.write(b); z.closeEntry() } }
        return out.toByteArray()
    }

    @Test
    fun likeAndDownloadACommunityTemplate() = runBlocking {
        val token = token("demo")
        assertTrue(TemplateApi.listTags().contains("时钟"))
        val first = TemplateApi.listCommunityTemplates(token).first()
        assertFalse(first.isLiked)
        TemplateApi.likeTemplate(token, first.communityId)
        val liked = TemplateApi.listCommunityTemplates(token).first { it.communityId == first.communityId }
        assertTrue(liked.isLiked)
        assertEquals(first.likeCount + 1, liked.likeCount)
        TemplateApi.unlikeTemplate(token, first.communityId)
        assertFalse(TemplateApi.listCommunityTemplates(token).first { it.communityId == first.communityId }.isLiked)
        val bytes = TemplateApi.downloadTemplate(first.downloadUrl)
        // A zip starts with "PK".
        assertEquals('P'.code.toByte(), bytes[0])
        assertEquals('K'.code.toByte(), bytes[1])
        TemplateApi.markDownloaded(token, first.communityId)
    }

    @Test
    fun publishThenWithdraw() = runBlocking {
        val token = token("demo")
        val project = """{"file_info":{"name":"我的时钟","description":"d"},"root":{"config":{"w":296,"h":128}}}"""
        val packed = zip("project.json" to project.toByteArray())
        var last = 0f
        val tmp = TemplateApi.uploadTmpFile(token, packed) { p -> last = p }
        assertEquals(1f, last)
        TemplateApi.submitTemplate(token, tmp, "p1", "时钟")
        val mine = TemplateApi.listMyTemplates(token)
        assertEquals(listOf("p1"), mine.map { it.projectId })
        assertEquals("我的时钟", mine[0].name)
        TemplateApi.deleteTemplate(token, "p1")
        assertTrue(TemplateApi.listMyTemplates(token).isEmpty())
    }

    @Test
    fun aBadTagIsRefused() = runBlocking {
        val token = token("demo")
        val tmp = TemplateApi.uploadTmpFile(token, zip("project.json" to "{}".toByteArray())) { }
        val failure = runCatching { TemplateApi.submitTemplate(token, tmp, "p2", "no-such-tag") }.exceptionOrNull()
        assertEquals("标签无效", failure?.message)
    }
}

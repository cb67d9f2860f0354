package app.editor

import app.core.writeBytes
import app.storage.StorageType
import http.HttpClients
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/** A template using a cloud font it lacks: opening it asks for the font, which is downloaded into the project. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MissingCloudFontTest {
    @Test
    fun theMissingCloudFontIsDownloaded() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val text = "{\"id\":\"t\",\"type\":\"text\",\"name\":\"标题\",\"config\":{\"w\":100,\"h\":30,\"content\":\"A\",\"font\":{\"type\":\"user\",\"id\":\"plain-a\"}}}"
            val project = "{\"version\":\"1\",\"file_info\":{\"name\":\"云字体\"},\"root\":{\"id\":\"root\",\"type\":\"group\",\"config\":{\"w\":200,\"h\":100},\"children\":[$text]}}"
            val out = ByteArrayOutputStream()
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("project.json")); it.write(project.toByteArray()); it.closeEntry() }
            writeBytes(StorageType.FILES, "template/cloud.zip", out.toByteArray())
            val ui = UiDriver()
            ui.start()
            ui.click("跳过此版本")
            ui.click("模板")
            ui.click("本地")
            ui.click("云字体")
            ui.await("缺失字体：字体 A")
            ui.click("重试")
            val editing = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "editor").listFiles()!!.single()
            // 重试 downloads it into the library and the project.
            ui.until("downloaded") { File(editing, "fonts/plain-a/config.json").isFile }
            ui.awaitGone("正在导入")
            org.junit.Assert.assertEquals(listOf("字体 A"), FontBundles.listUserFonts().map { it.name })
            // The library loses it: the project's own font (当前项目字体) offers 保存到字体库 in its row
            // (TemplateEditorPanelBuilder's SelectedUserFontRow), which packs it back (ReceiverDispatcher 27).
            File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, FontBundles.fontBundlePath("plain-a")).delete()
            org.junit.Assert.assertEquals(emptyList<String>(), FontBundles.listUserFonts().map { it.name })
            ui.click("标题")
            ui.click("字体 A")
            ui.await("系统字体")
            ui.click("保存到字体库")
            ui.until("saved to the library") { FontBundles.listUserFonts().map { it.name } == listOf("字体 A") }
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

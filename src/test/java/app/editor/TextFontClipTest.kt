package app.editor

import app.core.writeBytes
import app.project.ProjectStore
import app.storage.StorageType
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** A text whose user font has clips: its font row names the project's font and offers the clips, one of which is saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextFontClipTest {
    @Test
    fun aClipOfTheTextsFontIsChosen() {
        val text = "{\"id\":\"t\",\"type\":\"text\",\"name\":\"标题\",\"config\":{\"w\":100,\"h\":30,\"content\":\"A\",\"font\":{\"type\":\"user\",\"id\":\"clip-a\",\"clip\":\"小\"}}}"
        val project = "{\"version\":\"1\",\"file_info\":{\"name\":\"裁切\"},\"root\":{\"id\":\"root\",\"type\":\"group\",\"config\":{\"w\":200,\"h\":100},\"children\":[$text]}}"
        val font = "{\"name\":\"裁切字体\",\"files\":[{\"id\":\"s.ttf\",\"alias\":\"小\",\"size\":12},{\"id\":\"l.ttf\",\"alias\":\"大\",\"size\":24}]}"
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, body) in listOf("project.json" to project, "fonts/clip-a/config.json" to font)) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(body.toByteArray())
                zip.closeEntry()
            }
        }
        writeBytes(StorageType.FILES, "template/clip.zip", out.toByteArray())
        val ui = UiDriver()
        ui.start()
        ui.click("模板")
        ui.click("本地")
        ui.click("裁切")
        ui.click("标题")
        // ComposeLambdaCase kind 6: the label is the project's font's name; its clips are chips.
        ui.await("裁切字体")
        ui.click("大")
        // The clip reaches the editing copy (cache/editor/<session>/project.json) before 保存.
        val editing = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "editor").listFiles()!!.single()
        ui.until("the clip set") { "\"clip\":\"大\"" in java.io.File(editing, "project.json").readText() }
        ui.click("保存")
        val saved = {
            app.core.listFiles("template").filter { it.name.endsWith(".zip") }.mapNotNull { file ->
                val bytes = app.core.readBytes(StorageType.FILES, "template/${file.name}") ?: return@mapNotNull null
                // A zip still being written reads as cut short or empty: looked at again on the next try.
                val json = runCatching { ProjectStore.readZipEntry(bytes, "project.json") }.getOrNull() ?: return@mapNotNull null
                runCatching {
                    JSONObject(String(json)).getJSONObject("root").getJSONArray("children").getJSONObject(0)
                        .getJSONObject("config").getJSONObject("font").optString("clip")
                }.getOrNull()
            }
        }
        ui.until("the clip saved") { "大" in saved() }
    }
}

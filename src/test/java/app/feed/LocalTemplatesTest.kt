package app.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.core.readBytes
import app.project.ProjectStore
import app.storage.StorageType
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/**
 * 本地 from the start: a template zip imported with 导入本地 and renamed; a zip still being
 * written is listed untitled.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalTemplatesTest {
    @Test
    fun anImportedTemplateIsRenamed() {
        val ui = UiDriver()
        ui.start()
        ui.click("模板")
        ui.click("本地")
        ui.await("暂无本地模板")
        // 导入本地: the system picker, answered with a template zip.
        ui.click("导入本地")
        val activity = ui.activity!!
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val zip = File(RuntimeEnvironment.getApplication().cacheDir, "clock.zip")
        File("stubs/server/data/templates/simple-clock.zip").copyTo(zip)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        ui.await("简单时钟")
        ui.await("一个时间文本")
        // 重命名: the new title is listed and written into the zip's project.json.
        ui.click("更多")
        ui.click("重命名")
        ui.type("名称", "走廊时钟")
        ui.click("确定")
        ui.await("走廊时钟")
        ui.awaitGone("简单时钟")
        val id = app.core.listFiles("template").single { it.name.endsWith(".zip") }.name
        val json = ProjectStore.readZipEntry(readBytes(StorageType.FILES, "template/$id"), "project.json")!!
        assertEquals("走廊时钟", JSONObject(String(json)).getJSONObject("file_info").getString("name"))
        // The first commit's card (DeviceHolder): its 更多 menu holds 分享, 发布到社区 and 删除.
        val screen = ui.activity!!.window.decorView
        val shot = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(shot))
        File("target/local-templates.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        ui.click("更多")
        ui.await("分享")
        ui.await("发布到社区")
        ui.await("删除")
    }

    @Test
    fun aTemplateStillBeingWrittenIsListedUntitled() {
        // A save cut off while it packed the zip: project.json's bytes end early.
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "template").apply { mkdirs() }
        File(dir, "cut.zip").writeBytes(File("stubs/server/data/templates/simple-clock.zip").readBytes().copyOf(100))
        val ui = UiDriver()
        ui.start()
        ui.click("模板")
        ui.click("本地")
        ui.await("未命名项目")
    }
}

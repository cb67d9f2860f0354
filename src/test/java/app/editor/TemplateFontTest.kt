package app.editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.core.readBytes
import app.project.ProjectStore
import app.storage.StorageType
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** 创建自定义字体 from a text's font menu: the font joins the library and the saved template. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateFontTest {
    @Test
    fun aCustomFontIsCreatedAndUsed() {
        val ui = UiDriver()
        ui.start()
        ui.click("模板")
        ui.click("本地")
        ui.click("新建模板")
        ui.click("创建")
        ui.awaitMenuToggle() // 添加元素
        ui.awaitGone("载入资源中")
        ui.clickMenuToggle() // 添加元素
        ui.click("文字")
        // The add keeps the selection: the new text is picked in the layer list.
        ui.click("text-1")
        // The font button shows the text's font (系统默认), and opens the menu.
        ui.click("系统默认")
        ui.click("创建自定义字体")
        // The first commit's draft form (ComposeLambda3 kind 21): 名称, 任意尺寸 with its 默认字体大小 slider
        // (the mode's segments are ComposeLambda4 kind 6).
        ui.type("名称", "数字体")
        // 固定尺寸 shows the per-size file rows (EditorComponents.FixedSizeEditor); back to 任意尺寸.
        ui.click("固定尺寸")
        ui.await("字体文件 1")
        // 添加尺寸 (ActionThunk kind 24) adds a second size's file row.
        ui.click("添加尺寸")
        ui.await("字体文件 2")
        ui.click("任意尺寸")
        ui.slide("默认字体大小", 24f)
        // 选择字体文件: the picker, answered with a font file of this machine's (DejaVu Sans, the app's num.ttf).
        ui.click("选择字体文件")
        val activity = ui.activity!!
        val pick = shadowOf(activity).nextStartedActivityForResult
        val font = File(RuntimeEnvironment.getApplication().cacheDir, "num.ttf")
        File("src/main/assets/composeResources/qbsg.composeapp.generated.resources/font/num.ttf").copyTo(font)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(font)))
        ui.await("num.ttf")
        ui.click("保存", 1)
        // The dialog closes once the font is saved; the button then names it.
        ui.awaitGone("默认字体大小")
        ui.await("数字体")
        assertEquals(listOf("数字体"), FontBundles.listUserFonts().map { it.name })
        // 编辑 from its row's 更多操作 opens the draft with the font (OpenEditDialogRef); a description saved into its bundle.
        ui.click("数字体")
        ui.click("更多操作", -1)
        ui.click("编辑")
        ui.await("24 px")
        ui.type("描述", "等宽数字")
        ui.click("保存", 1)
        ui.until("edited") { FontBundles.listUserFonts().singleOrNull()?.description == "等宽数字" }
        ui.awaitGone("默认字体大小")
        // The library's font: 分享字体 hands its bundle to the share sheet; deleted, then 导入字体 brings the bundle back.
        val bundle = readBytes(StorageType.FILES, FontBundles.fontBundlePath(FontBundles.listUserFonts().single().id))!!
        // Its row's 更多操作 (TemplateEditorPanelBuilder kind 0's FontMoreMenu) holds 分享字体 and 删除字体.
        ui.click("数字体")
        ui.click("更多操作", -1)
        ui.click("分享字体")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        ui.click("更多操作", -1)
        ui.click("删除字体")
        ui.until("deleted") { FontBundles.listUserFonts().isEmpty() }
        // The text used it: back to the system font (the button and the menu no longer name it).
        ui.awaitGone("数字体")
        ui.await("系统默认")
        ui.click("导入字体")
        val zip = File(RuntimeEnvironment.getApplication().cacheDir, "font.zip").apply { writeBytes(bundle) }
        val importPick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(importPick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        ui.until("imported") { FontBundles.listUserFonts().map { it.name } == listOf("数字体") }
        ui.click("系统默认")
        ui.click("数字体")
        ui.awaitGone("导入字体")
        ui.await("数字体")
        // Saved: the template's text uses the font, and the zip carries it.
        ui.click("保存")
        val zipFile = { app.core.listFiles("template").singleOrNull { it.name.endsWith(".zip") } }
        ui.until("saved") { zipFile() != null && !ui.shown().contains("正在保存") }
        val saved = readBytes(StorageType.FILES, "template/${zipFile()!!.name}")
        val text = JSONObject(String(ProjectStore.readZipEntry(saved, "project.json")!!)).getJSONObject("root").getJSONArray("children").getJSONObject(0)
        val fontJson = text.getJSONObject("config").getJSONObject("font")
        assertEquals("user", fontJson.getString("type"))
        assertEquals(24, fontJson.getInt("size"))
        assertNotNull(ProjectStore.readZipEntry(saved, "fonts/${fontJson.getString("id")}/config.json"))
    }
}

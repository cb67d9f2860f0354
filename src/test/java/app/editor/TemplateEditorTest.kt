package app.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import app.core.readBytes
import app.project.ProjectStore
import app.storage.StorageType
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** 新建模板 from the start, edited in the template editor, saved, and opened again from 本地. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditorTest {
    @Test
    fun aNewTemplateIsEditedSavedAndReopened() {
        val ui = UiDriver()
        ui.start()
        ui.click("模板")
        ui.click("本地")
        ui.click("新建模板")
        ui.type("项目名称", "门牌")
        ui.click("创建")
        // Opened (the title is no longer the loading one), the canvas is selected: a text, then
        // (the canvas selected again) a rectangle.
        ui.awaitMenuToggle() // 添加元素
        ui.awaitGone("载入资源中")
        ui.clickMenuToggle() // 添加元素
        ui.click("文字")
        ui.await("text-1")
        // The add keeps the selection (CoroutineTaskLambda kind 7's refresh): the new text is picked in the layer list.
        ui.click("text-1")
        // Its panel (the first commit's sections): 文字's content, 位置's X, and 样式's font (the
        // menu: 系统字体 → 系统宋体), size and colour, each applied as it is edited.
        ui.type("内容", "302 室")
        ui.type("X", "20")
        ui.click("系统默认")
        ui.await("系统字体")
        ui.await("云端字体")
        ui.click("系统宋体")
        ui.awaitGone("云端字体")
        ui.type("字号", "24")
        ui.click("红色")
        // The editing copy (cache/editor/<session>/project.json) has each edit.
        val editing = File(RuntimeEnvironment.getApplication().cacheDir, "editor").listFiles()!!.single()
        val editingJson = { File(editing, "project.json").readText() }
        ui.until("font set") { "system-songti" in editingJson() }
        ui.until("size set") { "\"size\":24" in editingJson() }
        ui.until("colour set") { "\"color\":\"red\"" in editingJson() }
        ui.click("Canvas")
        ui.clickMenuToggle() // 添加元素
        ui.click("矩形")
        ui.await("rectangle-1")
        ui.click("rectangle-1")
        // 下移: the rectangle goes under the text in the layer list.
        ui.click("下移")
        ui.until("reordered") { ui.shown().let { it.indexOf("rectangle-1") < it.indexOf("text-1") } }
        // In the layer tree, the rectangle's handle (after its name, 12 and its 36-wide menu box)
        // dragged below the text drops it there; 撤销 puts it back above.
        val rectangle = ui.bounds("rectangle-1")
        val text = ui.bounds("text-1")
        val handle = Offset(rectangle.right + 12f + 36f + 18f, rectangle.center.y)
        ui.drag("rectangle-1", handle, Offset(handle.x, text.bottom + text.height))
        ui.until("dragged below") { ui.shown().let { it.indexOf("text-1") < it.indexOf("rectangle-1") } }
        ui.click("撤销")
        ui.until("back above") { ui.shown().let { it.indexOf("rectangle-1") < it.indexOf("text-1") } }
        ui.click("rectangle-1")
        // Its 样式: the colour; then 位置's Y.
        ui.click("白色")
        ui.until("rectangle coloured") { "\"color\":\"white\"" in editingJson() }
        // moveElement refuses a move while another editor call holds the lock (it can't wait), so
        // the colour's refresh is waited out (the editor idle ten checks in a row) before Y is typed.
        val vmStore = ui.activity!!.viewModelStore
        val editorVm = vmStore.keys().filter { "editor:" in it }.map { vmStore[it] }.single() as ProjectEditorViewModel
        fun awaitIdle() {
            var idle = 0
            ui.until("editor idle") {
                idle = if (editorVm.refreshJob?.isActive != true && !editorVm.editorLock.isLocked) idle + 1 else 0
                idle >= 10
            }
        }
        awaitIdle()
        ui.type("Y", "150")
        ui.until("moved") { "\"y\":150" in File(editing, "project.json").readText() }
        // 撤销 takes the rectangle's move back, 恢复 redoes it (TemplateEditorActions 8 and 9 step
        // from the history's current entry, so the move is waited for there first).
        ui.until("move recorded") {
            editorVm.history.entries.getOrNull(editorVm.history.currentIndex)?.let { editorVm.readHistoryFile(it) }?.contains("\"y\":150") == true
        }
        ui.click("撤销")
        ui.awaitGone("150")
        ui.click("恢复")
        ui.await("150")
        // On the preview (BleScanContent kind 1: from the top down to the divider, 24 dp over the
        // palette, whose Canvas row is centred 18 dp into it; the editor's zoom shown at 0.6), the
        // selected rectangle dragged by its middle moves right; 撤销 takes the drag back.
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        val project = JSONObject(File(editing, "project.json").readText()).getJSONObject("root")
        val size = androidx.compose.ui.geometry.Size(project.getJSONObject("config").getInt("w").toFloat(), project.getJSONObject("config").getInt("h").toFloat())
        val view = androidx.compose.ui.geometry.Rect(
            0f, 0f, ui.activity!!.window.decorView.width.toFloat(), ui.bounds("Canvas").center.y - 42 * density,
        )
        val canvas = computeBounds(view.width, view.height, size.width, size.height, 0.6f, 0f, 0f)
        val box = toModify(elementFrames("rectangle-1", ProjectEditorViewModel.parseElement(project, "")).last(), canvas, size)
        val middle = view.topLeft + box.center
        awaitIdle()
        ui.drag("Canvas", middle, middle + Offset(40 * density, 0f))
        // The drag has ended once its moves stop changing the project (ten checks in a row).
        var last = ""
        var same = 0
        ui.until("dragged on the canvas") {
            val text = File(editing, "project.json").readText()
            if (text == last && "\"x\":0,\"y\":150" !in text) same++ else same = 0
            last = text
            same >= 10
        }
        ui.click("撤销")
        ui.until("drag undone") { "\"x\":0,\"y\":150" in File(editing, "project.json").readText() }
        // The canvas's zoom buttons (ZoomOnSizeAction): 放大 zooms in a step, 缩小 back out.
        val store = ui.activity!!.viewModelStore
        val editor = store.keys().filter { "editor:" in it }.map { store[it] }.single() as ProjectEditorViewModel
        ui.click("放大")
        ui.until("zoomed in") { editor.uiState.value.previewCanvasScalePercent > 1.2f }
        ui.click("缩小")
        ui.until("zoomed out") { kotlin.math.abs(editor.uiState.value.previewCanvasScalePercent - 1f) < 0.01f }
        // 图片: a picture from the picker, named by its file.
        ui.click("Canvas")
        ui.clickMenuToggle() // 添加元素
        ui.click("图片")
        val activity = ui.activity!!
        val pick = shadowOf(activity).nextStartedActivityForResult
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        ui.await("photo")
        // Its 图片 section's button (EditorComponents.actionButton).
        ui.await("更换图片")
        // 更换图片 (ImageBlock kind 0): the picture again, stored as a new asset.
        val src = { (toEditorSnapshot(editor.uiState.value).item.editorData as? ImageElement)?.src }
        val added = src()
        ui.click("更换图片")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        ui.until("replaced") { src().let { it != null && it != added } }
        // Its 抖动 section: the algorithm.
        ui.click("Bayer")
        ui.until("dithered") { "\"dithering\":\"bayer\"" in File(editing, "project.json").readText() }
        // 亮度's value, tapped (ValueAction mode 0), becomes a number field: 30 typed is the brightness.
        ui.clickAfter("亮度")
        ui.typeAfter("亮度", "30")
        ui.until("brighter") { (toEditorSnapshot(editor.uiState.value).item.editorData as? ImageElement)?.brightness == 30f }
        // Its 图片 section's rotation (RotationAction, which turns the panel's image): 右转90° twice,
        // then 左转90°, leaves 90°; each click waits for the panel to show the last turn.
        val rotation = { (toEditorSnapshot(editor.uiState.value).item.editorData as? ImageElement)?.rotationDegrees }
        ui.click("右转90°")
        ui.until("rotated right") { rotation() == 90 && "\"rotation_degrees\":90" in File(editing, "project.json").readText() }
        ui.click("右转90°")
        ui.until("rotated twice") { rotation() == 180 && "\"rotation_degrees\":180" in File(editing, "project.json").readText() }
        ui.click("左转90°")
        ui.until("rotated back") { rotation() == 90 && "\"rotation_degrees\":90" in File(editing, "project.json").readText() }
        // 二维码: a QR code added to the canvas after the picture.
        ui.click("Canvas")
        ui.clickMenuToggle() // 添加元素
        ui.click("二维码")
        ui.await("qrcode-1")
        ui.click("qrcode-1")
        // Its 二维码 section: the content and the error correction.
        ui.type("内容", "https://example.org/302")
        ui.click("H")
        ui.until("QR code set") { "\"error_correction\":\"h\"" in File(editing, "project.json").readText() }
        // Its row's menu (更多操作, the fourth row with one: rectangle, text, picture, QR code) → 重命名.
        ui.click("更多操作", 3)
        ui.click("重命名")
        ui.type("名称", "门牌码")
        ui.click("确定")
        ui.await("门牌码")
        // The editor as it stands, in target/editor.png.
        val screen = activity.window.decorView
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(shot))
        File("target/editor.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // 项目设置 (the top bar's ComposeLambda kind 10) opens the project's 项目信息.
        ui.click("项目设置")
        ui.await("画布") // the project form's canvas section (the first commit's ContentLambda kind 0)
        ui.click("完成")
        ui.awaitGone("项目信息")
        ui.click("保存")
        ui.until("saved") { !ui.shown().contains("正在保存") }
        ui.click("返回")
        ui.awaitNoMenuToggle() // 添加元素
        ui.click("模板")
        ui.click("本地")
        ui.await("门牌")
        val id = app.core.listFiles("template").single { it.name.endsWith(".zip") }.name
        val zip = readBytes(StorageType.FILES, "template/$id")
        val root = JSONObject(String(ProjectStore.readZipEntry(zip, "project.json")!!)).getJSONObject("root")
        val children = root.getJSONArray("children")
        assertEquals("302 室", children.getJSONObject(1).getJSONObject("config").getString("content"))
        assertEquals(20, children.getJSONObject(1).getJSONObject("position").getInt("x"))
        val textConfig = children.getJSONObject(1).getJSONObject("config")
        assertEquals("system-songti", textConfig.getJSONObject("font").getString("type"))
        assertEquals(24, textConfig.getJSONObject("font").getInt("size"))
        assertEquals("red", textConfig.getString("color"))
        assertEquals("white", children.getJSONObject(0).getJSONObject("config").getString("color"))
        assertEquals("bayer", children.getJSONObject(2).getJSONObject("config").getString("dithering"))
        assertEquals("https://example.org/302", children.getJSONObject(3).getJSONObject("config").getString("content"))
        assertEquals("h", children.getJSONObject(3).getJSONObject("config").getString("error_correction"))
        assertEquals(150, children.getJSONObject(0).getJSONObject("position").getInt("y"))
        val asset = children.getJSONObject(2).getJSONObject("config").getString("src")
        assertArrayEquals(photo.readBytes(), ProjectStore.readZipEntry(zip, "assets/$asset"))
        assertEquals("qrcode", children.getJSONObject(3).getString("type"))
        assertEquals("门牌码", children.getJSONObject(3).getString("name"))
        // Opened again from 本地: both elements are there.
        ui.click("门牌")
        ui.await("text-1")
        ui.await("rectangle-1")
        // A group is a chip in the layer tree (elementChip): a text added to it is listed under
        // its row, one level in.
        ui.clickMenuToggle() // 添加元素
        ui.click("组")
        ui.await("group-1")
        ui.click("group-1")
        ui.clickMenuToggle() // 添加元素
        ui.click("文字")
        ui.await("text-2")
        ui.until("listed in the group") {
            val group = ui.await("group-1").positionInRoot
            val text = ui.await("text-2").positionInRoot
            text.x > group.x && text.y > group.y
        }
    }
}

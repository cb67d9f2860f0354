package app.feed

import app.core.TokenProvider
import app.update.AppContainer
import http.HttpClients
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/** 发布到社区 and 我的发布 from the start against the server stand-in: a local template published, listed, withdrawn. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatePublishTest {
    @Test
    fun aLocalTemplateIsPublishedAndWithdrawn() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val token = Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"demo\"}"))!!.groupValues[1]
            (AppContainer.instance.stateHolder.primary as TokenProvider).saveString("user_token", token)
            val ui = UiDriver()
            ui.start()
            ui.click("跳过此版本")
            // A community template downloaded, so 本地 holds one.
            ui.click("模板")
            ui.await("10次下载")
            ui.click("一个时间文本")
            // It opens in the editor; back leaves it.
            ui.click("返回")
            ui.awaitNoMenuToggle() // 添加元素
            ui.click("模板")
            ui.click("本地")
            ui.await("一个时间文本")
            // 发布到社区: a tag, then the upload and the submit.
            ui.click("更多")
            ui.click("发布到社区")
            ui.await("选择分类标签")
            ui.click("日历")
            ui.click("发布")
            // Published: the dialog closes (CommunityContent's StatusWatcher) and the message is a snackbar.
            ui.await("发布成功，等待审核")
            ui.awaitGone("选择分类标签")
            // 我的发布 lists it under review; 撤下发布 (confirmed) removes it here and on the server.
            ui.click("我的发布")
            ui.await("日历 · 400x300")
            // The review status is its own label (ScreenComposablesKt.PublishStatusLabel).
            ui.await("审核中")
            // The card (CardContent kind 1) as it stands, in target/my-published.png.
            val screen = ui.activity!!.window.decorView
            val shot = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
            screen.draw(android.graphics.Canvas(shot))
            java.io.File("target/my-published.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            ui.click("撤下发布")
            // The question is the first commit's (ComposeBlockHolder kind 16).
            ui.await("确定从社区撤下“简单时钟”？")
            ui.click("确认撤下")
            ui.await("尚未发布任何模板")
            ui.await("已删除") // the snackbar
            assertEquals("{\"type\":\"success\",\"items\":[]}", HttpClients.post("https://api.example/api/templates/my-list", "{\"token\":\"$token\"}"))
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

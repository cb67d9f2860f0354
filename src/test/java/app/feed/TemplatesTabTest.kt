package app.feed

import android.content.Intent
import app.core.TokenProvider
import app.core.listFiles
import app.update.AppContainer
import http.HttpClients
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/** The Templates tab from the start against the server stand-in: a community template liked, unliked, downloaded, found in 本地, shared and deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatesTabTest {
    @Test
    fun aDownloadedCommunityTemplateIsListedLocally() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            // Signed in as demo: the token the stand-in's sign-in hands over, stored.
            val token = Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"demo\"}"))!!.groupValues[1]
            (AppContainer.instance.stateHolder.primary as TokenProvider).saveString("user_token", token)
            val ui = UiDriver()
            val activity = ui.start()
            ui.click("跳过此版本")
            // The first show loads the tags and the community list.
            ui.click("模板")
            // The community card (CardContent): name, tag and size, description, uploader, downloads.
            ui.await("简单时钟")
            ui.await("400x300")
            ui.await("admin")
            ui.await("10次下载")
            // The 社区 grid as it stands, in target/community.png.
            val screen = activity.window.decorView
            val shot = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
            screen.draw(android.graphics.Canvas(shot))
            java.io.File("target/community.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // A query that matches nothing: the empty state says so; cleared, the card is back.
            ui.type("搜索模板", "无此模板")
            ui.await("未找到匹配的模板")
            ui.type("无此模板", "")
            ui.await("简单时钟")
            // 点赞, then 取消点赞: liked (3 → 4), unliked (→ 3).
            ui.click("点赞")
            ui.await("4")
            ui.click("取消点赞")
            ui.await("3")
            // A tap on the card downloads the template and opens it in the editor; back (nothing
            // changed) leaves it.
            ui.click("一个时间文本")
            ui.awaitMenuToggle() // 添加元素
            ui.await("时间")
            ui.click("返回")
            ui.awaitNoMenuToggle() // 添加元素
            ui.click("模板")
            ui.await("11次下载")
            assertEquals(1, listFiles("template").count { it.name.endsWith(".zip") })
            ui.click("本地")
            ui.await("一个时间文本")
            ui.await("400x300")
            // 分享 (DeviceHolder's 更多 menu) hands the zip to the system share sheet; 删除 (confirmed) removes it.
            ui.click("更多")
            ui.click("分享")
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
            ui.click("更多")
            ui.click("删除")
            ui.await("确定删除“简单时钟”？此操作不可撤销。")
            ui.click("确认删除")
            ui.await("暂无本地模板")
            assertEquals(0, listFiles("template").count { it.name.endsWith(".zip") })
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

package app.stream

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

/** The account from the start against the server stand-in: sign-in by token, the check at start, sign-out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    @Test
    fun aPastedTokenSignsInIsCheckedAtTheNextStartAndSignsOut() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            // The token the stand-in's sign-in page would hand over for the user demo.
            val token = Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"demo\"}"))!!.groupValues[1]
            val ui = UiDriver()
            ui.start()
            ui.click("跳过此版本")
            ui.click("设置")
            ui.click("未登录")
            ui.type("令牌", token)
            ui.click("登录")
            ui.await("100 积分")
            // The next start checks the stored token and is signed in; 退出登录 signs out.
            val next = UiDriver(language = null)
            next.start()
            next.click("设置")
            next.click("demo")
            next.click("退出登录")
            next.await("在浏览器中登录")
            // The system back closes the account page, as its 返回 arrow does.
            next.activity!!.onBackPressedDispatcher.onBackPressed()
            next.await("连接设备")
            next.click("设置")
            next.click("未登录")
            next.click("返回")
            next.await("连接设备")
            // A token the server refuses (expired) is cleared at start.
            val store = AppContainer.instance.stateHolder.primary as TokenProvider
            store.saveString("user_token", "expired")
            val third = UiDriver(language = null)
            third.start()
            third.click("设置")
            third.await("未登录")
            third.until("the token cleared") { AppContainer.instance.stateHolder.getUserToken() == "" }
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

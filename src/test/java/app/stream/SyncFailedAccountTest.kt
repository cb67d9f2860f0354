package app.stream

import app.core.TokenProvider
import http.HttpClients
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** A stored sign-in whose info cannot be synced (the server out of reach): the account page's sync-failed card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncFailedAccountTest {
    @Test
    fun aStoredSignInWhoseSyncFailsShowsTheSyncFailedCard() {
        HttpClients.server = "http://127.0.0.1:1"
        try {
            val store = TokenProvider(RuntimeEnvironment.getApplication())
            store.saveString("user_token", "saved")
            store.saveString("username", "demo")
            val ui = UiDriver()
            ui.start()
            ui.click("设置")
            ui.click("未登录")
            ui.await("账户信息同步失败")
            ui.await("demo")
            ui.await("重试同步")
        } finally {
            HttpClients.server = null
        }
    }
}

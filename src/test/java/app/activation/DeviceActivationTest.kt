package app.activation

import app.core.TokenProvider
import app.update.AppContainer
import http.HttpClients
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/** 激活设备 from the start: an activation code paid in account points, sent to a simulated clock. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceActivationTest {
    @Test
    fun aCodeCostsPointsOnceAndReachesTheDevice() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            // Signed in as demo (100 points): the token the stand-in's sign-in hands over, stored.
            val token = Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"demo\"}"))!!.groupValues[1]
            (AppContainer.instance.stateHolder.primary as TokenProvider).saveString("user_token", token)
            val ui = UiDriver()
            ui.startWithSimulatedDevice("NRF-模拟设备1")
            ui.click("跳过此版本")
            ui.click("激活设备")
            // The form's code field (ScreenContentLambda kind 1).
            ui.await("激活码")
            ui.click("获取激活码")
            // The first commit's compiled dialog: the firmware list loads, then the form.
            ui.await("当前账户积分：100")
            ui.clickAfter("固件提供商")
            ui.click("示例提供方")
            ui.clickAfter("固件型号")
            ui.click("hm42-aio")
            ui.await("该设备无激活记录，本次将消耗 10 积分")
            ui.click("获取激活码", -1)
            // With the code, the dialog's 激活 (the last one shown) sends it.
            ui.await("激活码已获取")
            ui.click("激活", -1)
            ui.awaitGone("固件关联")
            ui.click("日志")
            ui.awaitPart("[NRF-模拟设备1] ef")
            ui.click("Close sheet")
            // Again for the same device: the points were spent once, and no more are.
            ui.click("获取激活码")
            ui.await("当前账户积分：90")
            ui.clickAfter("固件提供商")
            ui.click("示例提供方")
            ui.clickAfter("固件型号")
            ui.click("hm42-aio")
            ui.await("该设备已有激活记录，本次不消耗积分")
            // Signed out, the dialog asks for a sign-in first.
            AppContainer.instance.accountRepository.logout()
            ui.await("未登录，请先在设置中登录账号")
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

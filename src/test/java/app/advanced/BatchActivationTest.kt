package app.advanced

import androidx.activity.ComponentActivity
import app.ble.coroutine.BleScanner
import app.core.TokenProvider
import app.firmware.AdvancedViewModel
import app.ui.AdvancedScreen
import app.update.AppContainer
import http.HttpClients
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedBleManager
import server.StandInServer

/**
 * The batch screen behind the licence gate (the app shows it only in advanced mode, which an
 * activated app enters), built as HomeScreenContent does over the simulated devices: the 批量激活 tab's batch: codes bought with account points from the server, sent to two devices.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen shows the ten devices and the batch section below them at once.
@Config(qualifiers = "w400dp-h1600dp")
class BatchActivationTest {
    private val ui = UiDriver()
    private val model = AdvancedViewModel(BleScanner(SimulatedBleManager(), app.update.AppScopeHolder.appScope))
    private val activity: ComponentActivity = ui.show { AdvancedScreen(model) {} }

    private fun selectTwo() {
        ui.click("NRF-模拟设备1")
        ui.click("NRF-模拟设备2")
    }

    @Test
    fun anActivationBatchFetchesCodesForPointsAndSendsThem() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val token = Regex("\"token\":\"(\\w+)\"").find(HttpClients.post("https://api.example/api/user/login", "{\"username\":\"demo\"}"))!!.groupValues[1]
            (AppContainer.instance.stateHolder.primary as TokenProvider).saveString("user_token", token)
            selectTwo()
            ui.click("批量激活")
            // Without codes for the selected devices, the batch asks to deselect them first.
            ui.click("开始批量激活（2 台）")
            ui.await("以下 2 台设备未找到激活码，请检查输入：")
            ui.click("取消")
            // The first commit's form (ActivationListContent) and its button (ContentStateLambda kind 0).
            ui.click("获取激活码")
            ui.clickAfter("固件提供商")
            ui.click("示例提供方")
            ui.clickAfter("固件型号")
            ui.click("hm42-aio（10 积分）")
            ui.type("待获取 MAC完整12位（一行一个）", "00:00:00:00:00:01\n00:00:00:00:00:02")
            ui.await("共 2 条", -1)
            ui.await("共 2 台，已有激活记录 0 台，本次将消耗 20 积分")
            ui.click("激活")
            ui.await("激活码已填充到列表")
            ui.click("完成")
            ui.awaitGone("激活码已填充到列表")
            ui.await("共 2 条")
            ui.click("开始批量激活（2 台）")
            ui.await("成功2台")
            val tasks = model.manager.executionState.value!!.tasks
            assertTrue(tasks.all { it.detail == "成功发送2条指令" })
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

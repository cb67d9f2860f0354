package app.advanced

import androidx.activity.ComponentActivity
import app.ble.coroutine.BleScanner
import app.firmware.AdvancedViewModel
import app.ui.AdvancedScreen
import http.HttpClients
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedBleManager
import server.StandInServer

/**
 * The 获取激活码 dialog's firmware list: its load fails while the server is away, and 重试 loads it
 * again (GattCoroutine kind 2 over the reload counter, LatestCollector kind 15).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class BatchActivationRetryTest {
    private val ui = UiDriver()
    private val model = AdvancedViewModel(BleScanner(SimulatedBleManager(), app.update.AppScopeHolder.appScope))
    private val activity: ComponentActivity = ui.show { AdvancedScreen(model) {} }

    @Test
    fun retryLoadsTheFirmwareListAgain() {
        val server = StandInServer.start(0)
        // No server answers on port 1, so the first load fails.
        HttpClients.server = "http://127.0.0.1:1"
        try {
            ui.click("批量激活")
            ui.click("获取激活码")
            ui.await("重试")
            HttpClients.server = "http://127.0.0.1:${server.port()}"
            ui.click("重试")
            ui.awaitGone("重试")
            ui.clickAfter("固件提供商")
            ui.await("示例提供方")
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

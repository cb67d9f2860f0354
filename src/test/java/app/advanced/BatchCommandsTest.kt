package app.advanced

import androidx.activity.ComponentActivity
import app.ble.coroutine.BleScanner
import app.firmware.AdvancedViewModel
import app.ui.AdvancedScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedBleManager

/**
 * The batch screen behind the licence gate (the app shows it only in advanced mode, which an
 * activated app enters), built as HomeScreenContent does over the simulated devices: the 批量命令 tab's batch: a command list, with a HEX command from its editor and reordered by a drag, to two devices.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen shows the ten devices and the batch section below them at once.
@Config(qualifiers = "w400dp-h1600dp")
class BatchCommandsTest {
    private val ui = UiDriver()
    private val model = AdvancedViewModel(BleScanner(SimulatedBleManager(), app.update.AppScopeHolder.appScope))
    private val activity: ComponentActivity = ui.show { AdvancedScreen(model) {} }

    private fun selectTwo() {
        ui.click("NRF-模拟设备1")
        ui.click("NRF-模拟设备2")
    }

    @Test
    fun aCommandListReachesTwoDevices() {
        // A search that no device matches: the row under the bar says so (BleScreens.EmptyDeviceList).
        ui.click("搜索设备")
        ui.type("搜索设备名称", "zzz")
        ui.await("没有扫描到NRF-开头的设备")
        ui.type("zzz", "")
        selectTwo()
        ui.click("批量命令")
        // 添加指令's menu: 设备管理's 同步时间, 显示模式's 刷新屏幕 and 自定义 Hex's editor.
        ui.click("添加指令")
        ui.click("同步时间")
        ui.click("添加指令")
        ui.await("显示模式")
        ui.click("刷新屏幕")
        ui.click("添加指令")
        ui.click("自定义 Hex")
        ui.type("指令内容", "e")
        ui.await("需为偶数位十六进制（0-9 A-F）")
        ui.type("指令内容", "e2")
        ui.await("1 字节")
        ui.click("确认")
        ui.await("E2")
        // A command dragged one row down onto the next takes its place.
        ui.drag("同步时间", ui.bounds("同步时间").center, ui.bounds("刷新屏幕").center)
        ui.until("同步时间 after 刷新屏幕") { ui.shown().indexOf("同步时间") > ui.shown().indexOf("刷新屏幕") }
        ui.click("开始批量发送（2 台）")
        ui.await("成功2台")
        assertEquals(listOf("成功发送3条指令", "成功发送3条指令"), model.manager.executionState.value!!.tasks.map { it.detail })
    }

}

package app.editor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** The editor's preview card, with no device connected, opens the 连接设备 sheet (UpdateScreen's editor branch). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateConnectSheetTest {
    @Test
    fun thePreviewCardOpensTheConnectSheet() {
        val ui = UiDriver()
        ui.start()
        ui.click("模板")
        ui.click("本地")
        ui.click("新建模板")
        ui.click("创建")
        ui.awaitMenuToggle() // 添加元素
        ui.awaitGone("载入资源中")
        // The card's device row: no device (未连接设备); 切换设备 opens the sheet.
        ui.await("未连接设备")
        ui.click("切换设备")
        ui.await("筛选NRF设备")
        ui.click("Close sheet")
        ui.awaitGone("筛选NRF设备")
        ui.await("未连接设备")
    }
}

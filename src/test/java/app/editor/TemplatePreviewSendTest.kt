package app.editor

import app.update.AppContainer
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedSession
import qbsg.top.ble.data.DeviceConnectionState

/** A template's preview (浏览图) sent from the editor to a simulated clock. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatePreviewSendTest {
    @Test
    fun thePreviewIsSentToTheDevice() {
        val ui = UiDriver()
        ui.startWithSimulatedDevice("NRF-模拟设备1")
        ui.click("模板")
        ui.click("本地")
        ui.click("新建模板")
        ui.click("2.13寸 212x104")
        // A cleared name falls back to the next untitled one.
        ui.type("项目名称", " ")
        ui.click("创建")
        // Opened: the title is no longer the loading one.
        ui.await("未命名项目1")
        ui.awaitMenuToggle() // 添加元素
        ui.awaitGone("载入资源中")
        ui.clickMenuToggle() // 添加元素
        ui.click("矩形")
        ui.await("rectangle-1")
        // The card's device row names the connected device; its 上传 opens the dialog, which renders
        // the template and sends it.
        ui.await("NRF-模拟设备1")
        ui.click("上传")
        ui.await("浏览图")
        ui.click("2.13寸 212x104")
        // 发送 is enabled once the preview is rendered.
        ui.awaitGone("正在生成浏览图")
        ui.click("发送")
        val facade = AppContainer.instance.deviceRepository.facade!!
        val session = (facade.connections.value.getValue("00:00:00:00:00:01").state as DeviceConnectionState.Connected).session as SimulatedSession
        ui.until("sent") { session.lastImage[0xFF] != null }
        // The 2.13 raster, 250x128 column by column from the right (a bit is 1 for white): the
        // black rectangle, 100x60, at the top left of the 212x104 panel.
        val bytes = ByteArray(250 * 128 / 8)
        var bit = 0
        for (x in 249 downTo 0) for (y in 0 until 128) {
            if (x >= 100 || y >= 60) bytes[bit / 8] = (bytes[bit / 8].toInt() or (0x80 ushr (bit % 8))).toByte()
            bit++
        }
        assertArrayEquals(bytes, session.lastImage[0xFF])
    }
}

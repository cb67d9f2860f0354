package app.ui4

import app.update.AppContainer
import app.update.ConnectionType
import app.update.SelectPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** The Devices tab from the start, over the app's simulated devices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevicesTabTest {
    @Test
    fun connectsTwoSimulatedDevicesIdentifiedOrPickedByHandAndSendsHex() {
        val ui = UiDriver()
        // Scan allowed, the debug menu's 模拟设备 toggle on, the app opened, 连接设备, 连接.
        ui.startWithSimulatedDevice("NRF-模拟设备1")
        // Its firmware revision (v_6...) identifies it as a PINGPING clock; it is then ready.
        val device = AppContainer.instance.deviceRepository.facade!!.activeDevice.value!!
        assertEquals("v_6.0.18.1182.1", device.firmware)
        assertEquals(ConnectionType.PINGPING, device.deviceType)
        assertEquals(SelectPhase.OPERATING, device.selectPhase)
        // Its firmware names no screen: the "ee" query's reply (23) gives it 2.13 (the header card's 屏幕尺寸).
        ui.until("the screen size asked") { AppContainer.instance.deviceRepository.facade!!.activeDevice.value!!.screenSize == "2.13" }
        ui.await("2.13")
        // The device log: the firmware found on connecting, then a hex command (e2, a full refresh).
        ui.click("日志")
        ui.awaitPart("固件版本: v_6.0.18.1182.1")
        ui.click("发送hex命令")
        // An odd count of hex digits is not whole bytes: the field says so and 发送 stays disabled.
        ui.type("例如：FF0102", "e1f")
        ui.click("NRF-模拟设备1", -1)
        ui.await("需为偶数位十六进制（0-9 A-F）")
        assertThrows(IllegalStateException::class.java) { ui.click("发送") }
        ui.type("e1f", "e2")
        ui.await("1 字节")
        ui.click("发送")
        ui.awaitPart("[NRF-模拟设备1] e2")
        // 复制日志 (the log's 更多操作 menu) puts the log's lines, joined by line breaks, on the clipboard.
        ui.clickMenuToggle() // 更多操作
        ui.click("复制日志")
        val clipboard = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)!!
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        check("固件版本: v_6.0.18.1182.1" in copied && "[NRF-模拟设备1] e2" in copied && '\n' in copied) { copied }
        ui.click("Close sheet")
        // A second device, opened from the status pill: HM29_AIO is a QINGWU sign with a 2.9 screen,
        // which takes the focus from the PINGPING clock and shows its own controls. (The pill is the
        // name's last showing: the Scaffold lists its content, whose header card names the device
        // too, before the top bar.)
        ui.click("NRF-模拟设备1", -1)
        // Each row's head is the first commit's DeviceInfoRowContent: the connected device's
        // status chip, the signal of the others (target/device-sheet.png).
        ui.await("已连接")
        ui.awaitPart(" dBm")
        // The sheet is a window of its own: the top one.
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val windows = wmg.getMethod("getWindowViews").invoke(wmg.getMethod("getInstance").invoke(null)) as List<*>
        val screen = windows.last() as android.view.View
        val shot = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(shot))
        java.io.File("target/device-sheet.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        ui.click("连接")
        ui.await("固件版本：HM29_AIO_1.0.0")
        ui.click("Close sheet")
        ui.await("切换字体颜色")
        val second = AppContainer.instance.deviceRepository.facade!!.activeDevice.value!!
        assertEquals(ConnectionType.QINGWU, second.deviceType)
        assertEquals("2.9", second.screenSize)
        // The first device's row takes the focus back: the clock's page.
        ui.click("NRF-模拟设备2", -1)
        ui.click("NRF-模拟设备1")
        ui.click("Close sheet")
        ui.await("平平/扫地")
        // The type picked by hand: 重选固件类型 returns to the choice.
        ui.click("重选固件类型")
        ui.click("轻舞 / 时光")
        ui.await("切换字体颜色")
        // Its 时间设置 group (SettingsGroupContent kind 0): 同步时间 and, on a 2.13 screen, 12/24小时制.
        ui.await("12/24小时制")
        val picked = AppContainer.instance.deviceRepository.facade!!.activeDevice.value!!
        assertEquals("NRF-模拟设备1", picked.name)
        assertEquals(ConnectionType.QINGWU, picked.deviceType)
        assertEquals(SelectPhase.OPERATING, picked.selectPhase)
        // A type picked by hand is not classified by the firmware again while the device stays connected.
        assertTrue(picked.address in AppContainer.instance.deviceRepository.pendingRemovals)
    }
}

package app.clock

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** The ready device's controls, from the start on simulated devices; the device log shows each command. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceControlsTest {
    @Test
    fun clockSyncsTimeAndSwitchesDisplayMode() {
        val ui = UiDriver()
        ui.startWithSimulatedDevice("NRF-模拟设备1")
        // The ready clock's 设置 page (DeviceListScreen → OtaContent), in target/device.png.
        ui.await("同步时间")
        // Each action's row is the first commit's InfoRow: title over its description.
        ui.await("将手机当前时间同步至设备")
        val screen = ui.activity!!.window.decorView
        val shot = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(shot))
        java.io.File("target/device.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // 同步时间 sends "dd" with the time.
        ui.click("同步时间")
        ui.click("日志")
        ui.awaitPart("[NRF-模拟设备1] dd")
        ui.click("Close sheet")
        // The second 时钟 sub-style: the clock row (e101), steps to its style (e102), the time, a refresh.
        ui.click("显示模式")
        ui.click("2")
        ui.click("日志")
        ui.awaitPart("[NRF-模拟设备1] e102")
        ui.awaitPart("[NRF-模拟设备1] e2") // the style's refresh ends its run
        // A clock takes no parking-plate number (a sign's, SignControlsTest): its activate sends an activation code.
        assertFalse("发送停车牌号码" in ui.shown())
        ui.click("Close sheet")
        // 残影设置's picker (BleScreens.PickerDialog with RadioOption rows), in target/ghosting.png: 低残影 sends "e601".
        ui.click("设置")
        ui.click("残影设置")
        ui.await("标准")
        ui.await("低残影")
        val wm = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = wm.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wm) as List<android.view.View>
        val dialog = roots.last()
        val dialogShot = android.graphics.Bitmap.createBitmap(dialog.width, dialog.height, android.graphics.Bitmap.Config.ARGB_8888)
        dialog.draw(android.graphics.Canvas(dialogShot))
        java.io.File("target/ghosting.png").outputStream().use { dialogShot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        ui.click("低残影")
        ui.awaitGone("残影模式")
        ui.click("日志")
        ui.awaitPart("[NRF-模拟设备1] e601")
        // The clock's countdown page.
        ui.click("Close sheet")
        ui.click("倒计时")
        ui.await("上传小字体倒计时")
    }
}

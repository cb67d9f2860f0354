package app.clock

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/**
 * A sign's controls, from the start on a simulated device (a class of its own: Compose's main-thread
 * dispatcher is made once a process, so each UI test runs in its own JVM).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignControlsTest {
    @Test
    fun signTakesAParkingPlateNumberAndACountdown() {
        val ui = UiDriver()
        ui.startWithSimulatedDevice("NRF-模拟设备2")
        ui.click("显示模式")
        ui.type("手机号码", "13800000000")
        ui.click("发送停车牌号码")
        // Each digit as its character code after "ef".
        ui.click("日志")
        ui.awaitPart("[NRF-模拟设备2] ef3133383030303030303030")
        ui.awaitPart("[NRF-模拟设备2] e2")
        ui.click("Close sheet")
        ui.click("倒计时")
        ui.type("倒计时文本(1-8 字)", "考试")
        // The target date: the 15th of next month, from the date picker.
        ui.clickInside("剩余")
        ui.click("Change to next month")
        val target = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(15)
        ui.click(target.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
        ui.click("OK")
        // The text's raster lines, then the date stamp ("ff00" and the date), then a refresh.
        ui.click("上传小字体倒计时")
        ui.click("日志")
        ui.awaitPart("[NRF-模拟设备2] ff00" + target.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
        // Once that refresh is sent, 清除倒计时文本: "fa", then a refresh.
        ui.awaitPart("[NRF-模拟设备2] e2", 2)
        ui.click("Close sheet")
        ui.click("清除倒计时文本")
        ui.click("日志")
        ui.awaitPart("[NRF-模拟设备2] fa")
    }
}

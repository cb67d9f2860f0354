package app.advanced

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.ble.coroutine.BleScanner
import app.ble.coroutine.TaskStatus
import app.firmware.AdvancedViewModel
import app.ui.AdvancedScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedBleManager

/**
 * The batch screen behind the licence gate (the app shows it only in advanced mode, which an
 * activated app enters), built as HomeScreenContent does over the simulated devices: the OTA升级 tab's batch: a firmware file to two devices, one connection at a time.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen shows the ten devices and the batch section below them at once.
@Config(qualifiers = "w400dp-h1600dp")
class BatchOtaTest {
    private val ui = UiDriver()
    private val model = AdvancedViewModel(BleScanner(SimulatedBleManager(), app.update.AppScopeHolder.appScope))
    private val activity: ComponentActivity = ui.show { AdvancedScreen(model) {} }

    private fun selectTwo() {
        ui.click("NRF-模拟设备1")
        ui.click("NRF-模拟设备2")
    }

    @Test
    fun anOtaReachesTwoDevicesOneAtATime() {
        selectTwo()
        ui.click("未选择固件")
        val firmware = File(RuntimeEnvironment.getApplication().cacheDir, "fw.bin").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        // The firmware row sets BleScanScreen's flag; the picker starts on the next frame.
        ui.until("the file picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(firmware)))
        ui.await("500 字节  ·  CRC 0x" + "%02X".format((0 until 500).fold(0) { x, b -> x xor (b and 0xFF) }))
        ui.slide("最大同时连接数: 6", 1f)
        ui.await("最大同时连接数: 1")
        ui.click("开始OTA升级（2 台）")
        // With one connection at a time, the second device waits queued while the first uploads.
        var peak = 0
        ui.until("both upgraded") {
            val tasks = model.manager.executionState.value!!.tasks
            peak = maxOf(peak, tasks.count { it.status == TaskStatus.RUNNING && it.detail != "排队中..." })
            tasks.all { it.status == TaskStatus.SUCCESS }
        }
        assertEquals(1, peak)
        ui.await("成功2台")
        ui.await("完成 (2)")
        ui.click("完成", -1)
        ui.await("SUOTA")
    }

}

package app.advanced

import androidx.activity.ComponentActivity
import app.ble.coroutine.BleScanner
import app.firmware.AdvancedViewModel
import app.ui.AdvancedScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedBleManager
import qbsg.top.ble.data.BleException

/** The batch screen's scan error: the first commit's row (蓝牙未开启), whose 开启蓝牙 asks the system to turn Bluetooth on. */
@RunWith(RobolectricTestRunner::class)
class BatchScanErrorTest {
    @Test
    fun bluetoothOffShowsItsRowAndAsksToEnable() {
        val ui = UiDriver()
        val model = AdvancedViewModel(BleScanner(SimulatedBleManager(), app.update.AppScopeHolder.appScope))
        val activity: ComponentActivity = ui.show { AdvancedScreen(model) {} }
        ui.await("SUOTA")
        model.manager.mutableError.value = BleException.BluetoothDisabled()
        ui.await("请开启蓝牙后扫描附近的设备")
        ui.click("开启蓝牙")
        ui.until("the enable request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}

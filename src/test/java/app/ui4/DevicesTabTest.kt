package app.ui4

import app.ui9.PreferenceToggleHandler
import app.update.AppContainer
import app.update.ConnectionType
import app.update.SelectPhase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** The Devices tab from the start, over the app's simulated devices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevicesTabTest {
    @Test
    fun connectsASimulatedDeviceWhichIsIdentified() {
        val ui = UiDriver()
        val app = RuntimeEnvironment.getApplication()
        // The user has allowed the scan ("去授权").
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        // The debug menu's 模拟设备 toggle, then the app is opened.
        PreferenceToggleHandler(AppContainer.instance.stateHolder, 2).invoke(true)
        ui.start()
        ui.click("连接设备")
        ui.await("NRF-模拟设备1")
        ui.click("连接")
        // Its firmware revision (v_6...) identifies it as a PINGPING clock; it is then ready.
        ui.await("固件版本：v_6.0.18.1182.1")
        val device = AppContainer.instance.deviceRepository.facade!!.activeDevice.value!!
        assertEquals(ConnectionType.PINGPING, device.deviceType)
        assertEquals(SelectPhase.OPERATING, device.selectPhase)
        // The device log: the firmware found on connecting, then a hex command and its reply.
        ui.click("日志")
        ui.awaitPart("固件版本: v_6.0.18.1182.1")
        ui.click("发送hex命令")
        ui.type("例如：FF0102", "ee")
        ui.click("NRF-模拟设备1", -1)
        ui.click("发送")
        ui.awaitPart("<- 23")
    }
}

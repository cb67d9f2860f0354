package app.coroutines

import app.update.AppContainer
import app.update.ConnectionType
import app.update.SelectPhase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.ble.SimulatedBleManager
import qbsg.top.ble.data.DeviceConnectionState

/** The identification rule (DeviceFlowCollector kind 3): a firmware revision's prefix gives the type and screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceIdentificationTest {
    @Test
    fun firmwarePrefixGivesTypeAndScreenElseTheUserChooses() = runBlocking {
        val facade = SimulatedBleManager()
        val scanned = facade.scannedDevices.also { facade.startScan() }.value.first()
        facade.connect(scanned)
        while (facade.connections.value[scanned.address]?.state !is DeviceConnectionState.Connected) Thread.sleep(20)
        val collector = DeviceFlowCollector(3, AppContainer.instance.epdSessionManager, facade)
        fun identify(firmware: String) = runBlocking {
            facade.updateSelectPhase(scanned.address, SelectPhase.FETCHING)
            val info = facade.connections.value.getValue(scanned.address)
            collector.emit(mapOf(scanned.address to info.copy(device = info.device.copy(firmware = firmware))))
            facade.connections.value.getValue(scanned.address).device
        }
        identify("PP_da14585_2.9_v1").let {
            assertEquals(ConnectionType.PINGPING, it.deviceType)
            assertEquals("2.9", it.screenSize)
            assertEquals(SelectPhase.OPERATING, it.selectPhase)
        }
        identify("HM42_AIO_2.0").let {
            assertEquals(ConnectionType.QINGWU, it.deviceType)
            assertEquals("4.2", it.screenSize)
        }
        // An unknown revision leaves the choice to the user (选择固件类型).
        facade.updateDeviceType(scanned.address, null)
        identify("XYZ_1.0").let {
            assertNull(it.deviceType)
            assertEquals(SelectPhase.SELECTING, it.selectPhase)
        }
        facade.destroy()
    }
}

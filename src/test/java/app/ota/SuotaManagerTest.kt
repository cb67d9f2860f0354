package app.ota

import android.os.Looper
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qbsg.top.ble.SimulatedBleManager
import qbsg.top.ble.data.DeviceConnectionState

/**
 * SuotaManager.start upgrades a simulated device: the simulated SUOTA channel that
 * SimulatedBleManager opens notifies status 2 only once each block's announced bytes have arrived,
 * so every block must be streamed in full for the progress to reach SUCCESS at 100.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SuotaManagerTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val manager = SimulatedBleManager()

    @After
    fun tearDown() {
        manager.destroy()
        scope.cancel()
    }

    private fun <T : Any> waitFor(timeoutMs: Long = 20_000, get: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw AssertionError()
    }

    @Test
    fun startUpgradesSimulatedDevice() {
        manager.startScan()
        val device = manager.scannedDevices.value[0]
        manager.connect(device)
        waitFor { manager.connections.value[device.address]?.state as? DeviceConnectionState.Connected }

        val ota = SuotaManager(scope, manager)
        manager.otaManager = ota
        val seen = Collections.synchronizedList(mutableListOf<Int>())
        scope.launch { ota.progress.collect { s -> s?.let { seen.add(it.progress) } } }

        // 1000 bytes + the packetizer's checksum byte = 1001: blocks of 240 x 4 and 41 (chunk 240).
        val patch = ByteArray(1000) { it.toByte() }
        ota.start(patch, device.address, device.name)

        val done = waitFor { ota.progress.value?.takeIf { it.isNotRunning } }
        assertEquals(done.errorMsg, OtaResultKind.SUCCESS, done.status)
        assertEquals(100, done.progress)
        assertEquals(device.address, done.deviceAddress)
        // The progress moves up in steps of one block of five (a StateFlow may skip a step).
        val steps = seen.toList().distinct()
        assertEquals(steps.sorted(), steps)
        assertEquals(100, steps.last())
        assertTrue(listOf(0, 20, 40, 60, 80, 100).containsAll(steps))
    }
}

package app.print

import kotlinx.coroutines.runBlocking
import app.coroutines.DeviceFlowCollector
import android.os.Looper
import app.clock.ClockDeviceModel
import app.events.CommandSessionBase
import app.events.CountdownConfig
import app.events.MissingResourceException
import app.events.SessionException
import app.ota.OtaManager
import app.render.LabelRenderer
import app.update.ConnectionType
import app.update.EpdSessionManager
import app.update.SelectPhase
import java.util.Calendar
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qbsg.top.ble.SimulatedBleManager
import qbsg.top.ble.data.BleSessionFacade
import qbsg.top.ble.data.DeviceConnectionState
import settings.AppSettings
import settings.NavigationBarStyle
import settings.PaletteStyle
import settings.ThemeMode
import settings.UiMode

/**
 * The device models (ClockDeviceModel for PINGPING, PrintViewModel for QINGWU) on the simulated
 * devices: what each panel action sends is read back from the simulated session's own log of
 * what reached it ("->CMD <hex>").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceModelsTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val renderer = LabelRenderer(RuntimeEnvironment.getApplication())
    private val manager = SimulatedBleManager()
    private val received = Collections.synchronizedList(mutableListOf<String>())

    @After
    fun tearDown() {
        manager.destroy()
        scope.cancel()
    }

    /** Connects simulated device [index] (even: HM2xx_AIO = QINGWU, odd: v_6 = PINGPING). */
    private fun connect(index: Int): Pair<String, BleSessionFacade> {
        manager.startScan()
        val device = manager.scannedDevices.value[index]
        manager.connect(device)
        val session = waitFor { (manager.connections.value[device.address]?.state as? DeviceConnectionState.Connected)?.session }
        scope.launch { session.logEvents.collect { received.add(it) } }
        Thread.sleep(100)
        return device.address to session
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

    private fun commands(): List<String> = synchronized(received) {
        received.filter { it.startsWith("->CMD ") }.map { it.removePrefix("->CMD ") }
    }

    private fun awaitCommands(count: Int): List<String> = waitFor { commands().takeIf { it.size >= count } }

    private fun awaitIdle(model: CommandSessionBase) {
        Thread.sleep(50)
        waitFor { if (!model.busy.value) true else null }
    }

    private fun tomorrow(): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }

    @Test
    fun timeSyncSendsTheTimeCommandAndRefreshSendsE2() {
        val (mac, session) = connect(1)
        val model = ClockDeviceModel(mac, session, manager.messageEvents, renderer)
        model.syncTime()
        val time = awaitCommands(1).single()
        // "dd" + 8 hex digits of local seconds + year (4) + month, day, weekday (2 each).
        assertTrue(time, Regex("dd[0-9a-f]{18}").matches(time))
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(year, time.substring(10, 14).toInt(16))
        awaitIdle(model)
        model.refreshScreen()
        awaitCommands(2)
        awaitIdle(model)
        model.invertColors()
        assertEquals(listOf("e2", "e3"), awaitCommands(3).drop(1))
    }

    @Test
    fun modeChangeSendsRowCodesThenTimeAndRefresh() {
        val (mac, session) = connect(0)
        val model = PrintViewModel(mac, session, manager.messageEvents, renderer)
        // Calendar mode, sub-style 1: leave to clock mode, enter calendar, one more step.
        model.updateProgress(1, 1, false)
        val sent = awaitCommands(5)
        assertEquals(listOf("e102", "e101", "e101"), sent.take(3))
        assertTrue(sent[3].startsWith("dd"))
        assertEquals("e2", sent[4])
        awaitIdle(model)
        assertEquals(1, model.progressFlow.value)
        assertEquals(1, model.errorFlow.value)
        // "下一个" moves on by one row code.
        model.selectCatalog(1)
        val next = awaitCommands(8).drop(5)
        assertEquals("e101", next[0])
        awaitIdle(model)
        assertEquals(2, model.errorFlow.value)
    }

    @Test
    fun countdownSendsRasterLinesDateStampAndRefresh() {
        val (mac, session) = connect(0)
        val model = PrintViewModel(mac, session, manager.messageEvents, renderer)
        val day = tomorrow()
        val config = CountdownConfig(
            text = "8",
            targetYear = day.get(Calendar.YEAR),
            targetMonth = day.get(Calendar.MONTH) + 1,
            targetDay = day.get(Calendar.DAY_OF_MONTH),
        )
        model.printLabel(config, 16)
        val sent = awaitCommands(3)
        assertEquals(renderer.encodeRasterLines("8", 16, 128, 1f), sent.take(1))
        assertEquals(
            "ff00" + String.format("%04d%02d%02d", config.targetYear, config.targetMonth, config.targetDay),
            sent[1],
        )
        assertEquals("e2", sent[2])
        awaitIdle(model)
        assertEquals(config, model.config.value)
    }

    @Test
    fun countdownRules() {
        val (mac, session) = connect(1)
        val model = ClockDeviceModel(mac, session, manager.messageEvents, renderer)
        val day = tomorrow()
        val ok = CountdownConfig("1234", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        // The large font takes at most 4 characters, the small one 8; empty text never.
        expect<SessionException> { model.sendCountdown(ok.copy(text = "12345"), 24) }
        expect<SessionException> { model.sendCountdown(ok.copy(text = ""), 16) }
        expect<SessionException> { model.sendCountdown(ok.copy(text = "123456789"), 16) }
        // Today is refused: the target must be after today.
        val today = Calendar.getInstance()
        expect<MissingResourceException> {
            model.sendCountdown(ok.copy(targetYear = today.get(Calendar.YEAR), targetMonth = today.get(Calendar.MONTH) + 1, targetDay = today.get(Calendar.DAY_OF_MONTH)), 16)
        }
        Thread.sleep(300)
        assertEquals(emptyList<String>(), commands())
    }

    @Test
    fun parkingPlateNumberIsSentAsAsciiHexThenRefresh() {
        val (mac, session) = connect(0)
        val model = PrintViewModel(mac, session, manager.messageEvents, renderer)
        expect<MissingResourceException> { model.activate("1380000000") }
        expect<MissingResourceException> { model.activate("1380000000a") }
        model.activate("13800000000")
        assertEquals(listOf("ef3133383030303030303030", "e2"), awaitCommands(2))
        awaitIdle(model)
        assertEquals("13800000000", model.statusFlow.value)
    }

    @Test
    fun sessionManagerMakesTheModelForEachTypeAndDropsItOnDisconnect() {
        val lines = Collections.synchronizedList(mutableListOf<String>())
        val settings = MutableStateFlow(
            AppSettings(
                UiMode.values()[0], ThemeMode.values()[0], NavigationBarStyle.values()[0], false,
                androidx.compose.ui.graphics.Color.Black, PaletteStyle.values()[0], "", false, -1, false,
                null, true, false, "", "",
            )
        )
        val sessions = EpdSessionManager(
            scope, settings, { false }, { lines.add(it) }, { error("real BLE not used") },
            { error("no scanner") }, { object : OtaManager {} }, renderer,
        )
        sessions.refresh()
        val facade = sessions.facade!!
        facade.startScan()
        val devices = facade.scannedDevices.value.take(2)
        devices.forEach { facade.connect(it) }
        waitFor { if (devices.all { facade.connections.value[it.address]?.state is DeviceConnectionState.Connected }) true else null }
        // Identified by their firmware (DeviceFlowCollector kind 3): v_6 is a clock, HM29_AIO a sign.
        val models = waitFor { sessions.epdSessions.value.takeIf { it.size == 2 } }
        assertTrue(models[devices[0].address] is ClockDeviceModel)
        assertTrue(models[devices[1].address] is PrintViewModel)
        // Each model's log reaches the manager's logger, tagged with the device name.
        waitFor { synchronized(lines) { lines.firstOrNull { it.contains("初始化") } } }
        // The rule on other revisions: PP_da14585_ gives a clock and its screen; an unknown one
        // leaves the choice to the user (选择固件类型).
        val address = devices[0].address
        fun identify(firmware: String) = runBlocking {
            val info = facade.connections.value.getValue(address)
            val fetching = info.device.copy(firmware = firmware, selectPhase = SelectPhase.FETCHING)
            DeviceFlowCollector(3, sessions, facade).emit(mapOf(address to info.copy(device = fetching)))
            facade.connections.value.getValue(address).device
        }
        identify("PP_da14585_4.2_v1").let {
            assertEquals(ConnectionType.PINGPING, it.deviceType)
            assertEquals("4.2", it.screenSize)
            assertEquals(SelectPhase.OPERATING, it.selectPhase)
        }
        facade.updateDeviceType(address, null)
        assertEquals(SelectPhase.SELECTING, identify("XYZ_1.0").selectPhase)
        facade.disconnect(devices[1].address)
        waitFor { sessions.epdSessions.value.takeIf { it.size == 1 } }
    }

    private inline fun <reified E : Throwable> expect(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return
            throw e
        }
        fail("expected ${E::class.java.simpleName}")
    }
}

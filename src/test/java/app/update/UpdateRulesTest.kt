package app.update

import android.os.Looper
import app.ui9.PreferenceToggleHandler
import http.HttpClients
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qbsg.top.MainApp
import server.StandInServer

/** The app update check's rules: the skipped version, and the check at start switched off. */
@RunWith(RobolectricTestRunner::class)
class UpdateRulesTest {
    /** A new start of the app on the stored settings; returns its update view model. */
    private fun restart(): FirmwareUpdateViewModel {
        AppContainer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (RuntimeEnvironment.getApplication() as MainApp).onCreate()
        return AppContainer.instance.updateManager
    }

    private fun FirmwareUpdateViewModel.await(expected: UpdateStatus) {
        val end = System.currentTimeMillis() + 20_000
        while (status.value != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, status.value)
    }

    @Test
    fun aSkippedVersionIsPassedOverOnlyByTheCheckAtStart() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val updates = restart()
            updates.await(UpdateStatus.NEW_VERSION_FOUND)
            AppContainer.instance.stateHolder.setSkipUpdateVersion(updates.updateInfo.value!!.versionCode)
            restart().await(UpdateStatus.SKIPPED_VERSION)
            AppContainer.instance.updateManager.checkFirmware(true)
            AppContainer.instance.updateManager.await(UpdateStatus.NEW_VERSION_FOUND)
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }

    @Test
    fun withAutoCheckOffTheStartChecksNothing() {
        assertEquals(UpdateStatus.CHECKING, restart().status.value)
        PreferenceToggleHandler(AppContainer.instance.stateHolder, 0).invoke(false)
        assertEquals(UpdateStatus.NORMAL, restart().status.value)
    }
}

package app.ui9

import android.provider.Settings
import app.update.AppContainer
import http.HttpClients
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/** The Settings tab from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTabTest {
    @Test
    fun checksForAnUpdateAndDownloadsIt() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val ui = UiDriver()
            // The check at start finds the server's newer version.
            ui.start()
            ui.await("发现新版本 1.5.0")
            ui.click("立即下载")
            // The APK, whole, then the install: first the system's 安装未知应用 permission, then
            // the installer on the downloaded file through the FileProvider.
            ui.click("立即安装")
            val app = RuntimeEnvironment.getApplication()
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            ui.click("立即安装")
            val install = shadowOf(app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("content", install.data!!.scheme)
            val apk = File(app.cacheDir, AppContainer.instance.updateManager.downloadedFile!!)
            assertArrayEquals(File("stubs/server/data/updates/app-update.apk").readBytes(), apk.readBytes())
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

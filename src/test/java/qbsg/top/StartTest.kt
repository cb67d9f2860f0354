package qbsg.top

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.update.AppContainer
import http.HttpClients
import java.io.File
import login.LoginState
import app.action.StateHolder
import app.core.TokenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import settings.PaletteStyle
import settings.ThemeMode

/** The start: MainApp builds the object graph, MainActivity composes MainScreen; a screenshot is written. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun appStartsAndShowsItsFirstScreen() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            installLibraryProviders()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(AppContainer.isInitialized())
            // No saved token: the sync at start resolves to signed out.
            assertEquals(LoginState.LoggedOut, AppContainer.instance.repository.loginState.value)
            val root = activity.window.decorView
            assertTrue(root.width > 0 && root.height > 0)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun storedActivationCodeIsRefusedAtStart() {
        // A well-formed stored code: the licence stand-in refuses its checksum, so the app starts
        // not activated.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit()
            .putString("activation_code", "0123456789abcdef".repeat(8) + "012345").commit()
        installLibraryProviders()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppContainer.instance.preferences.activated.value)
    }

    @Test
    fun storedSettingsAreReadAndUnknownValuesFallBack() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_settings", 0).edit()
            .putString("theme_mode", "DARK").putString("palette_style", "NO_SUCH_STYLE")
            .putString("language", "").putString("user_token", "t0k").commit()
        val holder = StateHolder(TokenProvider(app))
        val settings = holder.settings.value
        assertEquals(ThemeMode.DARK, settings.themeMode)
        assertEquals(PaletteStyle.TONAL_SPOT, settings.paletteStyle)
        assertNull(settings.language)
        assertEquals("t0k", holder.authToken())
    }
}

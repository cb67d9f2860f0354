package app.ui9

import androidx.compose.ui.graphics.toArgb
import app.core.TokenProvider
import app.update.AppContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import settings.ThemeDefaults

/** 设置's 主题色 rows (app.ui.MultiLambda's default kind in themeSelector): a pick is the app's seed colour and saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeColorTest {
    @Test
    fun presetColorRowSetsTheSeedColor() {
        val ui = UiDriver()
        // The rows show while the colours are not taken from the wallpaper: 动态取色 off.
        val holder = AppContainer.instance.stateHolder
        PreferenceToggleHandler(holder, 1).invoke(false)
        ui.start()
        ui.click("设置")
        ui.await("紫色")
        ui.click("靛蓝")
        val indigo = ThemeDefaults.presetSeedColors[12]
        ui.until("靛蓝 as the seed colour") { holder.settings.value.seedColor == indigo }
        check((holder.primary as TokenProvider).prefs.getInt("seed_color", 0) == indigo.toArgb())
    }
}

package app.ui4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import java.io.File

/**
 * 设置 → 导航栏风格: each style shows its own bar from the start (the iOS liquid-glass capsule, the
 * HyperOS bar, the Material bar), whose tabs switch the page; a screenshot of each is written to
 * target/navbar-<style>.png. The liquid-glass indicator, dragged back to the first tab, selects it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationBarStylesTest {
    @Test
    fun eachStyleShowsItsOwnBar() {
        val tabBounds = mutableMapOf<String, Rect>()
        for (style in listOf("iOS Liquid Glass", "HyperOS", "Material")) {
            var ui = UiDriver(language = "")
            var activity = ui.start()
            if (style != "iOS Liquid Glass") {
                // The default style is the liquid-glass bar; the others are chosen in 设置, and a
                // restart shows the chosen style's bar from the start.
                ui.click("Settings")
                ui.click("Navigation Bar Style")
                ui.click(style)
                ui = UiDriver(language = null)
                activity = ui.start()
            }
            // The bar's tabs switch the page: 设置 and back to 设备.
            ui.click("Settings")
            ui.await("Navigation Bar Style")
            ui.click("Devices")
            ui.await("Connect Device")
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/navbar-${style.replace(' ', '-')}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            tabBounds[style] = ui.await("Settings").boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
        }
        // Three bars, three places for the same tab: the capsule floats inside the screen's edges,
        // the HyperOS and Material bars span the bottom, each with its own height.
        assertEquals(3, tabBounds.values.toSet().size)
        assertTrue(tabBounds.getValue("iOS Liquid Glass").right < tabBounds.getValue("HyperOS").right)
    }

    @Test
    fun theGlassIndicatorDraggedBackToTheFirstTabSelectsIt() {
        val ui = UiDriver(language = "")
        ui.start()
        ui.click("Settings")
        ui.await("Navigation Bar Style")
        // From 设置, the last of the three tabs, to 设备, the first.
        val devices = ui.bounds("Devices").center
        val templates = ui.bounds("模板").center
        ui.drag("Devices", templates + (templates - devices), devices)
        ui.await("Connect Device")
    }
}

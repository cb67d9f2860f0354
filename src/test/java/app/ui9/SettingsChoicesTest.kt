package app.ui9

import androidx.core.view.WindowCompat
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** The Settings tab's choices from the start: each takes effect and is there again after a restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsChoicesTest {
    @Test
    fun darkModeNavigationStyleLanguageAndSimulatedDevicesPersist() {
        val activity = UiDriver(language = "").let { ui ->
            val activity = ui.start()
            // The system language here is English, and so is the app from the start.
            ui.click("Settings")
            // 动态取色 off (on at first): the seed colours show, and the page stays on Settings.
            ui.click("Dynamic Color")
            ui.await("Purple")
            ui.await("Language")
            // 语言 简体中文: the page's title and the tabs turn Chinese at once, on the same page.
            ui.click("Language")
            ui.click("简体中文")
            ui.await("设置")
            ui.awaitGone("Settings")
            // 深色主题 始终开启 (the first commit's 外观 group, SettingsGroupContent kind 2): the theme is dark, so the system bars get light icons.
            ui.click("深色主题")
            ui.click("始终开启")
            ui.until("a dark theme") { !WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars }
            ui.click("颜色风格")
            ui.click("Monochrome / 单色")
            ui.click("导航栏风格")
            ui.click("Material")
            ui.click("模拟设备")
            // 模拟设备 takes effect at once: the running app offers the simulated devices.
            ui.click("设备")
            ui.click("连接设备")
            ui.await("NRF-模拟设备1")
            activity
        }
        // After a restart: the choices are read back and shown, and the simulated devices are offered.
        val ui = UiDriver(language = null)
        val restarted = ui.start()
        ui.click("设置")
        ui.await("始终开启")
        ui.await("Monochrome / 单色")
        ui.await("Material")
        ui.await("简体中文")
        // 批量操作 outside advanced mode asks first; the dialog's 取消 (SettingsContentLambda kind 0) closes it.
        ui.click("批量操作")
        ui.await("确定要进入高级模式吗？")
        ui.click("取消")
        ui.awaitGone("确定要进入高级模式吗？")
        // 关于 is the first commit's SettingsGroupContent: the header, 自动检查更新 (saved) and 检查更新.
        ui.await("示例工坊")
        ui.await("检查更新")
        // 检查更新's row is UpdateDialogLambda's default kind: its subtitle tells the update status.
        val statusTexts = listOf("暂未检查更新", "正在检查...", "发现新版本，点击查看详情", "无法检查更新", "已跳过此版本", "当前已是最新版")
        ui.until("检查更新's status") { ui.shown().any { it in statusTexts } }
        val auto = app.update.AppContainer.instance.stateHolder.settings.value.autoCheckUpdate
        ui.click("自动检查更新")
        ui.until("自动检查更新 toggled") { app.update.AppContainer.instance.stateHolder.settings.value.autoCheckUpdate != auto }
        // The page scrolled down to the group for the screenshot (target/settings-about.png).
        var scroller: androidx.compose.ui.semantics.SemanticsNode? = ui.await("示例工坊")
        while (scroller != null && androidx.compose.ui.semantics.SemanticsActions.ScrollBy !in scroller.config) scroller = scroller.parent
        scroller!!.config[androidx.compose.ui.semantics.SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val screen = restarted.window.decorView
        val shot = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(shot))
        java.io.File("target/settings-about.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        assertFalse(WindowCompat.getInsetsController(restarted.window, restarted.window.decorView).isAppearanceLightStatusBars)
        ui.click("设备")
        ui.click("连接设备")
        ui.await("NRF-模拟设备1")
        check(activity !== restarted)
    }
}

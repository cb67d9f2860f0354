package app.ota

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.firmware.FirmwareCallbacks
import androidx.lifecycle.ViewModelProvider
import http.HttpClients
import java.io.File
import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/**
 * OTA 固件升级 from the start: the warning, the firmware list (a local .bin picked, shared and
 * deleted, a cloud firmware downloaded and checked), the 危险操作 page, then the upgrade of a simulated clock to
 * success.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirmwareUpgradeTest {
    @Test
    fun aDownloadedFirmwareUpgradesASimulatedDevice() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val ui = UiDriver()
            ui.startWithSimulatedDevice("NRF-模拟设备1")
            ui.click("跳过此版本")
            // 固件升级 (the button after the section title), its warning confirmed: the firmware list.
            ui.click("固件升级", 1)
            ui.click("确定")
            ui.await("固件列表")
            // 本地: the folder button (选择本地固件) opens the file picker; the picked .bin is listed
            // (as firmware.bin: a file uri has no display name).
            ui.click("本地")
            ui.await("还没有本地固件或下载任务")
            ui.clickAfter("本地")
            val activity = ui.activity!!
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            val local = File(RuntimeEnvironment.getApplication().cacheDir, "local.bin").apply { writeBytes(ByteArray(500) { it.toByte() }) }
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(local)))
            ui.await("firmware.bin")
            // Its 更多 menu: 分享 hands it to the system share sheet, 删除 (confirmed) removes it.
            ui.click("更多")
            ui.click("分享")
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
            ui.click("更多")
            ui.click("删除")
            ui.await("删除固件")
            ui.click("删除")
            ui.awaitGone("firmware.bin")
            ui.await("还没有本地固件或下载任务")
            // 云端: the stand-in's catalog; 下载 stores the file, its SHA-256 the catalog's.
            ui.click("云端")
            ui.await("HM42_AIO 1.0")
            // The list (FirmwareListPanel): a search matching nothing says so; cleared, the catalog is back.
            ui.type("搜索固件名称、ID或介绍", "zzz")
            ui.await("未找到匹配的固件")
            ui.type("zzz", "")
            ui.await("HM42_AIO 1.0")
            val screen = ui.activity!!.window.decorView
            val shot = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
            screen.draw(android.graphics.Canvas(shot))
            File("target/firmware-list.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            ui.click("下载")
            ui.await("使用")
            val manager = ViewModelProvider(activity)[FirmwareCallbacks::class.java].requireManager()
            val stored = manager.storage.readBytes("hm42-aio-1.0.bin")!!
            assertArrayEquals(File("stubs/server/data/firmware/hm42-aio-1.0.bin").readBytes(), stored)
            val sha = MessageDigest.getInstance("SHA-256").digest(stored).joinToString("") { "%02x".format(it) }
            assertEquals(manager.catalogGroups.value[0].firmwares[0].sha256, sha)
            // 使用: the list closes and the 危险操作 page asks first: 继续 once the risks are
            // acknowledged and its countdown has run out. The OTA panel runs to 100%; the simulated
            // device checked the image's checksum. 完成 returns to the device.
            ui.click("使用")
            ui.await("危险操作")
            ui.click("我已知晓可能存在的风险，并自愿承担可能导致的后果")
            ui.await("继续")
            ui.click("继续")
            ui.awaitPart("升级成功")
            ui.await("100%")
            // Under it the 目标设备 card (the device's name) with its 成功 badge.
            ui.await("目标设备")
            ui.await("成功")
            ui.click("完成")
            ui.await("激活设备")
            ui.awaitGone("固件列表")
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

package app.ui4

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModelProvider
import app.fetch.CloudPreset
import app.fetch.ImageHistoryViewModel
import app.update.AppContainer
import http.HttpClients
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import qbsg.top.ble.SimulatedSession
import qbsg.top.ble.data.DeviceConnectionState
import server.StandInServer

/** 图片模式 from the start: a picked picture and a cloud preset sent to a simulated clock. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageModeTest {
    /** The 2.13 raster, 250x128 column by column from the right, black left of [blackWidth] in the 212x104 panel. */
    private fun raster(blackWidth: Int): ByteArray {
        val bytes = ByteArray(250 * 128 / 8)
        var bit = 0
        for (x in 249 downTo 0) for (y in 0 until 128) {
            if (x >= blackWidth || y >= 104) bytes[bit / 8] = (bytes[bit / 8].toInt() or (0x80 ushr (bit % 8))).toByte()
            bit++
        }
        return bytes
    }

    @Test
    fun sendsAPickedPictureAndACloudPresetToASimulatedDevice() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val ui = UiDriver()
            ui.startWithSimulatedDevice("NRF-模拟设备1")
            ui.click("跳过此版本")
            ui.click("图片模式")
            // The picked size chip shows its check mark (ComposableBlock kind 0) before its label.
            val unpicked = ui.await("2.13寸 212x104").positionInRoot.x
            ui.click("2.13寸 212x104")
            ui.until("the size chip's check mark") { ui.await("2.13寸 212x104").positionInRoot.x > unpicked + 10 }
            ui.click("拉伸填满")
            ui.click("黑白")
            ui.click("无抖动")
            // "+" (after the 历史记录 switch): the picker, answered with a picture made here, the
            // panel's size, its left half black.
            ui.clickAfter("历史记录", 1)
            val picture = Bitmap.createBitmap(212, 104, Bitmap.Config.ARGB_8888)
            picture.eraseColor(Color.WHITE)
            for (x in 0 until 106) for (y in 0 until 104) picture.setPixel(x, y, Color.BLACK)
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val activity = ui.activity!!
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // Send: the progress card runs to 100%; the device shows the black/white plane, 250x128
            // column by column from the right (a bit is 1 for white), the picture at the top left.
            val facade = AppContainer.instance.deviceRepository.facade!!
            val session = (facade.connections.value.getValue("00:00:00:00:00:01").state as DeviceConnectionState.Connected).session as SimulatedSession
            ui.clickAfter("预览")
            ui.await("正在发送到设备 100%")
            ui.awaitGone("正在发送到设备 100%")
            assertEquals(setOf(0xFF), session.lastImage.keys)
            assertArrayEquals(raster(blackWidth = 106), session.lastImage[0xFF])
            // A cloud preset (the server's black.png, the first listed) sent the same way: all black.
            // Downloaded from the server, chosen and rendered before it is sent.
            val images = ViewModelProvider(activity)["images", ImageHistoryViewModel::class.java]
            ui.clickAfter("刷新")
            // A render of the picked picture may still land first, so the preset counts as rendered
            // once the preview's right edge (white in the picture) is black and nothing renders.
            ui.until("the preset rendered") {
                images.activeRequest.value == CloudPreset("black.png") && !images.loading.value &&
                    images.currentThumbnail.value.let { it != null && it.asAndroidBitmap().getPixel(it.width - 1, 0) == Color.BLACK }
            }
            ui.clickAfter("预览")
            ui.await("正在发送到设备 100%")
            ui.awaitGone("正在发送到设备 100%")
            assertArrayEquals(raster(blackWidth = 212), session.lastImage[0xFF])
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}

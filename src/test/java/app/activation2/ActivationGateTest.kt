package app.activation2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.update.AppContainer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** 高级模式 from the start: the licence gate refuses a well-formed code and a QR code, and stays shut. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivationGateTest {
    @Test
    fun theGateRefusesACodeAndAQrImage() {
        val ui = UiDriver()
        val activity = ui.start()
        ui.click("设置")
        ui.click("批量操作")
        ui.click("确定")
        ui.await("本机设备码")
        // Format rules first, then the licence check itself.
        ui.type("激活码（134位）", "abc")
        ui.click("提交激活码")
        ui.await("激活码须为 134 位（当前 3 位）")
        ui.type("激活码（134位）", "0123456789abcdef".repeat(8) + "012345")
        ui.click("提交激活码")
        ui.await("激活码无效或不属于本设备")
        // 选择截图: a QR code made here, "qbsg" and 67 bytes, read from the picked image and refused.
        ui.click("选择截图")
        val matrix = QRCodeWriter().encode("qbsg" + "0123456789ABCDEF".repeat(4) + "xyz", BarcodeFormat.QR_CODE, 300, 300)
        val qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (y in 0 until 300) for (x in 0 until 300) qr.setPixel(x, y, if (matrix.get(x, y)) -0x1000000 else -1)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "qr.png")
        file.outputStream().use { qr.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ui.await("二维码不属于本设备")
        assertFalse(AppContainer.instance.preferences.activated.value)
        assertEquals("", AppContainer.instance.stateHolder.settings.value.savedActivationCode)
    }
}

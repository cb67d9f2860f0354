package app.ble.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qbsg.top.UiDriver

/** The 连接设备 sheet's scan error: without the scan permissions its row's 去授权 asks the system for them. */
@RunWith(RobolectricTestRunner::class)
class DeviceSheetErrorTest {
    @Test
    fun missingPermissionsRowAsksForThem() {
        val ui = UiDriver()
        val activity = ui.start()
        ui.click("连接设备")
        ui.await("缺少必要权限")
        ui.click("去授权")
        ui.until("the permission request") { shadowOf(activity).lastRequestedPermission != null }
        assertTrue("android.permission.BLUETOOTH_SCAN" in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }
}

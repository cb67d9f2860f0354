package app.ble.ui

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qbsg.top.UiDriver

/** The 连接设备 sheet's 刷新 (PermissionErrorHandler 0): a scan that fails for missing permissions asks for them at once. */
@RunWith(RobolectricTestRunner::class)
class DeviceSheetRefreshTest {
    @Test
    fun refreshAsksForMissingPermissions() {
        val ui = UiDriver()
        val activity = ui.start()
        ui.click("连接设备")
        ui.await("缺少必要权限")
        assertNull(shadowOf(activity).lastRequestedPermission)
        ui.click("刷新")
        ui.until("the permission request") { shadowOf(activity).lastRequestedPermission != null }
    }
}

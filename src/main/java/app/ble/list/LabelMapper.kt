package app.ble.list

/**
 * The line shown for one missing permission in the "需要以下权限才能扫描设备" message
 * (ScanStateContent, which joins the lines with "\n"). BleManager reports full permission names
 * such as "android.permission.BLUETOOTH_SCAN"; the label is the name after the last '.',
 * "BLUETOOTH_SCAN". The class is one of R8's merged lambdas, picked by kind; the code reaches it
 * only as kind 24.
 */
class LabelMapper(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(permission: String): CharSequence = permission.substringAfterLast('.')
}

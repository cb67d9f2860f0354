/*
 * Setting item carrying an activation code, shown as ActivateDevice(code=...).
 */
package app.ble.coroutine

/** 激活设备 */
data class ActivateDeviceCommand(
    val code: String,
) : SettingItem() {
    override fun toString() = "ActivateDevice(code=$code)"
}

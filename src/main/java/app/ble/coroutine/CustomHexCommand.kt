/*
 * Setting item holding a raw hex string, shown as CustomHex(hex=...).
 */
package app.ble.coroutine

/** 自定义 Hex 指令 */
data class CustomHexCommand(
    val hex: String,
) : SettingItem() {
    override fun toString() = "CustomHex(hex=$hex)"
}

/*
 * Setting item carrying a phone number, shown as ParkingPlate(phone=...).
 */
package app.ble.coroutine

/** 停车牌指令，携带手机号 */
data class ParkingPlateCommand(
    val phone: String,
) : SettingItem() {
    override fun toString() = "ParkingPlate(phone=$phone)"
}

/*
 * Describes a device setting command in two forms: a localized title for showing its status, and
 * the list of command strings sent over BLE. Both properties dispatch on the runtime subclass, and
 * a subclass that no branch matches throws IllegalStateException, so a new item needs a branch in
 * each. Some keys are built from data: ParkingPlateCommand with phone "12" sends "ef1122",
 * FontAndGhosting with font 3 and lowGhosting sends "e631", and CustomHexCommand shows its hex
 * uppercased but sends it lowercased.
 */
package app.ble.coroutine

import app.i18n.Localizer

/**
 * Sealed, so the exhaustive `when` in `title` and `keys` forces every new subclass to define both
 * its label and its BLE keys.
 */
// Not sealed: two of its items (FontAndGhosting, PartialRefresh) are Java classes, which may not
// extend a Kotlin sealed class.
abstract class SettingItem {
    /** 指令状态的展示标题 */
    val title: String
        get() = when (this) {
            is TimeSyncItem -> Localizer.translateDefault("同步时间")
            is RefreshScreenItem -> Localizer.translateDefault("刷新屏幕")
            is TimeModeItem -> Localizer.translateDefault("时间模式")
            is CalendarModeItem -> Localizer.translateDefault("日历模式")
            is InvertModeItem -> Localizer.translateDefault("反色模式")
            is ImageModeItem -> Localizer.translateDefault("图片模式")
            is ParkingPlateCommand -> Localizer.translateDefault("停车牌 %s", phone)
            is FontColorItem -> Localizer.translateDefault("切换字体/颜色")
            is FontAndGhosting -> Localizer.translateDefault(
                "字体%s%s",
                if (font == 0) Localizer.translateDefault("默认") else font,
                if (lowGhosting) Localizer.translateDefault(" 低残影") else ""
            )
            is PartialRefresh -> Localizer.translateDefault(
                "%s色局刷(等级%s)",
                if (isBlack) Localizer.translateDefault("黑") else Localizer.translateDefault("红"),
                depth
            )
            is ActivateDeviceCommand -> Localizer.translateDefault("激活设备 %s", code)
            is CustomHexCommand -> hex.uppercase()
            else -> throw IllegalStateException("unknown setting item $this")
        }

    /** 转换成 BLE 传输所需的指令字符串列表 */
    val keys: List<String>
        get() = when (this) {
            is TimeSyncItem -> listOf("TIME")
            is RefreshScreenItem -> listOf("e2")
            is TimeModeItem -> listOf("e102")
            is CalendarModeItem -> listOf("e101")
            is InvertModeItem -> listOf("e3")
            is ImageModeItem -> listOf("e100")
            // 每个字符重复两次后拼接
            is ParkingPlateCommand -> listOf(
                "ef" + phone.map { "$it$it" }
                    .joinToString("")
            )

            is FontColorItem -> listOf("e4")
            is FontAndGhosting -> listOf(
                "e6" + font + "${if (lowGhosting) 1 else 0}"
            )

            // 等级限制在 1..15，以一位十六进制表示；黑色在高位，红色在低位
            is PartialRefresh -> {
                // Out-of-range depths are clamped before conversion, so depth 0 is sent as 1 and
                // depth 20 as "f"; the result is always one lowercase hex digit.
                val b = depth.coerceIn(1, 15).toString(16)
                // The digit is paired with a 0 to make a two-character key: depth 12 gives "c0"
                // for black and "0c" for red.
                listOf(if (isBlack) "${b}0" else "0${b}")
            }

            is ActivateDeviceCommand -> listOf(
                "ef" + code
            )

            is CustomHexCommand -> listOf(hex.lowercase())
            else -> throw IllegalStateException("unknown setting item $this")
        }
}

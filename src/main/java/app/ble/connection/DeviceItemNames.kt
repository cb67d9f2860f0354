package app.ble.connection

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationRailItemColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

// app.ble.ui.DeviceItem's names (its kinds 1 and default: material3 1.5.0-alpha18's NavigationBarItem /
// NavigationRailItem icon lambdas).

/** material3's LocalContentColor, the local the item's icon is tinted through. */
object LocalContentColorHolder {
    @JvmField val current: ProvidableCompositionLocal<Color> = LocalContentColor
}

/**
 * NavigationBarItemColors' icon colours (DeviceItem kind 1) as packed Longs, read from [colors] as
 * its iconColor(selected, enabled) picks them: disabledIconColor, selectedIconColor, unselectedIconColor.
 */
class ThemeColors(colors: NavigationBarItemColors) {
    @JvmField val disabledColor: Long = colors.disabledIconColor.value.toLong()
    @JvmField val activeColor: Long = colors.selectedIconColor.value.toLong()
    @JvmField val inactiveColor: Long = colors.unselectedIconColor.value.toLong()
}

/**
 * NavigationRailItemColors' icon colours (DeviceItem's default kind, which names them ThemeValues: that
 * name is MaterialTheme's values here) as packed Longs: disabledIconColor, selectedIconColor,
 * unselectedIconColor.
 */
class RailThemeValues(colors: NavigationRailItemColors) {
    @JvmField val disabledValue: Long = colors.disabledIconColor.value.toLong()
    @JvmField val activeValue: Long = colors.selectedIconColor.value.toLong()
    @JvmField val inactiveValue: Long = colors.unselectedIconColor.value.toLong()
}

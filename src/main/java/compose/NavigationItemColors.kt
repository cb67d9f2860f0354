package compose

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationRailItemColors

/**
 * Adapter for the text-colour getters of material3 NavigationBarItemColors and
 * NavigationRailItemColors, whose JVM names are mangled for Color (getSelectedTextColor-0d7_KjU,
 * ...), so Java reads them here as packed Long. Their item label picks disabled when not enabled,
 * else selected or unselected (textColor(selected, enabled)).
 */
object NavigationItemColors {
    @JvmStatic
    fun getSelectedTextColor(colors: NavigationBarItemColors): Long = colors.selectedTextColor.value.toLong()

    @JvmStatic
    fun getUnselectedTextColor(colors: NavigationBarItemColors): Long = colors.unselectedTextColor.value.toLong()

    @JvmStatic
    fun getDisabledTextColor(colors: NavigationBarItemColors): Long = colors.disabledTextColor.value.toLong()

    @JvmStatic
    fun getSelectedTextColor(colors: NavigationRailItemColors): Long = colors.selectedTextColor.value.toLong()

    @JvmStatic
    fun getUnselectedTextColor(colors: NavigationRailItemColors): Long = colors.unselectedTextColor.value.toLong()

    @JvmStatic
    fun getDisabledTextColor(colors: NavigationRailItemColors): Long = colors.disabledTextColor.value.toLong()
}

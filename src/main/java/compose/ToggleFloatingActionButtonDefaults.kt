package compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp

/**
 * Adapter for the material3 1.5 ToggleFloatingActionButtonDefaults members that app.ui3
 * .ButtonContent kind 14 (a toggle FAB's icon) builds inline; 1.4.0 has no toggle FAB (the lead's
 * rule for 1.5-only calls). Both return the function of the button's checked progress (0 closed,
 * 1 open) that the icon follows: iconColor (the callers' form jd(initial, final, 1)) blends the
 * two packed colours, iconSize (s1_2(initial, final, 3)) the two raw Dp sizes.
 */
object ToggleFloatingActionButtonDefaults {
    @JvmStatic
    fun iconColor(initialColor: Long, finalColor: Long): (Float) -> Color =
        { progress -> lerp(Color(initialColor.toULong()), Color(finalColor.toULong()), progress) }

    @JvmStatic
    fun iconSize(initialSize: Float, finalSize: Float): (Float) -> Dp =
        { progress -> lerp(Dp(initialSize), Dp(finalSize), progress) }
}

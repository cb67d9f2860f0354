package compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * The progress-to-colour function of material3's ToggleFloatingActionButtonDefaults.iconColor
 * (initialColor, finalColor): app.ui3.ButtonContent kind 14 (a toggle FAB's icon) builds it inline
 * inside its remember block (the callers' form jd(initial, final, 1), the library's
 * iconColor lambda), where the @Composable iconColor cannot be called. It blends the two packed
 * colours by the button's checked progress (0 closed, 1 open).
 */
object ToggleFloatingActionButtonDefaults {
    @JvmStatic
    fun iconColor(initialColor: Long, finalColor: Long): (Float) -> Color =
        { progress -> lerp(Color(initialColor.toULong()), Color(finalColor.toULong()), progress) }
}

package compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * Adapter for androidx.compose.ui.graphics.shadow.Shadow (the drop shadow Modifier.dropShadow
 * draws), whose constructor takes the inline classes Dp, Color, DpOffset and BlendMode: Java builds
 * one here from their raw values.
 */
object Shadow {
    /** Shadow(radius, color, spread, offset, alpha, blendMode). */
    @JvmStatic
    fun create(radius: Float, color: Long, spread: Float, offset: Long, alpha: Float, blendMode: Int): androidx.compose.ui.graphics.shadow.Shadow =
        androidx.compose.ui.graphics.shadow.Shadow(
            radius = Dp(radius),
            color = androidx.compose.ui.graphics.Color(color.toULong()),
            spread = Dp(spread),
            offset = DpOffset(Dp(Float.fromBits((offset shr 32).toInt())), Dp(Float.fromBits(offset.toInt()))),
            alpha = alpha,
            blendMode = BlendMode.blendModeOf(blendMode),
        )
}

/*
 * Serves three uses chosen by mode. Modes 0 and 1 ignore the argument and round the two floats
 * into an IntOffset. Modes 2 and 3 interpolate a Dp between them. Any other mode clips a graphics
 * layer to rounded corners.
 */
package app.editor

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt

class OffsetLayerProvider(
    val first: Float,
    val second: Float,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0, 1 -> {
                return IntOffset(
                    first.roundToInt(),
                    second.roundToInt()
                )
            }

            2, 3 -> {
                // For example, first 8, second 16 and fraction 0.5 give Dp 12.
                val interpolationFraction = value as Float
                return Dp(lerp(first, second, interpolationFraction))
            }

            else -> {
                // Top corners use the first radius, bottom corners the second.
                val context = value as GraphicsLayerScope
                context.shape = RoundedCornerShape(Dp(first), Dp(first), Dp(second), Dp(second))
                context.clip = true
                return Unit
            }
        }
    }
}

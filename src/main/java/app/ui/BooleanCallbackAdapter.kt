/*
 * Turns a zero-argument action into a one-argument callback whose behavior is chosen by mode. Some
 * modes only run the action. Others return its result as an Offset, or apply it to the argument,
 * which is a graphics layer, a draw scope or a semantics receiver. The argument's type must match
 * the mode, or the cast throws.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class BooleanCallbackAdapter(
    val mode: Int,
    val action: Function0<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Modes 0, 1, 6 and 9 ignore the argument and return Unit; modes 2 and 3 also ignore it
        // but return the action's result, which must be an Offset.
        return when (mode) {
            0 -> {
                action.invoke()
                Unit
            }

            1 -> {
                action.invoke()
                Unit
            }

            2 -> {
                action.invoke() as Offset
            }

            3 -> {
                action.invoke() as Offset
            }

            4 -> {
                (value as GraphicsLayerScope).alpha = action.invoke() as Float
                Unit
            }

            // drawRect defaults to the scope's origin and size, so the whole draw area is filled
            // with the color.
            5 -> {
                (value as DrawScope).drawRect(color = action.invoke() as Color)
                Unit
            }

            6 -> {
                action.invoke()
                Unit
            }

            7 -> {
                // NaN becomes 0, but values outside 0..1 are not clamped here; step count 0 marks
                // a continuous range.
                val current = (action.invoke() as Float).takeUnless { it.isNaN() } ?: 0.0f
                (value as SemanticsPropertyReceiver).progressBarRangeInfo =
                    ProgressBarRangeInfo(current, 0.0f..1.0f, 0)
                Unit
            }

            8 -> {
                val current = (action.invoke() as Float).takeUnless { it.isNaN() } ?: 0.0f
                (value as SemanticsPropertyReceiver).progressBarRangeInfo =
                    ProgressBarRangeInfo(current, 0.0f..1.0f, 0)
                Unit
            }

            9 -> {
                action.invoke()
                Unit
            }

            10 -> {
                // Unlike modes 7 and 8, the value is clamped into the range, so 1.3 reports 1.0
                // and -0.2 reports 0.0, while NaN still becomes 0.
                val current = (action.invoke() as Float).takeUnless { it.isNaN() } ?: 0.0f
                (value as SemanticsPropertyReceiver).progressBarRangeInfo =
                    ProgressBarRangeInfo(current.coerceIn(0.0f, 1.0f), 0.0f..1.0f, 0)
                Unit
            }

            else -> {
                val layerScope = value as GraphicsLayerScope
                // Any Number is accepted and converted to Float, then set on both axes so the
                // scale stays uniform.
                val scale = (action.invoke() as Number).toFloat()
                layerScope.scaleX = scale
                layerScope.scaleY = scale
                Unit
            }
        }
    }
}

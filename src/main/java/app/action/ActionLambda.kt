package app.action

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import painter.PainterState

/**
 * Draws the border of a rectangle outline (StateHolder kind 1): a stroke of the state's width,
 * inset by the state's inset. kind is the tag the caller passes (5).
 */
class ActionLambda(
    private val kind: Int,
    private val state: PainterState,
    private val color: SolidColor
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = state.widthPx(scope)
        val inset = state.insetPx(scope) + width / 2
        scope.drawRect(
            color,
            Offset(inset, inset),
            Size(scope.size.width - 2 * inset, scope.size.height - 2 * inset),
            style = Stroke(width)
        )
    }
}

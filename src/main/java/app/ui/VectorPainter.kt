package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import painter.PainterState

/**
 * Draws the border of a rounded outline whose corners are all alike (StateHolder kind 1): a
 * stroke of the state's width, inset by the state's inset, its corners shrunk to match. kind is
 * the tag the caller passes (1).
 */
class VectorPainter(
    private val state: PainterState,
    private val outline: Outline.Rounded,
    private val color: SolidColor,
    private val kind: Int
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = state.widthPx(scope)
        val inset = state.insetPx(scope) + width / 2
        val radius = outline.roundRect.topLeftCornerRadius
        scope.drawRoundRect(
            color,
            Offset(inset, inset),
            Size(scope.size.width - 2 * inset, scope.size.height - 2 * inset),
            CornerRadius((radius.x - inset).coerceAtLeast(0f), (radius.y - inset).coerceAtLeast(0f)),
            style = Stroke(width)
        )
    }
}

package painter

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath

/**
 * Draws the border of a generic outline: the outline's path stroked at twice the width, with the
 * part outside the outline (clip: bounds minus the outline, built by StateHolder.updatePainter)
 * cut away, so the width lies inside the shape (the state's inset is not applied to a generic
 * outline). bounds, cacheKey (the rounded-up bounds size) and obtain are what a bitmap cache of
 * the border would use; this draw does not cache.
 */
class LazyPainter(
    private val state: PainterState,
    private val outline: Outline.Generic,
    private val color: SolidColor,
    private val bounds: Rect,
    private val cacheKey: Long,
    private val obtain: Function0<*>,
    private val clip: Path
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = state.widthPx(scope)
        scope.clipPath(clip, ClipOp.Difference) {
            drawPath(outline.path, color, style = Stroke(width * 2))
        }
    }
}

package app.draw

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/** LambdaDispatcher kinds 5, 18 and 20: compose-ui's DrawScope and draw styles. */
typealias DrawingScope = DrawScope

object FillStyle {
    @JvmField
    val INSTANCE: DrawStyle = Fill
}

/** Stroke(width, miter, cap, join, pathEffect)'s default form: [default] bits 1-4 take miter, cap, join and pathEffect from the defaults. */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, default: Int): DrawStyle = Stroke(
    width,
    if (default and 2 != 0) Stroke.DefaultMiter else miter,
    if (default and 4 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    if (default and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
)

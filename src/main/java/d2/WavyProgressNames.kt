package d2

import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * ui-graphics' drawscope.Stroke (R8's d2.h_2), whose constructor Java cannot call (StrokeCap / StrokeJoin
 * are inline classes): a(width, miter, cap, join, default) with the constructor's default bits (2 miter,
 * 4 cap, 8 join, 16 pathEffect; app.ble.connection.ProgressIndicatorKt's circular strokes pass 26: a
 * round cap, the rest default).
 */
object h_2 {
    @JvmStatic
    fun a(width: Float, miter: Float, cap: Int, join: Int, default: Int): Stroke = Stroke(
        width = width,
        miter = if (default and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (default and 4 != 0) Stroke.DefaultCap else compose.ProgressIndicatorKt.strokeCap(cap),
        join = if (default and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    )
}

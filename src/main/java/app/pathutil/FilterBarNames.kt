package app.pathutil

import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Runs of PathBuilder steps that R8 merged out of app.ui.FilterBarContent's icons (Filled.Deselect,
 * Filled.SelectAll; each read against the material icon's path data).
 */
object PathSteps {
    /** moveTo(x, y), then a horizontal and a vertical relative step ("M13,3h-2v2"). */
    @JvmStatic
    fun moveToWithLines(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }

    /** lineTo(x, y), a vertical relative step and close ("H3v2z" from (x, y + ...)). */
    @JvmStatic
    fun lineToAndClose(path: PathBuilder, x: Float, y: Float, dy: Float) {
        path.lineTo(x, y)
        path.verticalLineToRelative(dy)
        path.close()
    }

    /** lineTo(x1, y1), close, then moveTo(x2, y2) ("V3zM11,21"). */
    @JvmStatic
    fun closeAndMoveTo(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.close()
        path.moveTo(x2, y2)
    }

    /** lineTo(x1, y1), lineTo(x2, y2) and close ("H9V9z"). */
    @JvmStatic
    fun finishPath(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
        path.close()
    }
}

package paths

import vector.IconPathBuilder

/** Runs of PathBuilder steps that R8 merged out of app.ui9.ComposeContentLambda's icons. */
object PathSteps {
    /** A new path starting at (x, y). */
    @JvmStatic
    fun startAt(x: Float, y: Float): IconPathBuilder = IconPathBuilder(0).moveTo(x, y)

    /** moveTo(x, y), then a horizontal and a vertical relative step (NoteAdd's "M16,16h-3v3"). */
    @JvmStatic
    fun moveWithSteps(path: IconPathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }

    /** lineTo(x1, y1), lineTo(x2, y2) and close (NoteAdd's "L18.5,9H13z"). */
    @JvmStatic
    fun lineTwiceAndClose(path: IconPathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
        path.close()
    }
}

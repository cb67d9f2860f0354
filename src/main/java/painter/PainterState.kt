package painter

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.SolidColor
import app.wrap.TaggedHolder

/**
 * The border cache of StateHolder kind 1, filled by updatePainter: onError gives the border width
 * and onLoading the inset from the edge (both as Dp), color and data the brush and outline the
 * current drawBlock was built for, and pathHolder the reusable Path.
 */
class PainterState {
    @JvmField
    var onError: Function0<*>? = null

    @JvmField
    var onLoading: Function0<*>? = null

    @JvmField
    var color: SolidColor? = null

    @JvmField
    var data: Outline? = null

    @JvmField
    var drawBlock: Function1<Any?, Any?>? = null

    @JvmField
    var pathHolder: TaggedHolder? = null

    /** The border width in pixels of scope: onError's Dp, at least one pixel, rounded up. */
    fun widthPx(scope: androidx.compose.ui.unit.Density): Float {
        val width = (onError!!.invoke() as androidx.compose.ui.unit.Dp).value
        return if (width == 0f) 1f else kotlin.math.ceil(scope.density * width)
    }

    /** The inset in pixels of scope: onLoading's Dp, rounded up. */
    fun insetPx(scope: androidx.compose.ui.unit.Density): Float {
        val inset = (onLoading!!.invoke() as androidx.compose.ui.unit.Dp).value
        return kotlin.math.ceil(scope.density * inset)
    }
}

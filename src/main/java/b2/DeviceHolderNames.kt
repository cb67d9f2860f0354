package b2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

/** ImageBitmap (every use of b2.h_2 is a decoded cover or thumbnail bitmap). */
typealias h_2 = androidx.compose.ui.graphics.ImageBitmap

/** Color.Companion and Color's copy as packed Longs (b2.x_2): b = Black, c(alpha, color) = copy(alpha). */
object x_2 {
    val b: Long get() = compose.Color.Black

    fun c(alpha: Float, color: Long): Long = compose.Color.copy(alpha, color)

    /** Color.convert-vNxB06k over a packed Color (ui.widgets.ScopeLambda kind 5). */
    fun b(color: Long, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).convert(colorSpace).value.toLong()

    /** A packed Color's alpha (e), red (i), green (h) and blue (f) (ScopeLambda kind 5). */
    fun e(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).alpha

    fun i(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).red

    fun h(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).green

    fun f(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).blue
}

/** RectangleShapeKt (b2.h0_2): b = RectangleShape. */
object h0_2 {
    val b: Shape get() = RectangleShape

    /** TransformOrigin(pivotFractionX, pivotFractionY)'s packed value (ui.widgets.ScopeLambda kind 8). */
    fun j(pivotFractionX: Float, pivotFractionY: Float): Long =
        (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Modifier.graphicsLayer(block) (app/ble/connection/ContentLambda3.kt kind 2). */
    fun u(modifier: androidx.compose.ui.Modifier, block: Function1<Any?, Any?>): androidx.compose.ui.Modifier =
        graphicsLayerModifier(modifier, block)
}

/** SolidColor(color) with a packed Color (b2.d1_2's constructor call). */
fun d1_2(color: Long): SolidColor = compose.SolidColor.create(color)

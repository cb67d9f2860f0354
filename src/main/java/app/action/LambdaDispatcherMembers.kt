package app.action

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.navigation.CallbackRegistry
import app.navigation.NavigationController

/*
 * LambdaDispatcher's calls on public library types under R8's member names: DrawScope's
 * drawContext, its density, size and Dp conversion, drawRect with its default mask, Dp's equals.
 */

fun DrawScope.drawContext(): DrawContext = drawContext

fun DrawContext.getDensity(): Density = density

fun DrawContext.setDensity(value: Density) {
    density = value
}

/** Dp [value] in pixels at the scope's density. */
fun Density.toPixels(value: Float): Float = Dp(value).toPx()

/** The scope's size packed as Size packs it: width's bits high, height's low. */
fun DrawScope.canvasSize(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** Dp's equals-impl0. */
fun Dp.Companion.isEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/**
 * DrawScope.drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode)'s default form:
 * [default] bits 1-6 take topLeft, size, alpha, style, colorFilter and blendMode from the
 * defaults (both callers leave blendMode at its default).
 */
fun DrawScope.Companion.drawRect(
    scope: DrawScope,
    brush: Brush,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle?,
    colorFilter: ColorFilter?,
    @Suppress("UNUSED_PARAMETER") blendMode: Int,
    default: Int,
) {
    val offset = if (default and 2 != 0) Offset.Zero else Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt()))
    val rectSize = if (default and 4 != 0) {
        Size(scope.size.width - offset.x, scope.size.height - offset.y)
    } else {
        Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }
    scope.drawRect(
        brush, offset, rectSize, if (default and 8 != 0) 1.0f else alpha,
        if (default and 16 != 0 || style == null) Fill else style, if (default and 32 != 0) null else colorFilter,
        DrawScope.DefaultBlendMode
    )
}

/**
 * Kinds 7 and 8: BackHandlerDispatcherCompat.addHandler (activity-compose 1.12.0's
 * `BackHandlerKt.BackHandler$lambda$5$0` / `PredictiveBackHandlerKt.PredictiveBackHandler$lambda$5$0`,
 * javap), the first commit's CallbackRegistry.addCallback.
 */
internal fun CallbackRegistry.register(callback: NavigationController) = addCallback(callback)

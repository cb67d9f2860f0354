package app.ble.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

// Composer members under their obfuscated names, as ConnectionLambda's compiled form calls them
// (names.md): R = shouldExecute (arguments swapped), T = compoundKeyHash, S = inserting,
// m = currentCompositionLocalMap, d0 = startReusableNode, l = createNode, n0 = useNode,
// a0 = startReplaceGroup, q(true) = endNode / q(false) = endReplaceGroup, k = consume,
// i = changedInstance, U = skipToGroupEnd.

internal fun Composer.R(skipFlag: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, skipFlag)

/**
 * The compound key hash as the Long the caller hashes with java.lang.Long.hashCode: zero-extended,
 * so that hash gives back the Int.
 */
internal val Composer.T: Long get() = compoundKeyHash.toLong() and 0xffffffffL

internal val Composer.S: Boolean get() = inserting

internal fun Composer.m() = currentCompositionLocalMap

internal fun Composer.d0() = startReusableNode()

internal fun <T> Composer.l(factory: () -> T) = createNode(factory)

internal fun Composer.n0() = useNode()

internal fun Composer.a0(key: Int) = startReplaceGroup(key)

internal fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

internal fun Composer.i(value: Any?): Boolean = changedInstance(value)

internal fun Composer.U() = skipToGroupEnd()

/** Typography's labelLarge (R8's field m: the fifteen styles in order, display to label). */
internal val Typography.m get() = labelLarge

// PathBuilder and ImageVector.Builder members as the connect button's icons call them:
// h = moveTo, f = lineTo, g = lineToRelative, e = horizontalLineToRelative,
// m = verticalLineToRelative, b = curveTo, c = curveToRelative, j = reflectiveCurveTo,
// k = reflectiveCurveToRelative, a() = close, a = the nodes; Builder.e() = build.

internal fun PathBuilder.h(x: Float, y: Float) = moveTo(x, y)

internal fun PathBuilder.f(x: Float, y: Float) = lineTo(x, y)

internal fun PathBuilder.g(dx: Float, dy: Float) = lineToRelative(dx, dy)

internal fun PathBuilder.e(dx: Float) = horizontalLineToRelative(dx)

internal fun PathBuilder.m(dy: Float) = verticalLineToRelative(dy)

internal fun PathBuilder.b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

internal fun PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

internal fun PathBuilder.j(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)

internal fun PathBuilder.k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

internal fun PathBuilder.a() = close()

internal val PathBuilder.a: List<PathNode> get() = nodes

internal fun ImageVector.Builder.e(): ImageVector = build()

/** The Pair's first and second (p6.g_2's c and d). */
internal val Pair<*, *>.c: Any? get() = first

internal val Pair<*, *>.d: Any? get() = second

/**
 * ScreenComponents.confirmDialog (ConnectionLambda kind 1's slot): the compiled-form call of
 * [ConfirmationDialog] (the acknowledged, counted-down 确定 / 取消 dialog), with the caller's
 * changed bits for its two callbacks.
 */
object ScreenComponents {
    fun confirmDialog(onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { ConfirmationDialog({ onConfirm.invoke() }, { onDismiss.invoke() }) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

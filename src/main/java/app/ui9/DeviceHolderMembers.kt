package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocal
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import template.TemplateProjectInfo

// Composer members under their obfuscated names, as DeviceHolder's compiled form calls them
// (names.md): R = shouldExecute (arguments swapped), T = compoundKeyHash, S = inserting,
// m = currentCompositionLocalMap, d0 = startReusableNode, l = createNode, n0 = useNode,
// a0 = startReplaceGroup, q(true) = endNode / q(false) = endReplaceGroup, k = consume,
// O = rememberedValue, k0 = updateRememberedValue, U = skipToGroupEnd.

internal fun Composer.R(skipFlag: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, skipFlag)

internal val Composer.T: Int get() = compoundKeyHash

internal val Composer.S: Boolean get() = inserting

internal fun Composer.m() = currentCompositionLocalMap

internal fun Composer.d0() = startReusableNode()

internal fun <T> Composer.l(factory: () -> T) = createNode(factory)

internal fun Composer.n0() = useNode()

internal fun Composer.a0(key: Int) = startReplaceGroup(key)

internal fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

internal fun Composer.O(): Any? = rememberedValue()

internal fun Composer.k0(value: Any?) = updateRememberedValue(value)

internal fun Composer.U() = skipToGroupEnd()

// PathBuilder and ImageVector.Builder members as the Outlined.Upload icon's build calls them:
// h = moveTo, f = lineTo, g = lineToRelative, e = horizontalLineToRelative,
// m = verticalLineToRelative, a() = close, a = the nodes; Builder.e() = build.

internal fun PathBuilder.h(x: Float, y: Float) = moveTo(x, y)

internal fun PathBuilder.f(x: Float, y: Float) = lineTo(x, y)

internal fun PathBuilder.g(dx: Float, dy: Float) = lineToRelative(dx, dy)

internal fun PathBuilder.e(dx: Float) = horizontalLineToRelative(dx)

internal fun PathBuilder.m(dy: Float) = verticalLineToRelative(dy)

internal fun PathBuilder.a() = close()

internal val PathBuilder.a: List<PathNode> get() = nodes

internal fun ImageVector.Builder.e(): ImageVector = build()

/** The template card's summary line (DeviceHolder's ProjectSummary): the template's description. */
internal val TemplateProjectInfo.summary: String get() = description

/**
 * The card's summary under its tags (compiled-form call from DeviceHolder): the description in
 * bodySmall, onSurfaceVariant; nothing for a blank one.
 */
fun ProjectSummary(summary: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val body: @Composable () -> Unit = {
        if (summary.isNotBlank()) {
            Text(summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * The template card's "more" menu flag (DeviceHolder's stored lambdas): kind 16 opens the menu
 * (the 更多 button), kind 17 closes it (the menu's dismissal).
 */
class MenuVisibilityLambda(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 16
    }
}

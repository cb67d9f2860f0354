package app.ble.connection

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.feed.TemplateCommunityItem
import app.ui9.ExternalLink

// Names app/ble/connection/ContentLambda.kt (class jc) calls in its own package.

// Composer members under their obfuscated names (names.md): R = shouldExecute (arguments
// swapped), T = compoundKeyHash, S = inserting, m = currentCompositionLocalMap, d0 =
// startReusableNode, l = createNode, n0 = useNode, a0 = startReplaceGroup, q(true) = endNode /
// q(false) = endReplaceGroup, k = consume, O = rememberedValue, k0 = updateRememberedValue,
// U = skipToGroupEnd, g / e = changed(Any?) / changed(Int), a_3 = applier.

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

internal fun Composer.g(value: Any?): Boolean = changed(value)

internal fun Composer.e(value: Int): Boolean = changed(value)

internal val Composer.a_3: Applier<*> get() = applier

// PathBuilder and ImageVector.Builder members as jc's icon builds call them (kinds 6 and the
// default: Filled.CallToAction, Filled.FavoriteBorder): h = moveTo, f = lineTo, g =
// lineToRelative, e = horizontalLineToRelative, m = verticalLineToRelative, b = curveTo, c =
// curveToRelative, a() = close, a = the nodes; Builder.e() = build.

internal fun PathBuilder.h(x: Float, y: Float) = moveTo(x, y)

internal fun PathBuilder.f(x: Float, y: Float) = lineTo(x, y)

internal fun PathBuilder.g(dx: Float, dy: Float) = lineToRelative(dx, dy)

internal fun PathBuilder.e(dx: Float) = horizontalLineToRelative(dx)

internal fun PathBuilder.m(dy: Float) = verticalLineToRelative(dy)

internal fun PathBuilder.b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

internal fun PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

internal fun PathBuilder.a() = close()

internal val PathBuilder.a: List<PathNode> get() = nodes

internal fun ImageVector.Builder.e(): ImageVector = build()

// Theme values jc's choice lists read: e6_2.c is the theme's Shapes (y0.e6_2), whose c is
// medium (GUESS: Shapes' fields in constructor order, extraSmall a ... extraLarge e); the
// Typography's j is bodyLarge (its fields in constructor order, as names.md's h / k / m / o).

internal val Shapes.c get() = medium

internal val Typography.j get() = bodyLarge

/**
 * material3 RadioButton in the compiled form jc's choice lists call (kinds 5 and 10): selected,
 * onClick, modifier, a flag and colours, then the composer. GUESS: the flag (false at the one
 * call) is not `enabled` (the rows' radios take clicks), so the radio is drawn enabled.
 */
object e9_2 {
    fun a(
        selected: Boolean,
        onClick: Function0<Any?>,
        modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
        @Suppress("UNUSED_PARAMETER") colors: Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.RadioButton(selected, { onClick.invoke() }, modifier ?: Modifier)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/**
 * jc kind 1's row minimum height: kind 1 is material3 ToggleButton's content row
 * (`Row(Modifier.defaultMinSize(minHeight = ToggleButtonDefaults.MinHeight).padding(contentPadding),
 * Arrangement.Center, Alignment.CenterVertically, content)`, ToggleButton.kt:151, javap), so gd.a is
 * ToggleButtonDefaults.MinHeight. No caller in the program makes that kind.
 */
object gd {
    val a: Float
        get() = androidx.compose.material3.ToggleButtonDefaults.MinHeight.value
}

/**
 * The scope jc kind 0 hands to its content: kind 0 only passes it on, and no file or caller
 * shows its type (kind 4's, z0.s1_2, likewise).
 */
typealias nc = Any

// jc kind 3 (a pointer drag that reports only inside a region): the change's position (c) and
// previous position (g) packed, and the pointer scope's size (A) packed.

internal val PointerInputChange.c: Long get() = position.packedValue

internal val PointerInputChange.g: Long get() = previousPosition.packedValue

internal val PointerInputScope.A: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)


/** A link row's subtitle (jc kind 7): the link's description. */
internal val ExternalLink.subtitle: String get() = description

/** Whether the user liked a community template (jc's default kind, the like icon). */
internal val TemplateCommunityItem.liked: Boolean get() = isLiked

package app.editor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

// Names app/editor/ElementPanelContent.kt's compiled form calls (names.md): Composer members R =
// shouldExecute (arguments swapped), U = skipToGroupEnd, O = rememberedValue, k0 =
// updateRememberedValue, a0 = startReplaceGroup, q(true) = endNode / q(false) = endReplaceGroup,
// T = compoundKeyHash, S = inserting, m = currentCompositionLocalMap, d0 = startReusableNode,
// l = createNode, n0 = useNode, k = consume, g = changed.

internal fun Composer.R(skipFlag: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, skipFlag)

internal fun Composer.U() = skipToGroupEnd()

internal fun Composer.O(): Any? = rememberedValue()

internal fun Composer.k0(value: Any?) = updateRememberedValue(value)

internal fun Composer.a0(key: Int) = startReplaceGroup(key)

internal fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

internal val Composer.T: Int get() = compoundKeyHash

internal val Composer.S: Boolean get() = inserting

internal fun Composer.m() = currentCompositionLocalMap

internal fun Composer.d0() = startReusableNode()

internal fun <T> Composer.l(factory: () -> T) = createNode(factory)

internal fun Composer.n0() = useNode()

internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

internal fun Composer.g(value: Any?): Boolean = changed(value)

/** BoxWithConstraintsScope's b() = maxWidth's value (the list panel beside the title panel). */
internal fun BoxWithConstraintsScope.b(): Float = maxWidth.value

/** BoxScope's a(modifier, alignment) = align (the title panel at the end, the tree panel at the start). */
internal fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** Modifier's c(other) = then(other). */
internal fun Modifier.c(other: Modifier): Modifier = then(other)

/** s3.f_2 (Dp)'s c = its value; its companion's a = Dp.compareTo on raw values. */
internal val Dp.c: Float get() = value

internal fun Dp.Companion.a(first: Float, second: Float): Int = first.compareTo(second)

/** a2.b_2 (Offset)'s a = its packed value, which Kotlin keeps as the Offset. */
internal val Offset.a: Offset get() = this

/**
 * The add menu's 组 / 矩形 / 文字 / 二维码 (R8's merged ActionFunction kinds 1 to 4): MenuItemAction's
 * kinds, which hand addElement the element's type.
 */
@Suppress("UNCHECKED_CAST")
internal fun ActionFunction(kind: Int, onAddElement: Function1<Any?, Any?>): Function0<Unit> =
    MenuItemAction(kind, onAddElement) as Function0<Unit>

/** The layer tree's rows and the selected element's path (ElementPanelContent's elementsState). */
data class EditorState(val elements: List<TemplateEditorElementItem>, val selectedId: String)


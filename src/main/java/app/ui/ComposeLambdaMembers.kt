package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.activation.ProvOption
import app.editor.ProjectEditorViewModel
import app.editor.Rectangle
import app.editor.RectangleColorUpdater
import app.editor.TemplateEditorElementSnapshot
import app.editor.TemplateEditorUiState
import app.editor.TextElement
import app.ui7.FabMenuItem
import app.editor.isExporting as editorIsExporting
import app.editor.isSaving as editorIsSaving
import app.editor.subtitle as editorSubtitle
import app.editor.title as editorTitle

// Names app/ui/ComposeLambda.kt's compiled form calls (names.md): Composer members R =
// shouldExecute (arguments swapped), U = skipToGroupEnd, O = rememberedValue, k0 =
// updateRememberedValue, a0 = startReplaceGroup, q(true) = endNode / q(false) = endReplaceGroup,
// T = compoundKeyHash, S = inserting, m = currentCompositionLocalMap, d0 = startReusableNode,
// l = createNode, n0 = useNode, k = consume, g = changed, i = changedInstance, e = changed(Int).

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

/** The theme's typography (`(composer.k(g6.a) as e6_2).b`) by its styles' places: h titleMedium, k bodyMedium, o labelSmall. */
internal val Typography.h: TextStyle get() = titleMedium

internal val Typography.k: TextStyle get() = bodyMedium

internal val Typography.o: TextStyle get() = labelSmall

internal fun Composer.g(value: Any?): Boolean = changed(value)

internal fun Composer.i(value: Any?): Boolean = changedInstance(value)

internal fun Composer.e(value: Int): Boolean = changed(value)

// PathBuilder and ImageVector.Builder members as the icons' builds call them: h = moveTo,
// f = lineTo, g = lineToRelative, d = horizontalLineTo, e = horizontalLineToRelative,
// l = verticalLineTo, m = verticalLineToRelative, b = curveTo, c = curveToRelative, a() = close,
// a = the nodes; Builder.e() = build.

internal fun PathBuilder.h(x: Float, y: Float) = moveTo(x, y)

internal fun PathBuilder.f(x: Float, y: Float) = lineTo(x, y)

internal fun PathBuilder.g(dx: Float, dy: Float) = lineToRelative(dx, dy)

internal fun PathBuilder.d(x: Float) = horizontalLineTo(x)

internal fun PathBuilder.e(dx: Float) = horizontalLineToRelative(dx)

internal fun PathBuilder.l(y: Float) = verticalLineTo(y)

internal fun PathBuilder.m(dy: Float) = verticalLineToRelative(dy)

internal fun PathBuilder.b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

internal fun PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

internal fun PathBuilder.a() = close()

internal val PathBuilder.a: List<PathNode> get() = nodes

internal fun ImageVector.Builder.e(): ImageVector = build()

/** MutableIntState's h() (the segmented row's selected index) = intValue. */
internal fun MutableIntState.h(): Int = intValue

/** RowScope's a(modifier, fill): the top bar's title column takes the rest of the row (weight 1). */
internal fun RowScope.a(modifier: Modifier, fill: Boolean): Modifier = with(this) { modifier.weight(1f, fill) }

/** Density's Y = Dp.toPx (the rounded shape's radius). */
internal fun Density.Y(dp: Float): Float = with(this) { Dp(dp).toPx() }

/** s3.f_2 (Dp)'s c = its value. */
internal val Dp.c: Float get() = value

// The model menus (kinds 1 and 2): a provider's items are its firmware models. Kind 2 is the
// activation dialog's ProvOption with FwOption models; kind 1 the batch activation's provider.

internal val ProvOption.items: List<Any?>? get() = firmwares

internal val BatchActivationProviderOption.items: List<Any?>? get() = firmwares as List<Any?>?

/** Kind 1's menu and its entries (ActivationListContent's provider and its models). */
typealias OptionMenu = BatchActivationProviderOption

typealias OptionMenuItem = BatchActivationFirmwareOption

/** The rectangle section's value (kind 8): the rectangle's colour. */
internal val Rectangle.value: String get() = color

/**
 * Kind 8's handler, named ResizeHandler kind 9 by the R8-merged class: the rectangle's colour
 * change (RectangleColorUpdater); the in-build app.editor.ResizeHandler is the size handlers'.
 */
internal fun ResizeHandler(rectangle: Rectangle, viewModel: ProjectEditorViewModel, snapshot: TemplateEditorElementSnapshot, kind: Int): (Any?) -> Unit =
    when (kind) {
        9 -> RectangleColorUpdater(rectangle, viewModel, snapshot)
        else -> throw IllegalStateException("ResizeHandler kind $kind is not written")
    }

/**
 * Kind 6's selected option of a text element: its font's clip (a user font's options are its clip
 * aliases, FontSelectionHandler picks the first, FontPropertyUpdater's string branch patches it).
 */
internal val TextElement.selectedOption: String? get() = fontClip

/** The top bar's reads of the editor state (kinds 10 and 11). */
internal val TemplateEditorUiState.projectName: String get() = editorTitle

internal val TemplateEditorUiState.subtitle: String get() = editorSubtitle

internal val TemplateEditorUiState.isSaving: Boolean get() = editorIsSaving

internal val TemplateEditorUiState.isLoading: Boolean get() = isOpeningProject

internal val TemplateEditorUiState.isExporting: Boolean get() = editorIsExporting

/** A FAB menu item's selected flag (kind 14). */
internal val FabMenuItem.selected: Boolean get() = isSelected

/**
 * A label's text as a composable slot, two-argument form of R8's merged lambda class: kind 2 the
 * segmented button's label (kind 0), kind 15 a filter chip's label (kind 6).
 */
internal fun UpdateDialogLambda(text: Any?, kind: Int): (Composer, Int) -> Unit = when (kind) {
    2, 15 -> { composer, changed ->
        val body: @Composable () -> Unit = { Text(text as String) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
    else -> throw IllegalStateException("UpdateDialogLambda (text) kind $kind is not written")
}

// The rounded shape's builder (the default kind): Size's a = its packed value (width in the high
// 32 bits), Rect's a, b, c, d = left, top, right, bottom, Path's static c = addRoundRect.

internal val androidx.compose.ui.geometry.Size.a: Long
    get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

internal val androidx.compose.ui.geometry.Rect.a: Float get() = left

internal val androidx.compose.ui.geometry.Rect.b: Float get() = top

internal val androidx.compose.ui.geometry.Rect.c: Float get() = right

internal val androidx.compose.ui.geometry.Rect.d: Float get() = bottom

internal fun androidx.compose.ui.graphics.Path.Companion.c(path: androidx.compose.ui.graphics.Path, roundRect: androidx.compose.ui.geometry.RoundRect) =
    path.addRoundRect(roundRect)

/** Modifier's c(other) = then(other) (kind 14's item modifier). */
internal fun Modifier.c(other: Modifier): Modifier = then(other)

/**
 * Kind 6's chip click, the three-argument form of R8's merged DispatchAction: kind 0 hands the
 * chip's option to the select handler.
 */
internal fun DispatchAction(kind: Int, onSelect: (Any?) -> Unit, option: Any?): () -> Unit = when (kind) {
    0 -> { { onSelect(option) } }
    else -> throw IllegalStateException("DispatchAction (option) kind $kind is not written")
}

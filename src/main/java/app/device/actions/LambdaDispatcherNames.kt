// LazyListMeasuredItemProvider, MutableVector.content, FabPrimaryContainerTokens, IntSize/IntOffset's packed
// constructors and DrawScope.drawArc's defaults are Kotlin-internal (or @PublishedApi) in compose.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST",
)

package app.device.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.tokens.FabPrimaryContainerTokens
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toIntSize
import androidx.compose.ui.util.lerp
import app.activation.ProvisionState
import app.style.BloomStyle
import app.style.Highlight
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The names app.device.actions.LambdaDispatcher reads. Its kinds are R8-merged one-argument lambdas: kinds 0, 19,
 * 20 and the default kind are the program's; the rest are library lambdas (javap of compose 1.11.1 and material3
 * 1.5.0-alpha18). Kinds over a library's private member or package-private class throw through [notWritten]
 * with the member they need (6, 9, 10, 12, 16, 17); the names those kinds read are stand-ins no caller can make.
 */
object LambdaDispatcherKinds {
    // Unit, not Nothing: the kind's first-commit lines after the call stay type-checked (smart casts included).
    @JvmStatic
    fun notWritten(kind: Int, member: String): Unit =
        throw IllegalStateException("LambdaDispatcher kind $kind is not written: $member")
}

internal const val FAB_VISIBLE = "material3 1.5.0-alpha18's FabVisibleNode._init_\$lambda\$0(FabVisibleNode, CacheDrawScope) " +
    "(javap): the node's private alignment and targetScale (no access bridge; only access\$getScaleAnimatable\$p and " +
    "access\$getAlphaAnimatable\$p)"
internal const val INDICATOR_LINE = "material3 1.5.0-alpha18's IndicatorLineNode.drawWithCacheModifierNode\$lambda\$0" +
    "(IndicatorLineNode, CacheDrawScope) (javap): the node's private _shape and getShape() (no access bridge)"
internal const val SHEET_DIALOG = "material3 1.5.0-alpha18's ModalBottomSheet_androidKt.ModalBottomSheetDialog_sW7UJKQ\$lambda\$4\$0 " +
    "(javap): ModalBottomSheetDialogWrapper is a package-private final class, its onDispose calls its disposeComposition()"
internal const val SNACKBAR_ITEM = "material3 1.5.0-alpha18's SnackbarHostKt.FadeInFadeOutWithScale\$lambda\$2\$0\$0\$0\$0" +
    "(SnackbarData, FadeInFadeOutAnimationItem) (javap): FadeInFadeOutAnimationItem is a package-private final class (its key)"
internal const val WAVY_OFFSET = "material3 1.5.0-alpha18's internal BaseCircularWavyProgressNode / BaseLinearWavyProgressNode " +
    "invokeSuspend\$lambda\$0(node, Animatable) (javap): package-private abstract classes, their waveOffsetState / waveOffset " +
    "getters protected"

/** Kind 0: the provision state's status and progress flows (ProvisionState's Java accessors). */
internal val ProvisionState.mutableStatus: MutableStateFlow<Any?> get() = mutableStatus() as MutableStateFlow<Any?>

internal val ProvisionState.mutableProgress: MutableStateFlow<Any?> get() = mutableProgress() as MutableStateFlow<Any?>

/** Kind 1: MutableVector's content (c) and size (e); MeasureResult.placeChildren (d). */
internal val MutableVector<*>.c: Array<Any?> get() = content as Array<Any?>

internal val MutableVector<*>.e: Int get() = size

internal fun MeasureResult.d() = placeChildren()

/** Kind 2: LazyListMeasuredItemProvider's childConstraints (d) and getAndMeasure(index, constraints) (p). */
internal val LazyListMeasuredItemProvider.d: Constraints get() = childConstraints

internal fun LazyListMeasuredItemProvider.p(index: Int, constraints: Constraints): LazyListMeasuredItem =
    getAndMeasure(index, constraints)

/** Kind 4: Pair.first (c); SemanticsPropertiesKt.setContentDescription (d3.y_2.c). */
internal val Pair<*, *>.c: Any? get() = first

internal fun d3.y_2.c(receiver: SemanticsPropertyReceiver, description: String) {
    receiver.contentDescription = description
}

/**
 * Kind 5: SingleRowTopAppBarOverrideScope's scrollBehavior (m, its 13th field), the behaviour's state (a) and
 * TopAppBarState's heightOffset: R8 inlined the getter (c.h(): its private _heightOffset's floatValue), the
 * setter stayed a call (b).
 */
internal val SingleRowTopAppBarOverrideScope.m: TopAppBarScrollBehavior get() = scrollBehavior!!

internal val TopAppBarScrollBehavior.a: TopAppBarState get() = state

internal val TopAppBarState.c: TopAppBarState get() = this

internal fun TopAppBarState.h(): Float = heightOffset

internal fun TopAppBarState.b(value: Float) {
    heightOffset = value
}

/** Kind 6: GraphicsContext.createGraphicsLayer (c) and the layer's topLeft (j), alpha (f), pivotOffset (g), scales. */
internal fun GraphicsContext.c(): GraphicsLayer = createGraphicsLayer()

internal fun GraphicsLayer.j(topLeft: Long) {
    this.topLeft = IntOffset(topLeft)
}

internal fun GraphicsLayer.f(alpha: Float) {
    this.alpha = alpha
}

internal fun GraphicsLayer.g(pivot: Long) {
    pivotOffset = Offset(pivot)
}

/** The layer's internal impl (R8 inlined GraphicsLayer's scale setters: write only a changed value). */
internal val GraphicsLayer.a: GraphicsLayer get() = this

internal fun GraphicsLayer.e(): Float = scaleX

internal fun GraphicsLayer.l(value: Float) {
    scaleX = value
}

internal fun GraphicsLayer.u(): Float = scaleY

internal fun GraphicsLayer.r(value: Float) {
    scaleY = value
}

/** IntSizeKt.toIntSize on a packed Size (k3.n_2.W). */
internal fun k3.n_2.W(size: Long): Long = Size(size).toIntSize().packedValue

/** lerp(start, stop, fraction) (u0.a_2.s). */
internal fun u0.a_2.s(start: Float, stop: Float, fraction: Float): Float = lerp(start, stop, fraction)

/** Offset.plus on packed values (a2.b_2.e). */
internal fun Offset.Companion.e(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue

/** Alignment.align on packed IntSizes (a). */
internal fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(IntSize(size), IntSize(space), layoutDirection).packedValue

/** BuildDrawCacheParams.size, packed (a). */
internal fun BuildDrawCacheParams.a(): Long = size.packedValue

/** Kinds 7 and 8: GraphicsLayerScope's density (g), shadowElevation (f), shape (O0), clip (n) and alpha (d). */
internal fun GraphicsLayerScope.g(): Float = density

internal fun GraphicsLayerScope.f(value: Float) {
    shadowElevation = value
}

internal fun GraphicsLayerScope.O0(value: Shape) {
    shape = value
}

internal fun GraphicsLayerScope.n(value: Boolean) {
    clip = value
}

internal fun GraphicsLayerScope.d(value: Float) {
    alpha = value
}

/** FloatingActionButtonMenuKt's private FabShadowElevation is FabPrimaryContainerTokens.ContainerElevation (javap: its <clinit>). */
internal val y0.y4_2.f: Float get() = FabPrimaryContainerTokens.ContainerElevation.value

/** Animatable.value (d()). */
internal fun Animatable<*, *>.d(): Any? = value

/** Kind 9: Dp's value (c), Shape.createOutline (a), the outlines' rect / roundRect / path (f), Path ops. */
internal val Dp.c: Float get() = value

internal fun Shape.a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(size), layoutDirection, density)

internal val Outline.Rectangle.f: Rect get() = rect

internal val Outline.Rounded.f: RoundRect get() = roundRect

internal val Outline.Generic.f: Path get() = path

/** Path.addPath (a), addRect (b), addRoundRect (c): R8's inlined Path.addOutline. */
internal fun Path.Companion.a(path: Path, other: Path) = path.addPath(other)

internal fun Path.Companion.b(path: Path, rect: Rect) = path.addRect(rect)

internal fun Path.Companion.c(path: Path, roundRect: RoundRect) = path.addRoundRect(roundRect)

/** Path.op (g; 1 = Intersect, Path.and inlined). */
internal fun Path.g(first: Path, second: Path, operation: Int): Boolean = op(first, second, PathOperation(operation))

/** Kind 11: MutableIntState.intValue (i) and IntSize's packed value (a). */
internal fun MutableIntState.i(value: Int) {
    intValue = value
}

internal val IntSize.a: Long get() = packedValue

/** Kind 13: Highlight.copy$default (R8 dropped the width argument; mask 1 width, 2 alpha, 4 style kept). */
internal fun Highlight.Companion.a(highlight: Highlight, alpha: Float, style: BloomStyle?, mask: Int): Highlight =
    highlight.copy(
        alpha = if (mask and 2 != 0) highlight.alpha else alpha,
        style = if (mask and 4 != 0) highlight.style else style!!,
    )

/** Kind 14: LazyGridSpanLayoutProvider.getLineIndexOfItem (b). */
internal fun LazyGridSpanLayoutProvider.b(index: Int): Int = getLineIndexOfItem(index)

/** Kinds 16 and 17: MutableFloatState.floatValue (i). */
internal fun MutableFloatState.i(value: Float) {
    floatValue = value
}

/** The default kind: ColorScheme's primaryContainer (c), secondaryContainer (h), tertiaryContainer (l), packed. */
internal val ColorScheme.c: Long get() = primaryContainer.value.toLong()

internal val ColorScheme.h: Long get() = secondaryContainer.value.toLong()

internal val ColorScheme.l: Long get() = tertiaryContainer.value.toLong()

/**
 * DrawScope.drawArc-yD3GUKo$default (d2.d_2.e0): R8 dropped the colorFilter and blendMode arguments; mask bits 16
 * topLeft, 32 size, 64 alpha, 128 style, 256 colorFilter, 512 blendMode take the defaults.
 */
internal fun DrawScope.Companion.e0(
    scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean,
    topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int,
) {
    val corner = if (mask and 16 != 0) Offset.Zero else Offset(topLeft)
    scope.drawArc(
        Color(color.toULong()), startAngle, sweepAngle, useCenter, corner,
        if (mask and 32 != 0) Size(scope.size.width - corner.x, scope.size.height - corner.y) else Size(size),
        if (mask and 64 != 0) 1.0f else alpha,
        if (mask and 128 != 0) Fill else style!!,
    )
}

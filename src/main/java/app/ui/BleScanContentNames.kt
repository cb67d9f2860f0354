package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.editor.TemplateEditorElementItem
import app.editor.TemplateEditorUiState
import app.editor.emptyRoot
import app.editor.selectedLayerId

// Names app/ui/BleScanContent.kt's compiled form calls that the package's other name files do not
// hold: Composer d = changed(Float), h = changed(Boolean).

internal fun Composer.d(value: Float): Boolean = changed(value)

internal fun Composer.h(value: Boolean): Boolean = changed(value)

/**
 * u3.a_2's icon getters as the scan list reads them (the first commit's ScanStateContent draws the
 * same three rows with these icons): o = Filled.Warning (缺少必要权限, 扫描失败), c =
 * Filled.BluetoothDisabled (蓝牙未开启).
 */
internal fun u3.a_2.o(): ImageVector = Icons.Filled.Warning

internal fun u3.a_2.c(): ImageVector = Icons.Filled.BluetoothDisabled

/** Alignment.Companion (u1.b_2) by its fields' places: c TopEnd, i BottomEnd. */
internal val u1.b_2.c: Alignment get() = Alignment.TopEnd

internal val u1.b_2.i: Alignment get() = Alignment.BottomEnd

/** BoxScope's a(modifier, alignment) = align. */
internal fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** EnterTransition / ExitTransition's a(other) = plus. */
internal fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

internal fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other

/**
 * BoxWithConstraintsScope as R8 inlined its members into kind 1: b() = maxWidth (the Dp's value),
 * b = constraints, a = the scope's private density, read only to turn constraints.maxHeight into
 * maxHeight (Y0), which the public interface gives as it is.
 */
internal fun BoxWithConstraintsScope.b(): Float = maxWidth.value

internal val BoxWithConstraintsScope.b: Constraints get() = constraints

internal val BoxWithConstraintsScope.a: ScopeDensity get() = ScopeDensity(this)

/** The scope's density as kind 1 uses it: Y0(constraints.maxHeight) = maxHeight's value. */
internal class ScopeDensity(private val scope: BoxWithConstraintsScope) {
    fun Y0(@Suppress("UNUSED_PARAMETER") maxHeightPx: Int): Float = scope.maxHeight.value
}

/** Constraints.Companion's d(constraints) = hasBoundedHeight, h(constraints) = maxHeight. */
internal fun Constraints.Companion.d(constraints: Constraints): Boolean = constraints.hasBoundedHeight

internal fun Constraints.Companion.h(constraints: Constraints): Int = constraints.maxHeight

/** Density's c1(px) = px.toDp() (the Dp's value). */
internal fun Density.c1(px: Float): Float = with(this) { px.toDp().value }

/** MutableFloatState's h() = floatValue. */
internal fun MutableFloatState.h(): Float = floatValue

/** androidx.core Insets' d = bottom. */
internal val androidx.core.graphics.Insets.d: Int get() = bottom

/** e1.h0_2.f(effect, composer) = SideEffect(effect). */
internal fun e1.h0_2.f(effect: Function0<*>, composer: Composer) {
    val body: @Composable () -> Unit = { SideEffect { effect.invoke() } }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * f0.h_2.d(top, bottom, default) = RoundedCornerShape with both top corners [top] and both bottom
 * corners [bottom]; default bits 1 and 2 leave the top corners at 0, 4 and 8 the bottom ones
 * (kind 1's preview: rounded at the bottom; its palette: rounded at the top).
 */
internal fun f0.h_2.d(top: Float, bottom: Float, default: Int): RoundedCornerShape {
    val t = if (default and 3 != 0) 0f else top
    val b = if (default and 12 != 0) 0f else bottom
    return RoundedCornerShape(t.dp, t.dp, b.dp, b.dp)
}

/** v1.p_2.c = LazyColumn (the compiled form compose.LazyDslKt takes, the same arguments). */
internal fun v1.p_2.c(
    modifier: Modifier?, state: androidx.compose.foundation.lazy.LazyListState?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean,
    overscrollEffect: androidx.compose.foundation.OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
) {
    @Suppress("UNCHECKED_CAST")
    compose.LazyDslKt.LazyColumn(
        modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect,
        content as (Any?) -> Unit, composer, changed, default,
    )
}

/** w.y1_2.n(modifier, width, height) = size(width, height). */
internal fun w.y1_2.n(modifier: Modifier, width: Float, height: Float): Modifier =
    modifier.size(width.dp, height.dp)

/** w.c_2.v(modifier, offset) = offset { } with a Density.() -> IntOffset block. */
@Suppress("UNCHECKED_CAST")
internal fun w.c_2.v(modifier: Modifier, offset: Function1<*, *>): Modifier =
    modifier.offset(offset as Density.() -> androidx.compose.ui.unit.IntOffset)

/** The scan list's scroll-to-top button (the AnimatedVisibility content): AnimatedVisibilityLambda mode 0. */
typealias ScrollToTopContent = AnimatedVisibilityLambda

/** The editor's two floating toolbars' contents: the top bar's ComposeLambda kinds 10 and 11 (the same captures). */
typealias PanelContent = ComposeLambda

// The editor state's nine preview fields under kind 1's names (EditorUiState = TemplateEditorUiState).

internal val TemplateEditorUiState.splitRatio: Float get() = editorSplitCenterPercent

/** The template's root (an empty root until a project is open, as the written workspace drew it). */
internal val TemplateEditorUiState.layout: TemplateEditorElementItem get() = rootElement ?: emptyRoot()

internal val TemplateEditorUiState.selectedElementId: String get() = selectedLayerId

internal val TemplateEditorUiState.canvasWidth: Float get() = previewCanvasWidth

internal val TemplateEditorUiState.canvasHeight: Float get() = previewCanvasHeight

internal val TemplateEditorUiState.zoom: Float get() = previewCanvasScalePercent

internal val TemplateEditorUiState.offsetX: Float get() = previewCanvasOffsetXPercent

internal val TemplateEditorUiState.offsetY: Float get() = previewCanvasOffsetYPercent

internal val TemplateEditorUiState.previewBitmap: androidx.compose.ui.graphics.ImageBitmap? get() = previewCanvasImage

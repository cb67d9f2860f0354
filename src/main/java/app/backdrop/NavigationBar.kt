@file:JvmName("NavigationBarKt")

package app.backdrop

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.navigation2.NavigationItem
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.foundation.layout.fillMaxHeight
import app.style.Highlight as AppHighlight
import app.ble.connection.jc
import app.firmware.DeviceScreenLambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.positionChange
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy
import com.kyant.backdrop.highlight.Highlight
import com.kyant.backdrop.shadow.Shadow
import kotlin.math.roundToInt

/*
 * The two tab bars of the home (IconCatalog's containers draw them): NavigationBar, the iOS
 * liquid-glass bar, and NavigationItems, the HyperOS bar. Both lie over the page, which draws into
 * [backdrop] (SourceTypeContent's layer), and read the page through it. ShadowContentLambda is
 * their restart lambda (kind 0 NavigationBar, kind 1 NavigationItems).
 */

private val Capsule = RoundedCornerShape(50)

/**
 * The liquid-glass bar: a floating capsule of glass (vibrancy, blur, lens) with the tabs, and an
 * indicator under the selected tab that a press or a drag swells into a lens over the tabs, drawn
 * through the accent-tinted copy of the tabs (the [DragState] animations of this package).
 * [isLight] picks the surface tint for a light or dark page.
 */
fun NavigationBar(
    tabs: List<*>,
    selectedIndex: Int,
    onTabSelected: Function1<*, *>,
    backdrop: LayerBackdrop,
    isLight: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val c = composer.startRestartGroup(-1385731553)
    @Suppress("UNCHECKED_CAST")
    val body: @Composable () -> Unit = {
        LiquidGlassBar(tabs as List<NavigationItem>, selectedIndex, onTabSelected as (Int) -> Unit, backdrop, isLight, modifier)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(c, 1)
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(
        ShadowContentLambda(tabs, selectedIndex, onTabSelected, backdrop, isLight, modifier, changed, 0) as (Composer, Int) -> Unit
    )
}

/**
 * The HyperOS bar: the full width at the bottom, the page blurred behind a translucent surface,
 * the tabs in a row over the system navigation bar.
 */
fun NavigationItems(
    tabs: List<*>,
    selectedIndex: Int,
    onTabSelected: Function1<*, *>,
    backdrop: LayerBackdrop,
    isLight: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val c = composer.startRestartGroup(-1385731554)
    @Suppress("UNCHECKED_CAST")
    val body: @Composable () -> Unit = {
        BlurredBar(tabs as List<NavigationItem>, selectedIndex, onTabSelected as (Int) -> Unit, backdrop, isLight, modifier)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(c, 1)
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(
        ShadowContentLambda(tabs, selectedIndex, onTabSelected, backdrop, isLight, modifier, changed, 1) as (Composer, Int) -> Unit
    )
}

@Composable
private fun LiquidGlassBar(
    tabs: List<NavigationItem>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    backdrop: LayerBackdrop,
    isLight: Boolean,
    modifier: Modifier
) {
    val count = tabs.size.coerceAtLeast(1)
    val accent = MaterialTheme.colorScheme.primary
    val surface = if (isLight) Color.White.copy(alpha = 0.4f) else Color.Black.copy(alpha = 0.4f)
    val tabsBackdrop = rememberLayerBackdrop()
    val scope = rememberCoroutineScope()
    val select = rememberUpdatedState(onTabSelected)
    val currentIndex = rememberUpdatedState(selectedIndex)
    // A drag or a tap ends on the nearest tab: the indicator settles there and the tab is selected.
    val dragState = remember(scope, count) {
        DragState(scope, selectedIndex.toFloat(), 0f..(count - 1).toFloat(), 0.001f) { state ->
            val index = state.valueAnimatable.targetValue.roundToInt().coerceIn(0, count - 1)
            state.launch(index.toFloat(), scope)
            if (index != currentIndex.value) select.value(index)
        }
    }
    val pressState = remember(scope) { PressState(scope) }
    // The rim light's shader style needs a hardware canvas; on a software one (as under
    // Robolectric) the library's plain style draws. The canvas is seen as the bar draws.
    val canvas = remember { BooleanArray(1) { true } }
    val rim = { if (canvas[0]) Highlight.Default else Highlight.Plain }
    val seeCanvas = Modifier.drawWithContent {
        canvas[0] = drawContext.canvas.nativeCanvas.isHardwareAccelerated
        drawContent()
    }
    LaunchedEffect(dragState, selectedIndex) {
        if (dragState.valueAnimatable.targetValue != selectedIndex.toFloat()) {
            dragState.launch(selectedIndex.toFloat(), scope)
        }
    }
    // The row content of both tab rows: the first commit's NavigationBarContent, handed on as a
    // composable lambda, as compiled code does: the glass row passes it unchanged flags, and a new
    // body (new labels or selection) redraws it.
    val items: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        compose.asComposable(rememberComposableLambda(-1385731555, true, NavigationBarContent(selectedIndex, onTabSelected, tabs)))
    BoxWithConstraints(modifier.then(seeCanvas), contentAlignment = Alignment.CenterStart) {
        val density = LocalDensity.current
        val widthPx = constraints.maxWidth.toFloat()
        val tabWidth = (widthPx - with(density) { 8.dp.toPx() }) / count
        val toValue = { x: Float -> ((x - with(density) { 4.dp.toPx() }) / tabWidth - 0.5f).coerceIn(0f, count - 1f) }
        // A drag moves the indicator by its amount while it stays on the bar (app.ble.connection.jc
        // kind 3 reports it to the state). GUESS: the bar's width is the region.
        dragState.containsPosition = { p -> (p as Offset).x in 0f..widthPx }
        dragState.onDrag = { state, _, amount ->
            (state as DragState).updateValue(state.valueAnimatable.targetValue + (amount as Offset).x / tabWidth)
        }
        val gesture = Modifier.pointerInput(count, tabWidth) {
            val drag = jc(3, dragState, this)
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                dragState.onPointerDown(down)
                pressState.press()
                dragState.updateValue(toValue(down.position.x))
                var last = down
                while (true) {
                    val event = awaitPointerEvent()
                    val change = event.changes.firstOrNull { it.id == down.id } ?: break
                    last = change
                    if (!change.pressed) break
                    drag.invoke(change, change.positionChange())
                    change.consume()
                }
                pressState.release()
                dragState.onPointerUp(last)
            }
        }
        // The two rows are the first commit's compiled bodies: ShadowedBoxContent, the glass row
        // (the drag and tap gesture around it), and ShadowedSurfaceContent, the tabs again, unseen:
        // they draw only into tabsBackdrop, which the indicator shows through its lens. The accent
        // colour of that copy is the bar's own (no first-commit piece tints it).
        // No first-commit piece moves the panel: its offset stays 0.
        val panelOffset = remember { mutableFloatStateOf(0f) }
        val totalWidthState = remember { mutableFloatStateOf(0f) }
        val tabWidthState = remember { mutableFloatStateOf(0f) }
        val surfaceColor = surface.value.toLong()
        Box {
            // GUESS: the rim light's preset (app.style.Highlight STYLE_MEDIUM).
            val glassRow = ShadowedBoxContent(
                density, count, panelOffset, Capsule, true, backdrop, AppHighlight.STYLE_MEDIUM, dragState,
                surfaceColor, pressState, compose.asComposable(items), totalWidthState, tabWidthState
            )
            @Suppress("UNCHECKED_CAST")
            (glassRow as Any as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
        val tintedItems = object : Function3<Any?, Any?, Any?, Any?> {
            override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
                val body: @Composable () -> Unit = {
                    with(receiver as androidx.compose.foundation.layout.RowScope) {
                        Row(
                            Modifier.weight(1f).fillMaxHeight().graphicsLayer(colorFilter = ColorFilter.tint(accent)),
                            verticalAlignment = Alignment.CenterVertically,
                            content = items
                        )
                    }
                }
                @Suppress("UNCHECKED_CAST")
                ((body as Any) as (Composer, Int) -> Unit).invoke(composer as Composer, 1)
                return Unit
            }
        }
        val tintedRow = ShadowedSurfaceContent(tabsBackdrop, panelOffset, backdrop, surfaceColor, pressState, tintedItems, Capsule)
        // Its rim light is the library's default, whose shader needs a hardware canvas; on a
        // software one the copy, which the indicator would not show there, is not drawn. The copy
        // lies over the glass row and its tabs take the touches there, so the drag and tap gesture
        // is around it.
        Box(gesture.drawWithContent { if (canvas[0]) drawContent() }) {
            @Suppress("UNCHECKED_CAST")
            (tintedRow as Any as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
        val surfaceDraw = remember(dragState, isLight) { DeviceScreenLambda(dragState, !isLight, 5) }
        val position = ShadowLambda(dragState, 1)
        val innerShadow = ShadowLambda(dragState, 2)
        Box(
            Modifier
                .padding(horizontal = 4.dp)
                .graphicsLayer { translationX = (position.invoke() as Float) * tabWidth }
                .drawBackdrop(
                    backdrop = remember(backdrop, tabsBackdrop) { CompositeBackdropLayer(backdrop, tabsBackdrop) },
                    shape = { Capsule },
                    effects = { applyPressDistortion(dragState) },
                    highlight = { rim().copy(alpha = dragState.pressProgress) },
                    shadow = { Shadow(alpha = dragState.pressProgress) },
                    innerShadow = { (innerShadow.invoke() as InnerShadow).toLibrary() },
                    layerBlock = { applyAnimatedScale(dragState) },
                    // On a software canvas the tabs' copy is not recorded (the library records layers on
                    // a hardware one): the indicator then tints the tabs it lies over.
                    onDrawBackdrop = { draw -> if (canvas[0]) draw() },
                    // The first commit's surface draw (app.firmware.DeviceScreenLambda's default kind;
                    // its flag picks black, so it is the dark-page flag).
                    onDrawSurface = { surfaceDraw.invoke(this) }
                )
                .height(56.dp)
                .fillMaxWidth(1f / count)
        )
    }
}

@Composable
private fun BlurredBar(
    tabs: List<NavigationItem>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    backdrop: LayerBackdrop,
    isLight: Boolean,
    modifier: Modifier
) {
    val surface = MaterialTheme.colorScheme.surface.copy(alpha = if (isLight) 0.7f else 0.6f)
    val divider = MaterialTheme.colorScheme.outlineVariant
    @Suppress("UNCHECKED_CAST")
    val items = NavigationBarContent(selectedIndex, onTabSelected, tabs) as Any as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit
    Row(
        modifier
            .fillMaxWidth()
            .drawBackdrop(
                backdrop = backdrop,
                shape = { androidx.compose.ui.graphics.RectangleShape },
                effects = {
                    vibrancy()
                    blur(24.dp.toPx())
                },
                highlight = null,
                shadow = null,
                onDrawSurface = {
                    drawRect(surface)
                    drawRect(divider, size = size.copy(height = 1.dp.toPx()))
                }
            )
            .windowInsetsPadding(WindowInsets.navigationBars)
            .height(64.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = items
    )
}

/** The first commit's InnerShadow (ShadowLambda kind 2) as the library's. */
private fun InnerShadow.toLibrary(): com.kyant.backdrop.shadow.InnerShadow =
    com.kyant.backdrop.shadow.InnerShadow(
        radius = radius.dp,
        offset = DpOffset(
            Float.fromBits((offset ushr 32).toInt()).dp,
            Float.fromBits((offset and 0xffffffffL).toInt()).dp
        ),
        color = Color(color.toULong()),
        alpha = alpha
    )

/**
 * A thin rule (app.editor.DragIndicatorLambda kind 3 draws it with its modifier). GUESS: material3's
 * HorizontalDivider.
 */
@Composable
fun Divider(modifier: Modifier) {
    androidx.compose.material3.HorizontalDivider(modifier)
}

/**
 * A float state's value (app.ui.MultiLambda kind 5 adds it to the glass bar's tab middle). GUESS:
 * the state holds a Float.
 */
fun readStateValue(state: androidx.compose.runtime.State<*>): Float = state.value as Float

package app.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.roundToInt
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The editor canvas (the first commit's ElementCanvasKt members, which no file holds): its
// geometry, the gesture states' helpers for SimulationLoop and the canvas composable that
// EditorToolbarContent restarts. The canvas shows the template fitted into the view at
// scalePercent (1 = fitted) with its centre moved by offsetXPercent / offsetYPercent (fractions
// of the view's width and height, 0 = centred), as TemplateEditorUiState's preview canvas
// fields hold them.

/** No gesture is running. */
object Idle : DragState

/** Handles are this big on the screen; a press this close to one takes it. */
val handleSize: Dp = 12.dp
val hitTolerance: Dp = 24.dp

/** The canvas transform as the three states hold it. */
fun toTriple(scale: State<Float>, offsetX: State<Float>, offsetY: State<Float>): CanvasState =
    CanvasState(scale.value, offsetX.value, offsetY.value)

/** The template's own size (its root's, or the canvas size while the root has none). */
fun sizeOf(shape: TemplateEditorElementItem?, originalWidth: Float, originalHeight: Float): Size {
    val width = shape?.width?.takeIf { it > 0 }?.toFloat() ?: originalWidth
    val height = shape?.height?.takeIf { it > 0 }?.toFloat() ?: originalHeight
    return Size(width.coerceAtLeast(1f), height.coerceAtLeast(1f))
}

/** Where the template lies in a view of [viewWidth] x [viewHeight] pixels. */
fun computeBounds(
    viewWidth: Float, viewHeight: Float, canvasWidth: Float, canvasHeight: Float,
    scalePercent: Float, offsetXPercent: Float, offsetYPercent: Float,
): Rect {
    val width = canvasWidth.coerceAtLeast(1f)
    val height = canvasHeight.coerceAtLeast(1f)
    // Fitted with a margin of a twentieth on each side.
    val fit = minOf(viewWidth / width, viewHeight / height) * 0.9f
    val size = Size(width * fit * scalePercent, height * fit * scalePercent)
    val center = Offset(viewWidth / 2f + offsetXPercent * viewWidth, viewHeight / 2f + offsetYPercent * viewHeight)
    // The first commit's PreviewCanvasGeometry (CanvasGeometry) holds the three; its readers take a Rect.
    val geometry = CanvasGeometry(center.packedValue, (center - Offset(size.width / 2f, size.height / 2f)).packedValue, size.packedValue)
    return Rect(Offset(geometry.topLeft), Size(geometry.size))
}

/** A point of the view in template coordinates. */
fun screenToCanvas(position: Offset, bounds: Rect, size: Size): Offset = Offset(
    (position.x - bounds.left) / bounds.width.coerceAtLeast(1f) * size.width,
    (position.y - bounds.top) / bounds.height.coerceAtLeast(1f) * size.height,
)

/** The frame's rectangle on the screen, the template lying in [bounds]. */
fun toModify(frame: PreviewElementFrame, bounds: Rect, size: Size): Rect {
    val scaleX = bounds.width / size.width
    val scaleY = bounds.height / size.height
    // The first commit's PreviewScreenRect (ScreenRect); its readers take a Rect.
    val rect = ScreenRect(
        Offset(bounds.left + frame.absX * scaleX, bounds.top + frame.absY * scaleY).packedValue,
        Size(frame.item.width * scaleX, frame.item.height * scaleY).packedValue,
    )
    return Rect(Offset(rect.topLeft), Size(rect.size))
}

/**
 * The elements from the root down to the one at [path] with their places in the template (the
 * root first; only the root when the path names no element).
 */
fun elementFrames(path: String, root: TemplateEditorElementItem?): List<PreviewElementFrame> {
    if (root == null) return emptyList()
    val frames = arrayListOf(PreviewElementFrame(root, root.x, root.y))
    var node: TemplateEditorElementItem = root
    var x = root.x
    var y = root.y
    for (id in path.splitPath()) {
        node = node.children.firstOrNull { it.id == id } ?: break
        x += node.x
        y += node.y
        frames.add(PreviewElementFrame(node, x, y))
    }
    return frames
}

/** The selected element's resize handles: its four corners. */
fun handleIndices(frame: PreviewElementFrame): List<Int> = if (frame.item.path.isBlank()) emptyList() else listOf(0, 1, 2, 3)

/** A handle's point: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
fun handlePoint(rect: Rect, index: Int): Offset = when (index) {
    0 -> rect.topLeft
    1 -> rect.topRight
    2 -> rect.bottomRight
    else -> rect.bottomLeft
}

fun midpoint(first: Offset, second: Offset): Offset = (first + second) / 2f

fun distance(first: Offset, second: Offset): Float = (first - second).getDistance()

/**
 * The offsets that put the template's centre at [center] in a view of [width] x [height]; the
 * centre stays inside the view.
 */
fun constrainOffset(width: Float, height: Float, center: Offset): Offset = Offset(
    ((center.x - width / 2f) / width).coerceIn(-0.5f, 0.5f),
    ((center.y - height / 2f) / height).coerceIn(-0.5f, 0.5f),
)

/**
 * The transform after a zoom by [factor] about [pivot] (a point of the view of [width] x [height]
 * showing a template of [canvasWidth] x [canvasHeight]), the scale kept between 0.05 and 20 (the
 * pinch's bounds).
 */
fun scaleElement(
    pivot: Long, factor: Float, width: Float, height: Float, canvasWidth: Float, canvasHeight: Float, transform: CanvasState,
): CanvasState {
    val point = Offset(pivot)
    val scale = (transform.scalePercent * factor).coerceIn(0.05f, 20f)
    val center = Offset(width / 2f + transform.offsetXPercent * width, height / 2f + transform.offsetYPercent * height)
    val offset = constrainOffset(width, height, point + (center - point) * (scale / transform.scalePercent))
    return CanvasState(scale, offset.x, offset.y)
}

/** A wheel zoom by [factor] about [position]. */
fun sum(
    position: Offset, factor: Float, width: Float, height: Float, canvasWidth: Float, canvasHeight: Float, transform: CanvasState,
): CanvasState = scaleElement(position.packedValue, factor, width, height, canvasWidth, canvasHeight, transform)

/** A pinch of two pointers starts (the transform and where the template's centre is). */
fun calcDetails(
    pointers: List<PointerInputChange>, width: Float, height: Float, canvasWidth: Float, canvasHeight: Float, transform: CanvasState,
): DragState {
    val first = pointers[0]
    val second = pointers[1]
    val center = Offset(width / 2f + transform.offsetXPercent * width, height / 2f + transform.offsetYPercent * height)
    return TwoFingerTransform(
        distance(first.position, second.position).coerceAtLeast(1f), transform.scalePercent, transform.offsetXPercent,
        transform.offsetYPercent, first.id.value, second.id.value, midpoint(first.position, second.position).packedValue,
        center.packedValue,
    )
}

/**
 * What one pressed pointer starts: a resize when it is on a handle of the selected element
 * ([selectedPath]), a move when it is on that element, otherwise a pan of the canvas.
 */
fun getDetails(
    pointer: PointerInputChange, width: Float, height: Float, canvasWidth: Float, canvasHeight: Float,
    root: TemplateEditorElementItem, selectedPath: String, transform: CanvasState, tolerance: Float,
): DragState {
    val bounds = computeBounds(width, height, canvasWidth, canvasHeight, transform.scalePercent, transform.offsetXPercent, transform.offsetYPercent)
    val size = sizeOf(root, canvasWidth, canvasHeight)
    val selected = elementFrames(selectedPath, root).lastOrNull()?.takeIf { selectedPath.isNotBlank() && it.item.path.isNotBlank() }
    if (selected != null) {
        val rect = toModify(selected, bounds, size)
        val corner = handleIndices(selected)
            .map { CornerHit(it, handlePoint(rect, it).packedValue) }
            .minByOrNull { (Offset(it.center) - pointer.position).getDistance() }
        if (corner != null && (Offset(corner.center) - pointer.position).getDistance() <= tolerance) {
            return ElementResize(pointer.id, selected.item.path, corner.corner, pointer.position - Offset(corner.center))
        }
        if (rect.contains(pointer.position)) {
            return ElementDrag(pointer.id, selected.item.path, selected.item.x, selected.item.y, screenToCanvas(pointer.position, bounds, size))
        }
    }
    val center = Offset(width / 2f + transform.offsetXPercent * width, height / 2f + transform.offsetYPercent * height)
    return SingleFingerDragState(
        pointer.id.value, transform.offsetXPercent, transform.offsetYPercent, (center - pointer.position).packedValue, transform.scalePercent,
    )
}

/** A one-pointer pan: the template's centre follows the pointer; [onPan] takes the new offsets. */
fun panTransform(
    pointer: PointerInputChange, pan: SingleFingerDragState, width: Float, height: Float, onPan: (Float, Float) -> Unit,
): CanvasState {
    val offset = constrainOffset(width, height, pointer.position + Offset(pan.pointerToCanvasCenterOffsetPx))
    onPan(offset.x, offset.y)
    return CanvasState(pan.scalePercent, offset.x, offset.y)
}

/**
 * Animates the canvas transform to [target] (the zoom buttons, ZoomOnSizeAction), cancelling an
 * animation still running ([job]); each step goes to the transform's states and to the editor's
 * state through [onTransform].
 */
fun restartAnimation(
    scope: CoroutineScope, job: MutableState<Job?>, scale: MutableState<Float>, offsetX: MutableState<Float>,
    offsetY: MutableState<Float>, onTransform: MutableState<(Float, Float, Float) -> Unit>, target: CanvasState,
) {
    job.value?.cancel()
    val start = CanvasState(scale.value, offsetX.value, offsetY.value)
    job.value = scope.launch {
        androidx.compose.animation.core.animate(0f, 1f) { fraction, _ ->
            scale.value = start.scalePercent + (target.scalePercent - start.scalePercent) * fraction
            offsetX.value = start.offsetXPercent + (target.offsetXPercent - start.offsetXPercent) * fraction
            offsetY.value = start.offsetYPercent + (target.offsetYPercent - start.offsetYPercent) * fraction
            onTransform.value(scale.value, offsetX.value, offsetY.value)
        }
    }
}

/** Where the template lies in a view of [viewWidth] x [viewHeight] pixels (computeBounds's rectangle). */
fun fitFrame(
    viewWidth: Int, viewHeight: Int, canvasWidth: Float, canvasHeight: Float, scalePercent: Float, offsetXPercent: Float,
    offsetYPercent: Float,
): FrameBounds = computeBounds(
    viewWidth.toFloat(), viewHeight.toFloat(), canvasWidth, canvasHeight, scalePercent, offsetXPercent, offsetYPercent,
).let { FrameBounds(it.left, it.top, it.right, it.bottom) }

/**
 * What ProjectScreen draws over the canvas after its pointer layer, with the root's frame, the
 * root, the template's size and transform and the view's packed size ([drawElementBox], whose
 * restart is app/editor/ScreenContent.java).
 */
fun elementCanvas(
    frame: PreviewElementFrame?, root: TemplateEditorElementItem, canvasWidth: Float, canvasHeight: Float, scalePercent: Float,
    offsetXPercent: Float, offsetYPercent: Float, viewSize: Long, composer: runtime.Composer, changed: Int,
) {
    drawElementBox(frame, root, canvasWidth, canvasHeight, scalePercent, offsetXPercent, offsetYPercent, viewSize, composer.real, changed)
    composer.sync()
}

/**
 * The root's element box over the canvas, restarted by ScreenContent. What the first commit draws
 * in it no file holds (ScreenContent only calls it again): written as drawing nothing.
 */
fun drawElementBox(
    frame: PreviewElementFrame?, root: TemplateEditorElementItem, canvasWidth: Float, canvasHeight: Float, scalePercent: Float,
    offsetXPercent: Float, offsetYPercent: Float, viewSize: Long, composer: Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(-1441529541)
    restart.endRestartGroup()?.updateScope(
        ScreenContent(frame, root, canvasWidth, canvasHeight, scalePercent, offsetXPercent, offsetYPercent, viewSize, changed, 0)
            as (Composer, Int) -> Unit,
    )
}

/**
 * The editor canvas (EditorToolbarContent re-runs it): clipped to [shape], it holds the first
 * commit's canvas body, ProjectScreen: the rendered template ([image]) in the view with the
 * selected element's ancestors outlined and the element itself framed with its resize handles
 * (SelectionOverlayDrawer), and the zoom buttons. Its gestures are the first commit's
 * SimulationLoop (PointerGestureHandler, as CanvasGestureHandler): a tap ([onTap], template coordinates), a drag
 * of the selected element ([onMove]: its path and new position) or of one of its handles
 * ([onResize]: its path, the fixed corner and the dragged one, in template coordinates), a pan
 * ([onPan]) and a pinch or wheel zoom ([onTransform]: scale and offsets); [onGestureEnd] follows
 * a move or resize.
 */
@Suppress("UNCHECKED_CAST")
fun elementCanvas(
    shape: RoundedCornerShape, root: TemplateEditorElementItem, selectedPath: String, canvasWidth: Float, canvasHeight: Float,
    scalePercent: Float, offsetXPercent: Float, offsetYPercent: Float, image: ImageBitmap?,
    onPan: Function2<Float, Float, Unit>, onTransform: Function3<Float, Float, Float, Unit>, onTap: Function2<Float, Float, Unit>,
    onMove: Function3<String, Int, Int, Unit>, onResize: Function5<String, Float, Float, Float, Float, Unit>,
    onGestureEnd: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(-1203474107)
    val body: @Composable () -> Unit = {
        val width = rememberUpdatedState(canvasWidth) as MutableState<Float>
        val height = rememberUpdatedState(canvasHeight) as MutableState<Float>
        val pan = rememberUpdatedState(onPan) as MutableState<(Float, Float) -> Unit>
        val transform = rememberUpdatedState(onTransform) as MutableState<(Float, Float, Float) -> Unit>
        val template = rememberUpdatedState(root) as MutableState<TemplateEditorElementItem>
        val tap = rememberUpdatedState(onTap) as MutableState<(Float, Float) -> Unit>
        val end = rememberUpdatedState(onGestureEnd) as MutableState<() -> Unit>
        val selected = rememberUpdatedState(selectedPath) as MutableState<String>
        val move = rememberUpdatedState(onMove) as MutableState<(String, Int, Int) -> Unit>
        val resize = rememberUpdatedState(onResize) as MutableState<(String, Float, Float, Float, Float) -> Unit>
        val scale = rememberUpdatedState(scalePercent) as MutableState<Float>
        val offsetX = rememberUpdatedState(offsetXPercent) as MutableState<Float>
        val offsetY = rememberUpdatedState(offsetYPercent) as MutableState<Float>
        val zooming = remember { mutableStateOf(false) }
        val job = remember { mutableStateOf<Job?>(null) }
        // The view's size (StateUpdater kind 28 writes it), read by the loading indicator and the
        // zoom buttons.
        val viewSize = remember { mutableStateOf(IntSize.Zero) }
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        // The states under ProjectScreen's name for them, each kept for the canvas's life.
        val states = remember {
            listOf(viewSize, scale, offsetX, offsetY, width, height, pan, transform, template, tap, end, selected, move, resize, zooming, job)
                .map { runtime.MutableState(it as MutableState<Any?>) }
        }
        val bitmap = remember(image) { image?.let { graphics.BitmapResult(it) } }
        val screenDensity = remember(density) { unit.Density(density) }
        Box(modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceContainerHighest)) {
            // The first commit's canvas body: the drawn template, the loading indicator, the
            // pointer layer, the status text and the zoom buttons' panel. GUESS: the status text
            // (the scale, shown while a pinch runs).
            ProjectScreen(
                states[0], root, selectedPath, canvasWidth, canvasHeight, scalePercent, offsetXPercent, offsetYPercent, bitmap,
                screenDensity, states[1], states[2], states[3], states[4], states[5], states[6], states[7], states[8], states[9],
                states[10], states[11], states[12], states[13], zooming.value, states[14], states[15],
                "${(scalePercent * 100).roundToInt()}%", scope,
            ).invoke(runtime.Composer(currentComposer), 0)
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    restart.endRestartGroup()?.updateScope(
        EditorToolbarContent(
            shape, root, selectedPath, canvasWidth, canvasHeight, scalePercent, offsetXPercent, offsetYPercent, image,
            onPan, onTransform, onTap, onMove, onResize, onGestureEnd, modifier, changed,
        ) as (Composer, Int) -> Unit,
    )
}

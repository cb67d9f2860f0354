/*
 * Pointer events are run through a small state machine: each non-scroll event either starts a
 * gesture from Idle, or advances the current DragState (pan, element move, element resize or
 * two-finger zoom), and results leave only through the callback states held in MutableState
 * fields. A local transform copy is kept for the gesture and re-read from the saved scale and
 * offsets whenever the loop is idle. Two flags, changed (a multi-touch step happened) and moved (a
 * finger left an 8 px radius), decide on release whether a tap is reported. Scroll events zoom at
 * once without touching the gesture state. invoke starts the endless run loop on the caller's
 * continuation.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.editor.CanvasState as Transform
import app.editor.ElementDrag as MovingElement
import app.editor.ElementResize as ResizingElement
import app.editor.SingleFingerDragState as Panning
import app.editor.TemplateEditorElementItem as TemplateNode
import app.editor.TwoFingerTransform as Zooming
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * The editor canvas's gesture loop (PointerGestureHandler runs it as its pointer scope's block):
 * taps, element moves and resizes, pans and pinch or wheel zooms, over the canvas size
 * ([speedX] x [speedY]), the template, the selected path ([label]) and the saved transform.
 */
class SimulationLoop(
    private val speedX: MutableState<Float>,
    private val speedY: MutableState<Float>,
    private val gesture: MutableState<(Float, Float) -> Unit>,
    private val pivot: MutableState<(Float, Float, Float) -> Unit>,
    private val template: MutableState<TemplateNode>,
    private val onEnd: MutableState<(Float, Float) -> Unit>,
    private val onCancel: MutableState<() -> Unit>,
    private val label: MutableState<String>,
    private val onMove: MutableState<(String, Int, Int) -> Unit>,
    private val onDraw: MutableState<(String, Float, Float, Float, Float) -> Unit>,
    private val savedScale: MutableState<Float>,
    private val savedOffsetX: MutableState<Float>,
    private val savedOffsetY: MutableState<Float>,
    private val busy: MutableState<Boolean>,
    private val jobRef: MutableState<Job?>
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {

    /** The compiled form's constructor: the sixteenth argument (its continuation) is not kept. */
    constructor(
        speedX: MutableState<Float>, speedY: MutableState<Float>, gesture: MutableState<(Float, Float) -> Unit>,
        pivot: MutableState<(Float, Float, Float) -> Unit>, template: MutableState<TemplateNode>, onEnd: MutableState<(Float, Float) -> Unit>,
        onCancel: MutableState<() -> Unit>, label: MutableState<String>, onMove: MutableState<(String, Int, Int) -> Unit>,
        onDraw: MutableState<(String, Float, Float, Float, Float) -> Unit>, savedScale: MutableState<Float>, savedOffsetX: MutableState<Float>,
        savedOffsetY: MutableState<Float>, busy: MutableState<Boolean>, jobRef: MutableState<Job?>, completion: Continuation<*>?,
    ) : this(speedX, speedY, gesture, pivot, template, onEnd, onCancel, label, onMove, onDraw, savedScale, savedOffsetX, savedOffsetY, busy, jobRef)

    /**
     * Wraps run as a suspending receiver lambda, so invoke can start it with a given scope and
     * continuation.
     */
    private val loop: suspend AwaitPointerEventScope.() -> Unit = { run() }

    /**
     * startCoroutineUninterceptedOrReturn runs the block directly in the caller's continuation,
     * without dispatcher interception, and returns either the result or the suspension marker.
     */
    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? =
        loop.startCoroutineUninterceptedOrReturn(scope, completion)


    /**
     * Never returns normally; it only ends when awaitPointerEvent throws because the surrounding
     * coroutine was cancelled.
     */
    suspend fun AwaitPointerEventScope.run() {
        var transform = toTriple(savedScale, savedOffsetX, savedOffsetY)
        var state: DragState = Idle
        var changed = false
        var moved = false
        var startPosition = Offset.Zero

        while (true) {
            val raw = awaitPointerEvent(PointerEventPass.Main)

            val w = size.width.toFloat()
            val h = size.height.toFloat()
            // While the layout has no area, any gesture in progress is dropped and busy cleared,
            // and the event is left unconsumed.
            if (w <= 0f || h <= 0f) {
                busy.value = false
                state = Idle
                changed = false
                moved = false
                continue
            }

            // Only while idle is the saved transform re-read; during a gesture the local copy,
            // updated on every step, is the source of truth.
            if (state == Idle) transform = toTriple(savedScale, savedOffsetX, savedOffsetY)

            val eventType = raw.type
            val activePointers = raw.changes

            if (eventType == PointerEventType.Scroll) {
                // Mouse wheel zooms around the pointer position
                jobRef.value?.cancel()
                activePointers.firstOrNull()?.let { pointer0 ->
                    val scrollY = pointer0.scrollDelta.y
                    if (scrollY != 0f) {
                        // The factor is 2^(-0.1·scrollY), so scrollY = 1 gives about 0.933 (zoom
                        // out), -1 gives about 1.072, and 10 halves the scale.
                        val zoomed = sum(
                            pointer0.position,
                            2.0.pow((-scrollY * 0.1f).toDouble()).toFloat(),
                            w, h, speedX.value, speedY.value, transform
                        )
                        pivot.value(zoomed.scalePercent, zoomed.offsetXPercent, zoomed.offsetYPercent)
                        // Updating the local copy lets the next wheel step build on this one
                        // before the saved values catch up.
                        transform = zoomed
                    }
                    // Reached whenever the event has at least one change, so a zero-delta scroll
                    // is still consumed.
                    activePointers.forEach { it.consume() }
                }
            } else {
                // Released pointers still appear in changes, so only pressed ones count toward the
                // gesture.
                val pointers = activePointers.filter { it.pressed }
                if (pointers.isEmpty()) {
                    if (state != Idle) {
                        // A release without movement or multi-touch counts as a tap
                        if (!changed && !moved) {
                            val bounds = sizeOf(template.value, speedX.value, speedY.value)
                            val point = screenToCanvas(
                                startPosition,
                                computeBounds(w, h, speedX.value, speedY.value, transform.scalePercent, transform.offsetXPercent, transform.offsetYPercent),
                                bounds
                            )
                            onEnd.value(point.x, point.y)
                        }
                        // A finished element drag or resize that actually moved also fires the
                        // cancel callback.
                        if (moved && (state is MovingElement || state is ResizingElement)) onCancel.value()
                    }
                    busy.value = false
                    state = Idle
                    changed = false
                    moved = false
                } else {
                    // A new gesture cancels any running job and records where the first finger
                    // went down.
                    if (state == Idle) {
                        jobRef.value?.cancel()
                        startPosition = pointers.first().position
                    }
                    // The threshold is checked against whichever pressed pointer is listed first,
                    // and moved stays set until release: from (100,100), (105,106) is about 7.8 px
                    // and not a move, while (106,106) is about 8.5 px and is.
                    if ((pointers.first().position - startPosition).getDistance() > 8f) moved = true
                    when (state) {
                        Idle -> {
                            // With two or more fingers down, a zoom state is built at once, and
                            // changed suppresses the tap on release.
                            if (pointers.size >= 2) {
                                state = calcDetails(pointers, w, h, speedX.value, speedY.value, transform)
                                changed = true
                            } else {
                                // One finger goes to getDetails, which gets the hit tolerance
                                // converted to pixels through the scope's density.
                                state = getDetails(
                                    pointers.first(), w, h, speedX.value, speedY.value, template.value,
                                    label.value, transform, hitTolerance.toPx()
                                )
                            }
                        }
                        is Panning -> {
                            val pl = state as Panning
                            // Panning stores the id as its raw value, so the match compares
                            // id.value, unlike the element states, which compare ids directly.
                            val pt = pointers.firstOrNull { it.id.value == pl.pointerId }
                            when {
                                pointers.size >= 2 -> {
                                    // The pan from the tracked finger is applied before switching,
                                    // so the zoom starts from the current transform.
                                    if (pt != null) transform = panTransform(pt, pl, w, h, gesture.value)
                                    state = calcDetails(pointers, w, h, speedX.value, speedY.value, transform)
                                    changed = true
                                }
                                // A pan only replaces the local transform; the gesture callback is
                                // passed into panTransform.
                                pt != null -> transform = panTransform(pt, pl, w, h, gesture.value)
                                else -> state = Idle
                            }
                        }
                        is MovingElement -> {
                            val pl = state as MovingElement
                            val pt = pointers.firstOrNull { it.id == pl.pointerId }
                            when {
                                pointers.size >= 2 -> { state = calcDetails(pointers, w, h, speedX.value, speedY.value, transform); changed = true }
                                // Elements move only after the 8 px threshold. The canvas-space
                                // delta from the start pointer is added to the element's start
                                // position and rounded: start (40,60), pointer (100,100) →
                                // (112.4,95.6) gives onMove(path, 52, 56).
                                pt != null -> if (moved) {
                                    val bounds = sizeOf(template.value, speedX.value, speedY.value)
                                    val delta = computeBounds(w, h, speedX.value, speedY.value, transform.scalePercent, transform.offsetXPercent, transform.offsetYPercent)
                                    val scaled = screenToCanvas(pt.position, delta, bounds)
                                    val startScaled = pl.startCanvasPointer
                                    val dx = scaled.x - startScaled.x
                                    val dy = scaled.y - startScaled.y
                                    onMove.value(pl.elementPath, (pl.startElementX + dx).roundToInt(), (pl.startElementY + dy).roundToInt())
                                }
                                else -> state = Idle
                            }
                        }
                        is ResizingElement -> {
                            val pl = state as ResizingElement
                            val pt = pointers.firstOrNull { it.id == pl.pointerId }
                            when {
                                pointers.size >= 2 -> { state = calcDetails(pointers, w, h, speedX.value, speedY.value, transform); changed = true }
                                pt != null -> if (moved) {
                                    val node = template.value
                                    val bounds = sizeOf(node, speedX.value, speedY.value)
                                    // The last frame returned for the selected path supplies the
                                    // element's absolute position and size; with none, no resize
                                    // is sent.
                                    val placed = elementFrames(label.value, node).lastOrNull()
                                    if (placed != null) {
                                        val delta = computeBounds(w, h, speedX.value, speedY.value, transform.scalePercent, transform.offsetXPercent, transform.offsetYPercent)
                                        // Subtracting the grab offset keeps the corner from
                                        // jumping to the finger when the handle was pressed
                                        // slightly away from it.
                                        val scaled = screenToCanvas(pt.position - pl.pointerToCornerOffsetPx, delta, bounds)
                                        val left = placed.absX.toFloat()
                                        val top = placed.absY.toFloat()
                                        val right = placed.item.width + left
                                        val bottom = placed.item.height + top
                                        // The corner opposite to the dragged handle stays fixed
                                        val anchor = when (pl.corner) {
                                            0 -> Offset(right, bottom)
                                            1 -> Offset(left, bottom)
                                            2 -> Offset(left, top)
                                            else -> Offset(right, top)
                                        }
                                        // The callback gets both the fixed corner and the dragged
                                        // point in canvas coordinates.
                                        onDraw.value(pl.elementPath, anchor.x, anchor.y, scaled.x, scaled.y)
                                    }
                                }
                                else -> state = Idle
                            }
                        }
                        is Zooming -> {
                            val pl = state as Zooming
                            // The zoom state keeps both finger ids as raw values and needs both
                            // still pressed to continue.
                            val p1 = pointers.firstOrNull { it.id.value == pl.firstPointerId }
                            val p2 = pointers.firstOrNull { it.id.value == pl.secondPointerId }
                            if (p1 != null && p2 != null) {
                                val center = midpoint(p1.position, p2.position)
                                val startScale = pl.startCanvasScalePercent
                                // Scale follows the ratio of finger distances times the start
                                // scale, clamped to 0.05–20: start distance 200 px, now 300 px,
                                // start scale 1.5 gives 2.25.
                                val scale = (distance(p1.position, p2.position) / pl.dragStartDistancePx * startScale).coerceIn(0.05f, 20f)
                                // The start vector from pinch point to canvas center is stretched
                                // by the scale ratio and placed at the current midpoint, so the
                                // canvas follows and scales around the fingers; constrainOffset
                                // then limits it against the view size.
                                val offset = constrainOffset(
                                    w, h,
                                    center + (Offset(pl.startCanvasCenterPx) - Offset(pl.dragScaleStartCoordinatePx)) * (scale / startScale)
                                )
                                pivot.value(scale, offset.x, offset.y)
                                transform = Transform(scale, offset.x, offset.y)
                                changed = true
                            } else if (pointers.size >= 2) {
                                state = calcDetails(pointers, w, h, speedX.value, speedY.value, transform)
                                changed = true
                            } else {
                                // Down to one finger, single-finger detection restarts, and
                                // changed keeps the eventual release from counting as a tap.
                                state = getDetails(
                                    pointers.first(), w, h, speedX.value, speedY.value, template.value,
                                    label.value, transform, hitTolerance.toPx()
                                )
                                changed = true
                            }
                        }
                    }
                    // Busy is true only while a zoom is in progress.
                    busy.value = state is Zooming
                    // Every change is consumed, including released pointers in the same event, but
                    // only while a finger remains pressed.
                    activePointers.forEach { it.consume() }
                }
            }
        }
    }
}

// Internal library members this file reaches (public on the JVM): compose-animation's
// VectorizedFloatAnimationSpec(Animations), FlingCalculator, ArcSpline.Arc and AnimationVector
// size/get; compose-ui's PointerInputEvent, InternalPointerEvent, PositionCalculator and the full
// PointerInputChange constructor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.wrap

import android.content.SharedPreferences
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.emoji2.text.DefaultEmojiCompatConfig
import app.runtime.SnapshotFlowManagerImpl
import androidx.compose.foundation.lazy.layout.IntervalList
import app.action.StateHolder
import com.google.zxing.common.BitMatrix
import androidx.collection.LongSparseArray as LongMap
import com.google.zxing.NotFoundException
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import app.grid.KeyedPair
import app.input.ClaimedSlot
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PositionCalculator
import androidx.emoji2.text.EmojiCompat
import app.math.GaloisField
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import app.render2.BooleanState
import app.runtime.ChannelEntry
import androidx.compose.runtime.mutableStateOf
import app.runtime.Invalidation
import androidx.compose.runtime.State
import app.runtime.SnapshotStore
import com.google.zxing.ResultPoint
import com.google.zxing.qrcode.detector.AlignmentPattern
import com.google.zxing.qrcode.detector.Detector
import androidx.compose.animation.FlingCalculator
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.ArcSpline
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.Density
import com.google.zxing.common.detector.MathUtils
import androidx.core.view.SoftwareKeyboardControllerCompat
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReadWriteLock
import kotlin.math.abs
import kotlinx.coroutines.channels.Channel
import qbsg.top.MainApp
import android.view.ViewConfiguration

// Multipurpose holder: the kind tag decides what the stored value is and which members apply to it.
class TaggedHolder(
    val kind: Int,
    var value: Any?
) : FloatDecayAnimationSpec, VectorizedFiniteAnimationSpec<AnimationVector> {
    /**
     * Builds Compose pointer changes from a raw pointer batch, using the LongSparseArray of
     * ClaimedSlot in value as per-pointer memory that persists from one batch to the next.
     */
    @Suppress("UNCHECKED_CAST")
    fun remapItems(batch: PointerInputEvent, converter: PositionCalculator): InternalPointerEvent {
        // The same map is read and then updated inside the loop, so each pointer's previous data
        // comes from the last batch in which it was down.
        val slots = value as LongMap<ClaimedSlot>
        val items = batch.pointers
        // Sized to the batch, since exactly one change is put per sample.
        val result = LongMap<PointerInputChange>(items.size)
        for (sample in items) {
            val id = sample.id.value
            // Keys are kept sorted so the search is binary, and a negative index means the pointer
            // id has no slot; removed entries read as absent (LongSparseArray.get does both).
            val previous = slots.get(id)
            val previousUptime = previous?.uptime ?: sample.uptime
            // The stored position is in screen space and is turned into local coordinates through
            // converter at the time of this batch.
            val previousPosition = if (previous != null) converter.screenToLocal(previous.screenPosition) else sample.position
            val previousDown = previous?.down ?: false
            // A pointer seen for the first time reports its own uptime and position as the
            // previous ones, with previous down false. (Compose 1.11's change has no buttons or
            // classification to pass on.)
            result.put(id, PointerInputChange(sample.id, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, false, sample.type, sample.historical, sample.scrollDelta, sample.scaleGestureFactor, sample.panGestureOffset, sample.originalEventPosition))
            // keep the slot only while the pointer stays down
            if (sample.down) slots.put(id, ClaimedSlot(sample.uptime, sample.positionOnScreen, sample.down)) else slots.remove(id)
        }
        // The event keeps the original batch next to the map of changes keyed by pointer id.
        return InternalPointerEvent(result, batch)
    }
    /**
     * Needs a SharedPreferences in value, as the MainApp constructor sets. apply() updates the
     * in-memory copy at once and writes to disk in the background.
     */
    fun saveBoolean(key: String?, flag: Boolean) {
        (value as SharedPreferences).edit().putBoolean(key, flag).apply()
    }
    /**
     * Same contract as saveBoolean, for a string value.
     */
    fun saveString(key: String?, value: String) {
        (this.value as SharedPreferences).edit().putString(key, value).apply()
    }
    /**
     * Rotates the cursor transform by the scale argument about a pivot packed as two float bit
     * patterns, x in the high 32 bits and y in the low 32. Translating to the pivot, rotating and
     * translating back leaves the pivot fixed: with pivot (10, 20) the point (10, 20) maps to
     * itself.
     */
    fun applyScaleAbout(scale: Float, pivot: Long) {
        val transform = (value as StateHolder).getCursor()
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xffffffffL).toInt())
        transform.translate(x, y)
        transform.rotate(scale)
        transform.translate(-x, -y)
    }
    /**
     * Runs action inside a read-only snapshot whose read observer is supplied by the manager in
     * value. A null value means the manager was disposed, and the call throws. When value is a
     * single-channel Invalidation that already serves a different channel, it is first promoted to
     * a SnapshotStore holding every existing subscription.
     */
    fun runWithChannel(channel: Channel<*>?, action: () -> Any?): Any? {
        if (this.value == null) {
            throw IllegalStateException("Called runAndWatch on a manager that has been disposed of")
        }
        val node = value as SnapshotFlowManagerImpl?
        if (node is Invalidation) {
            val invalidation = node
            val current = invalidation.channel
            // No promotion is needed when no channel is bound yet or the same channel is requested
            // again.
            if (current == null || current == channel) {
            } else {
                val store = SnapshotStore()
                val subscribed = invalidation.channel
                if (subscribed == null) {
                    throw IllegalStateException("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscriptions = invalidation.subscriptions
                val entries = store.entries
                // With no subscription set, the lone subscription field holds the only entry to
                // carry over.
                if (subscriptions == null) {
                    entries.add(ChannelEntry(subscribed, invalidation.subscription!!))
                } else {
                    val elements = subscriptions.elements
                    val metadata = subscriptions.metadata
                    val lastGroup = metadata.size - 2
                    // walk the occupied slots of the set, eight per metadata word
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A word is skipped when each of its eight bytes has the top bit set
                            // and the low bit clear; otherwise at least one slot in it may be
                            // occupied.
                            if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // the last group holds 7 slots, the others 8
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A control byte below 128, top bit clear, marks an occupied
                                    // slot.
                                    if ((word and 0xffL) < 128L) {
                                        // The element index is group times eight plus slot, so
                                        // group 1, slot 2 reads element 10.
                                        entries.add(ChannelEntry(subscribed, elements[(group shl 3) + slot]))
                                    }
                                    // Shifting by a byte moves the next slot's control byte into
                                    // the low eight bits.
                                    word = word shr 8
                                }
                                // A group scanned with fewer than eight slots is the last one, so
                                // the walk stops.
                                if (slotCount != 8) break
                            }
                            if (group == lastGroup) break
                            ++group
                        }
                    }
                }
                // The entries are copied before the old manager is released, and value is replaced
                // last, so later calls go to the multi-channel store.
                store.reset()
                invalidation.release()
                this.value = store
            }
        }
        val manager = (value as SnapshotFlowManagerImpl?)!!
        // The observer is opened for this channel before the snapshot is taken, so reads made
        // during action are attributed to it.
        val observer = manager.openStream(channel)
        @Suppress("UNCHECKED_CAST")
        val change = Snapshot.takeSnapshot(observer as ((Any) -> Unit)?)
        manager.collectEvents(channel)
        // The inner finally restores the previous current snapshot even if action throws, and the
        // outer finally then disposes the snapshot. manager.reset runs only after a normal return.
        val result = try {
            val previous = change.makeCurrent()
            try {
                action.invoke()
            } finally {
                change.restoreCurrent(previous)
            }
        } finally {
            change.dispose()
        }
        manager.reset()
        return result
    }
    /**
     * Scales by sx and sy about the packed pivot. With pivot x 10 and sx 2, a point at x 15 maps
     * to 10 + 2 × 5 = 20.
     */
    fun applyTransformAbout(sx: Float, sy: Float, pivot: Long) {
        val transform = (value as StateHolder).getCursor()
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xffffffffL).toInt())
        transform.translate(x, y)
        transform.scale(sx, sy)
        transform.translate(-x, -y)
    }
    @Suppress("UNCHECKED_CAST")
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // The vectorized overrides all delegate to the VectorizedFloatAnimationSpec that the kind
        // 24 constructor stores in value.
        return (value as VectorizedFloatAnimationSpec<AnimationVector>).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }
    @Suppress("UNCHECKED_CAST")
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (value as VectorizedFloatAnimationSpec<AnimationVector>).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }
    @Suppress("UNCHECKED_CAST")
    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (value as VectorizedFloatAnimationSpec<AnimationVector>).getEndVelocity(initialValue, targetValue, initialVelocity)
    }
    /**
     * Needs the Region of kind 7 in value; its bounds are replaced by the rectangle.
     */
    fun setRegionBounds(bounds: IntRect) {
        (value as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
    /**
     * Always finite, so callers may ask for a duration.
     */
    override val isInfinite: Boolean
        get() = false
    @Suppress("UNCHECKED_CAST")
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return (value as VectorizedFloatAnimationSpec<AnimationVector>).getDurationNanos(initialValue, targetValue, initialVelocity)
    }
    /**
     * Shows the soft keyboard for the view in value, or does nothing when value is null.
     */
    fun focusInputView() {
        val view = value as View?
        if (view != null) {
            // A text-editor view, or one in edit mode, takes focus itself; any other view defers
            // to whatever is focused in its window.
            var target: View? = if (view.isInEditMode || view.onCheckIsTextEditor()) view.apply { requestFocus() } else view.rootView.findFocus()
            // With nothing focused, the window's content view is used as the target.
            if (target == null) target = view.rootView.findViewById<View>(android.R.id.content)
            // The request runs only when the target's window has focus, and it is posted so it
            // runs after work already queued on the view. The "input_method" string is the input
            // method system service name.
            if (target != null && target.hasWindowFocus()) target.post { (target.context.getSystemService("input_method") as InputMethodManager).showSoftInput(target, 0) }
        }
    }
    // Walks a Bresenham line and measures up to the second color transition.
    fun findLineEdge(x0: Int, y0: Int, x1: Int, y1: Int): Float {
        val image = value as BitMatrix
        // For steep lines the axes are swapped, so the loop always steps along the longer axis and
        // y moves by at most one per step.
        val steep = abs(y1 - y0) > abs(x1 - x0)
        val fromX: Int
        val fromY: Int
        val toX: Int
        val toY: Int
        if (steep) {
            fromX = y0
            fromY = x0
            toX = y1
            toY = x1
        } else {
            fromX = x0
            fromY = y0
            toX = x1
            toY = y1
        }
        val dx = abs(toX - fromX)
        val dy = abs(toY - fromY)
        // Starting the error at minus half of dx centres the y steps along the run.
        var error = -dx / 2
        val ystep = if (fromY < toY) 1 else -1
        val xstep = if (fromX < toX) 1 else -1
        // One step past the end, so the end pixel is visited too.
        val xLimit = toX + xstep
        var y = fromY
        var state = 0
        var x = fromX
        while (x != xLimit) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y
            // State 0 waits for the first unset pixel, state 1 for the next set pixel, and state 2
            // for the next unset pixel. For pixels set, set, unset, unset, set, unset, it returns
            // a distance of 5 at the sixth pixel.
            if ((state == 1) == image.get(realX, realY)) {
                if (state == 2) {
                    // The distance is taken in loop coordinates, which the axis swap does not
                    // change.
                    return MathUtils.distance(x, y, fromX, fromY)
                }
                state++
            }
            error += dy
            if (error > 0) {
                // Reaching the target row ends the walk, even if x has not reached its end.
                if (y == toY) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }

        // Found black-white-black; give the last point as the matching black point
        if (state == 2) {
            // Ending in state 2 means the run reached the end still inside the last set stretch,
            // so the end point stands in for its edge.
            return MathUtils.distance(xLimit, toY, fromX, fromY)
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN
    }
    /**
     * Here dx and dy are the far end point, not offsets. The method measures a run from (x, y)
     * toward that end point, and a second run toward its mirror image through (x, y), shrunk to
     * stay inside the matrix.
     */
    fun computeBlockedDistance(x: Int, y: Int, dx: Int, dy: Int): Float {
        val image = value as BitMatrix
        val firstSize = findLineEdge(x, y, dx, dy)
        // Scale dx/dy down to fit inside matrix width and height, respectively
        var xjump = x - (dx - x)
        val scaleX: Float
        if (xjump < 0) {
            // For example, x 10 with dx 30 mirrors to -10, giving a scale of 10/20 = 0.5 and a
            // clamped x of 0.
            scaleX = x.toFloat() / (x - xjump)
            xjump = 0
        } else if (xjump >= image.width) {
            scaleX = ((image.width - 1) - x).toFloat() / (xjump - x)
            xjump = image.width - 1
        } else {
            scaleX = 1.0f
        }
        // The mirrored y uses the x scale so the direction is kept. With y 5, dy 15 and scaleX 0.5
        // this gives 5 - 10 × 0.5 = 0.
        var yjump = (y - (dy - y) * scaleX).toInt()
        val scaleY: Float
        if (yjump < 0) {
            scaleY = y.toFloat() / (y - yjump)
            yjump = 0
        } else if (yjump >= image.height) {
            scaleY = ((image.height - 1) - y).toFloat() / (yjump - y)
            yjump = image.height - 1
        } else {
            scaleY = 1.0f
        }
        // The x end is rescaled by scaleY so both components shrink together when y is the one
        // clamped.
        val xjump2 = (x + scaleY * (xjump - x)).toInt()
        val secondSize = findLineEdge(x, y, xjump2, yjump)

        // Middle pixel is double-counted this way; subtract 1
        return firstSize + secondSize - 1.0f
    }
    /**
     * Moves the cursor transform of the StateHolder in value.
     */
    fun translateMatrix(dx: Float, dy: Float) {
        (value as StateHolder).getCursor().translate(dx, dy)
    }
    /**
     * The FlingCalculator in value gives the fling duration in milliseconds; multiplying by one
     * million gives nanoseconds.
     */
    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long {
        return (value as FlingCalculator).flingDuration(initialVelocity) * 1000000L
    }
    /**
     * A zero threshold means the decay never stops early on low velocity.
     */
    override val absVelocityThreshold: Float
        get() = 0.0f
    /**
     * The distance is applied with the sign of the velocity. With initialValue 100, velocity -500
     * and distance 80, the target is 20.
     */
    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        val estimator = value as FlingCalculator
        val distance = estimator.flingDistance(initialVelocity)
        return Math.signum(initialVelocity) * distance + initialValue
    }
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        // Integer division drops the sub-millisecond part, so 2,999,999 ns reads as 2 ms.
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as FlingCalculator).flingInfo(initialVelocity)
        // A zero duration counts as already finished, so position gives the full distance.
        return info.position(playTimeMillis) + initialValue
    }
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as FlingCalculator).flingInfo(initialVelocity)
        // velocity turns distance per millisecond into distance per second.
        return info.velocity(playTimeMillis)
    }
    /**
     * A flags value of 0 cuts the rectangle out of the clip; any other value intersects the clip
     * with it.
     */
    fun addArc(left: Float, top: Float, right: Float, bottom: Float, flags: Int) {
        (value as StateHolder).getCursor().clipRect(left, top, right, bottom, if (flags == 0) ClipOp.Difference else ClipOp.Intersect)
    }
    /**
     * Shrinks the packed size held by the holder (width in the high 32 bits, height in the low) by
     * the insets, then moves the origin to left, top. For a size of 100 × 50 with left 10 and
     * right 5, the new width is 85.
     */
    fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = value as StateHolder
        val transform = holder.getCursor()
        val width = Float.fromBits((holder.getDuration() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((holder.getDuration() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // NaN fails the comparison as well, so any size that is negative or not a number throws
        // before anything is stored.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f && Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        holder.setDuration(packed)
        // The translate happens only after the new size has been validated and stored.
        transform.translate(left, top)
    }
    fun getCallback(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }
    fun findByIndex(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }
    fun addExtraData(index: Int, callback: AccessibilityNodeInfoCompat?, key: String?, extras: Bundle?) {
    }
    /**
     * Returns a state that reads true once emoji loading has succeeded. If loading is already
     * complete, it returns a fixed true state with no callback.
     */
    fun listenForResult(): State<*> {
        val dispatcher = EmojiCompat.get()
        if (dispatcher.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) return BooleanState(true)
        val state = mutableStateOf(false)
        // The callback compose-ui registers: a load turns the state true, and the holder's value
        // keeps the outcome for later calls.
        val holder = object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                state.value = true
                value = BooleanState(true)
            }

            override fun onFailed(throwable: Throwable?) {
                // On failure only the holder's value records the outcome; the returned state stays
                // false.
                value = BooleanState(false)
            }
        }
        // EmojiCompat reads its state again under its write lock: a state of 1 or 2 is delivered
        // through its handler; otherwise the holder waits among its listeners.
        dispatcher.registerInitCallback(holder)
        return state
    }
    /**
     * Does nothing when value is null; otherwise asks the input method service to hide the
     * keyboard for the view's window.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            val imm = view.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Both the argument and the result pack a velocity as x float bits in the high 32 bits and y
     * in the low 32, and the argument is passed to calculateVelocity as its maximum velocity.
     */
    fun clampVelocity(velocity: Long): Long {
        val surface = value as VelocityTracker
        // VelocityTracker.calculateVelocity checks both components (IllegalArgumentException
        // otherwise) and limits each axis separately by its own tracker.
        val result = surface.calculateVelocity(Velocity(Float.fromBits((velocity shr 32).toInt()), Float.fromBits(velocity.toInt())))
        return (result.x.toRawBits().toLong() shl 32) or (result.y.toRawBits().toLong() and 0xffffffffL)
    }
    /**
     * Kind 21 gives one spring per component index, kind 22 the same spring for every index, and
     * any other kind returns value as is, ignoring index.
     */
    @Suppress("UNCHECKED_CAST")
    fun getChild(index: Int): FloatAnimationSpec? {
        return when (this.kind) {
            21 -> (value as Array<FloatSpringSpec>)[index]
            22 -> value as FloatSpringSpec
            else -> value as FloatAnimationSpec?
        }
    }
    /**
     * True only when index lies inside the interval list and that interval's span function reports
     * a full line for the item.
     */
    fun isItemVisible(index: Int): Boolean {
        if (index >= 0) {
            val map = value as IntervalList<*>
            if (index < map.size) {
                val slot = map.get(index)
                val entry = slot.value
                @Suppress("UNCHECKED_CAST")
                val itemList = (entry as KeyedPair).type as ((Int) -> Any?)?
                val offset = index - slot.startIndex
                // A missing span function yields null here, so the item is not treated as full
                // line.
                if ((itemList?.invoke(offset) == StaggeredGridItemSpan.FullLine)) {
                    return true
                }
            }
        }
        return false
    }
    fun performCommand(code: Int, arg: Int, extras: Bundle?): Boolean {
        return false
    }
    fun release() {
    }
    /**
     * Reed-Solomon decoding of received in place with eccCount check symbols over the field in
     * value: ZXing's ReedSolomonDecoder on the same field (primitive, size, generator base) does
     * the work. Returns the number of symbols corrected; a word with more errors than can be
     * corrected throws ReedSolomonException.
     */
    @Throws(ReedSolomonException::class)
    fun decodeReedSolomon(eccCount: Int, received: IntArray): Int {
        // Needs a GaloisField in value; its primitive, size and generator base set up the ZXing
        // field.
        val field = value as GaloisField
        return ReedSolomonDecoder(GenericGF(field.primitive, field.size, field.generatorBase)).decodeWithECCount(received, eccCount)
    }
    /**
     * The alignment pattern near centerX, centerY in the image in value: ZXing's QR Detector
     * searches the window of centerX and centerY plus or minus ratio * moduleSize, clamped to the
     * image, and falls back to the first candidate found (findAlignmentInRegion, reached through a
     * subclass as it is protected). A window narrower or shorter than three modules, or one with
     * no candidate, throws NotFoundException.
     */
    @Throws(NotFoundException::class)
    fun findFinderPattern(moduleSize: Float, ratio: Float, centerX: Int, centerY: Int): AlignmentPattern {
        val matrix = value as BitMatrix
        val detector = object : Detector(matrix) {
            fun find(): AlignmentPattern = findAlignmentInRegion(moduleSize, centerX, centerY, ratio)
        }
        return detector.find()
    }
    /**
     * Measures from a to b and from b to a, then divides by 7, or by 14 when both runs are
     * averaged. For runs of 70 and 56 the result is 126/14 = 9.
     */
    fun estimateDistance(a: ResultPoint, b: ResultPoint): Float {
        val fromX = a.x.toInt()
        val fromY = a.y.toInt()
        val toX = b.x.toInt()
        val toY = b.y.toInt()
        val first = computeBlockedDistance(fromX, fromY, toX, toY)
        val second = computeBlockedDistance(b.x.toInt(), toY, a.x.toInt(), fromY)
        return when {
            // When one direction finds no pattern, the other is used alone; if both are NaN, the
            // result stays NaN.
            first.isNaN() -> second / 7.0f
            second.isNaN() -> first / 7.0f
            else -> (first + second) / (7.0f * 2)
        }
    }
    /**
     * The flag is not stored; value starts null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null) {
    }

    /**
     * Picks the object value holds from the kind number alone.
     */
    constructor(kind: Int) : this(kind, null) {
        // Each kind number gets its own value type; kinds not listed get a single-channel snapshot
        // flow manager (GUESS: runWithChannel's manager, which starts single).
        this.value = when (kind) {
            5 -> mutableStateOf(false)
            7 -> Region()
            12 -> CopyOnWriteArrayList<Any?>().also { HashMap<Any?, Any?>() }
            15 -> {
                // androidx.core's node provider picks its API 26 or API 19 platform provider itself.
                AccessibilityNodeProviderCompat()
            }

            // From API 28 the newer helper is used to look up the font provider.
            16 -> if (Build.VERSION.SDK_INT >= 28) DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() else DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19()
            27 -> LongMap<Any?>()
            29 -> VelocityTracker()
            else -> Invalidation()
        }
    }
    /**
     * The start and end arguments become FloatSpringSpec's damping ratio and stiffness, with a
     * visibility threshold of 0.01.
     */
    constructor(start: Float, end: Float) : this(22, FloatSpringSpec(start, end, 0.01f))
    /**
     * Kind 21 holds one spring per component of path, each using that component as its visibility
     * threshold.
     */
    constructor(path: AnimationVector, start: Float, end: Float) : this(21, null) {
        val count = path.size
        this.value = Array(count) { FloatSpringSpec(start, end, path.get(it)) }
    }
    /**
     * Kind 24 wraps a kind 21 or kind 22 holder in a vectorized spec that asks getChild for each
     * component. With a two-component path, index 0 and index 1 get separate springs; without a
     * path, every index shares one spring.
     */
    constructor(start: Float, end: Float, path: AnimationVector?) : this(24, null) {
        val inner = if (path != null) TaggedHolder(path, start, end) else TaggedHolder(start, end)
        this.value = VectorizedFloatAnimationSpec<AnimationVector>(object : Animations {
            override fun get(index: Int): FloatAnimationSpec = inner.getChild(index)!!
        })
    }
    /**
     * From API 30 kind 14 wraps androidx.core's SoftwareKeyboardControllerCompat; below that it wraps a kind 13 holder of the view.
     */
    constructor(view: View) : this(14, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val wrapper = SoftwareKeyboardControllerCompat(view)
            this.value = wrapper
        } else {
            // Below API 30 the view is kept in a kind 13 holder instead.
            this.value = TaggedHolder(13, view)
        }
    }
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    constructor(app: MainApp) : this(18, app.getSharedPreferences("app_settings", 0))
    /**
     * Uses the platform scroll friction and the given density for the fling calculator that kinds
     * 19 and the decay methods rely on.
     */
    constructor(density: Density) : this(19, FlingCalculator(ViewConfiguration.getScrollFriction(), density))
    /**
     * Kind 20 stores one array of arcs for each span between consecutive times. The indices array
     * picks a mode for each span.
     */
    constructor(indices: IntArray, times: FloatArray, points: Array<FloatArray>) : this(20, null) {
        val count = times.size - 1
        val segments = arrayOfNulls<Array<ArcSpline.Arc>>(count)
        // arcMode carries over from one span to the next, so a code of 3 flips relative to the
        // previous span: indices 1, 3, 3 give types 1, 2, 1.
        var arcMode = 1
        var segmentType = 1
        var index = 0
        while (index < count) {
            val kind = indices[index]
            when (kind) {
                0 -> {
                    // Code 0 changes the segment type but leaves arcMode for a later code 3.
                    segmentType = 3
                }

                1 -> {
                    arcMode = 1
                    segmentType = arcMode
                }

                2 -> {
                    arcMode = 2
                    segmentType = arcMode
                }

                3 -> {
                    // alternate between the two arc directions
                    arcMode = if (arcMode == 1) 2 else 1
                    segmentType = arcMode
                }

                4 -> {
                    segmentType = 4
                }

                5 -> {
                    segmentType = 5
                }

                else -> {
                }
            }
            val from = points[index]
            val to = points[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            val pairCount = from.size / 2 + from.size % 2
            segments[index] = Array(pairCount) { pair ->
                val offset = 2 * pair
                // Each arc covers one pair of coordinates, from this span's start point to its end
                // point.
                ArcSpline.Arc(segmentType, startTime, endTime, from[offset], from[offset + 1], to[offset], to[offset + 1])
            }
            index++
        }
        this.value = segments
    }
}

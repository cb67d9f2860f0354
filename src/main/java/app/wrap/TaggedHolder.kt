package app.wrap

import android.content.SharedPreferences
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.k0_2
import androidx.lifecycle.z_2
import app.action.EffectNode
import app.action.KeyIndexMap
import app.action.StateHolder
import app.action.TypedHolder
import app.bits.BitMatrix
import app.canvas.Preconditions
import app.check.Assertions
import app.collection.LongMap
import app.collection.Tombstone
import app.decode.NotFoundException
import app.fetch.Repository
import app.functions.Action
import app.grid.ItemState
import app.grid.KeyedPair
import app.input.ClaimedSlot
import app.input.PointerEvent
import app.input.RawSample
import app.input.SampleBatch
import app.json.JsonDispatcher
import app.json.JsonTask
import app.layout.RequestUtils
import app.lookup.LongKeys
import app.math.GaloisField
import app.math.ReedSolomonException
import app.panel.LegacyHolder
import app.panel.ModernHolder
import app.panel.PanelCallback
import app.render2.BooleanState
import app.render2.ResourceHolder
import app.runtime.ChannelEntry
import app.runtime.ComposerUtils
import app.runtime.ErrorChecks
import app.runtime.Invalidation
import app.runtime.ReadableState
import app.runtime.SnapshotStore
import app.scan.Detection
import app.scan.FinderScanner
import app.scan.Point
import app.scroll.ScrollEstimator
import app.snapshot.ChangeSet
import app.snapshot.SnapshotSystem
import app.tracking.RenderSurface
import app.ui2.AnimationPath
import app.ui2.AnimationSpec
import app.ui2.CurveSegment
import app.ui2.Curves
import app.ui2.DecayAnimation
import app.ui2.FlingMotion
import app.ui2.FlingSegment
import app.units.Bounds
import app.units.Density
import app.units.ViewportMetrics
import app.util.Distances
import app.vectors.VectorPacking
import app.views.ViewWrapper
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReadWriteLock
import kotlin.math.abs
import kotlinx.coroutines.channels.Channel
import qbsg.top.MainApp
import ui.widgets.FlingConstants
import ui.widgets.FrictionDefaults
import ui.widgets.SplineMath

// Multipurpose holder: the kind tag decides what the stored value is and which members apply to it.
class TaggedHolder(
    val kind: Int,
    var value: Any?
) : DecayAnimation, AnimationSpec {
    @Suppress("UNCHECKED_CAST")
    fun remapItems(batch: TypedHolder, converter: RequestUtils): SampleBatch {
        val slots = value as LongMap<ClaimedSlot>
        val items = batch.first as List<RawSample>
        val result = LongMap<PointerEvent>(items.size)
        for (sample in items) {
            val id = sample.id
            // Keys are kept sorted so the search is binary, and a negative index means the pointer
            // id has no slot.
            val index = LongKeys.search(slots.keys, slots.size, id)
            var found: Any? = if (index >= 0) slots.values[index] else Tombstone.value
            // removed entries read as absent
            if (found === Tombstone.value) found = null
            val previous = found as ClaimedSlot?
            val previousUptime = previous?.uptime ?: sample.uptime
            // The stored slot keeps the screen position, which goes through the converter before
            // use as the previous position.
            val previousPosition = if (previous != null) converter.convertDuration(previous.screenPosition) else sample.position
            val previousDown = previous?.down ?: false
            // A pointer seen for the first time reports its own uptime and position as the
            // previous ones, with previous down false.
            result.put(id, PointerEvent(id, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, sample.historical, sample.scrollDelta, sample.originalPosition, sample.buttons, sample.classification))
            // keep the slot only while the pointer stays down
            if (sample.down) slots.put(id, ClaimedSlot(sample.uptime, sample.screenPosition, sample.down)) else slots.remove(id)
        }
        return SampleBatch(result, batch)
    }
    /**
     * apply() stores the change in memory at once and writes it to disk in the background.
     */
    fun saveBoolean(key: String?, flag: Boolean) {
        (value as SharedPreferences).edit().putBoolean(key, flag).apply()
    }
    fun saveString(key: String?, value: String) {
        (this.value as SharedPreferences).edit().putString(key, value).apply()
    }
    /**
     * The pivot holds x in the high 32 bits and y in the low 32 bits as float bits. Translating to
     * it and back makes the operation act about that point.
     */
    fun applyScaleAbout(scale: Float, pivot: Long) {
        val transform = (value as StateHolder).getCursor()
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xffffffffL).toInt())
        transform.translate(x, y)
        transform.rotate(scale)
        transform.translate(-x, -y)
    }
    fun runWithChannel(channel: Channel<*>?, action: Action): Any? {
        if (this.value == null) {
            ErrorChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val node = value as EffectNode?
        if (node is Invalidation) {
            val invalidation = node
            val current = invalidation.channel
            // A manager with no channel yet, or one already watching this channel, is used as it
            // is; only a second, different channel promotes it to a SnapshotStore.
            if (current == null || current == channel) {
            } else {
                val store = SnapshotStore()
                val subscribed = invalidation.channel
                if (subscribed == null) {
                    ErrorChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscriptions = invalidation.subscriptions
                val entries = store.entries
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
                            // Skips any group in which every metadata byte has its high bit set
                            // and its low bit clear, so only groups that may hold an occupied slot
                            // are walked.
                            if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // the last group holds 7 slots, the others 8
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        // An occupied slot has a metadata byte below 128, and its
                                        // element sits at index group * 8 + slot.
                                        entries.add(ChannelEntry(subscribed, elements[(group shl 3) + slot]))
                                    }
                                    word = word shr 8
                                }
                                // A group shorter than 8 is only ever the last one, so the walk
                                // ends there.
                                if (slotCount != 8) break
                            }
                            if (group == lastGroup) break
                            ++group
                        }
                    }
                }
                // The store takes over every subscription copied above, so the single-channel
                // manager is released and replaced in value.
                store.reset()
                invalidation.release()
                this.value = store
            }
        }
        // Reads value again because the promotion above may have replaced it.
        val manager = (value as EffectNode?)!!
        val observer = manager.openStream(channel)
        val change = SnapshotSystem.current().beginChange(observer)
        manager.collectEvents(channel)
        // The observer is active only while the action runs; the previous change is restored and
        // the change disposed even if the action throws.
        val result = try {
            val previous = change.enter()
            try {
                action.invoke()
            } finally {
                ChangeSet.restore(previous)
            }
        } finally {
            change.dispose()
        }
        // Runs only when the action returns normally.
        manager.reset()
        return result
    }
    /**
     * Same pivot packing and translate-apply-translate order as applyScaleAbout.
     */
    fun applyTransformAbout(sx: Float, sy: Float, pivot: Long) {
        val transform = (value as StateHolder).getCursor()
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xffffffffL).toInt())
        transform.translate(x, y)
        transform.scale(sx, sy)
        transform.translate(-x, -y)
    }
    override fun getStateAt(time: Long, a: AnimationPath, b: AnimationPath, c: AnimationPath): AnimationPath {
        return (value as Repository).getStateAt(time, a, b, c)
    }
    override fun getStateAfter(time: Long, a: AnimationPath, b: AnimationPath, c: AnimationPath): AnimationPath {
        return (value as Repository).getStateAfter(time, a, b, c)
    }
    override fun getInitialState(a: AnimationPath, b: AnimationPath, c: AnimationPath): AnimationPath {
        return (value as Repository).getInitialState(a, b, c)
    }
    fun setRegionBounds(bounds: Bounds) {
        (value as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
    override val isDone: Boolean
        get() = false
    override fun getTimeAt(a: AnimationPath, b: AnimationPath, c: AnimationPath): Long {
        return (value as Repository).getTimeAt(a, b, c)
    }
    fun focusInputView() {
        val view = value as View?
        if (view != null) {
            // A view that is itself an editor, or is shown in edit mode, takes focus. Otherwise
            // the view that currently has focus in the hierarchy is used, and the content root is
            // the fallback.
            var target: View? = if (view.isInEditMode || view.onCheckIsTextEditor()) view.apply { requestFocus() } else view.rootView.findFocus()
            if (target == null) target = view.rootView.findViewById<View>(android.R.id.content)
            // Posted only when the target's window has focus.
            if (target != null && target.hasWindowFocus()) target.post(z_2(5, target))
        }
    }
    // Walks a Bresenham line and measures up to the second color transition.
    fun findLineEdge(x0: Int, y0: Int, x1: Int, y1: Int): Float {
        val image = value as BitMatrix
        val steep = abs(y1 - y0) > abs(x1 - x0)
        val fromX: Int
        val fromY: Int
        val toX: Int
        val toY: Int
        // On a steep line the axes are swapped so x is the major axis; each step then moves x by
        // one and y by at most one.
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
        // Starting the error at -dx / 2 rounds y to the nearest pixel along the line.
        var error = -dx / 2
        val ystep = if (fromY < toY) 1 else -1
        val xstep = if (fromX < toX) 1 else -1
        val xLimit = toX + xstep
        var y = fromY
        var state = 0
        var x = fromX
        while (x != xLimit) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y
            // The state advances on each color change; a change found while already in state 2
            // ends the walk.
            if ((state == 1) == image.get(realX, realY)) {
                if (state == 2) {
                    return Distances.distance(x, y, fromX, fromY)
                }
                state++
            }
            error += dy
            if (error > 0) {
                // The walk stops once y has reached its end, even if x has not.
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
            return Distances.distance(xLimit, toY, fromX, fromY)
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN
    }
    fun computeBlockedDistance(x: Int, y: Int, dx: Int, dy: Int): Float {
        val image = value as BitMatrix
        val firstSize = findLineEdge(x, y, dx, dy)
        // Scale dx/dy down to fit inside matrix width and height, respectively
        var xjump = x - (dx - x)
        val scaleX: Float
        if (xjump < 0) {
            scaleX = x.toFloat() / (x - xjump)
            xjump = 0
        } else if (xjump >= image.width) {
            scaleX = ((image.width - 1) - x).toFloat() / (xjump - x)
            xjump = image.width - 1
        } else {
            scaleX = 1.0f
        }
        // y is scaled by scaleX so the clamped point stays on the same line.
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
        // x is scaled again by scaleY so both clamps keep the original direction.
        val xjump2 = (x + scaleY * (xjump - x)).toInt()
        val secondSize = findLineEdge(x, y, xjump2, yjump)

        // Middle pixel is double-counted this way; subtract 1
        return firstSize + secondSize - 1.0f
    }
    fun translateMatrix(dx: Float, dy: Float) {
        (value as StateHolder).getCursor().translate(dx, dy)
    }
    override fun durationNanosOrDefault(velocity: Float): Long {
        // The exponential gives milliseconds, which are cut to a whole number before conversion to
        // nanoseconds.
        return (Math.exp((value as ScrollEstimator).deceleration(velocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
    }
    override val initialVelocity: Float
        get() = 0.0f
    override fun getValueAtVelocity(start: Float, velocity: Float): Float {
        val estimator = value as ScrollEstimator
        val deceleration = estimator.deceleration(velocity)
        val rate = FlingConstants.decelerationRate
        val coefficient = (estimator.friction * estimator.coefficient).toDouble()
        // Total fling distance; velocity only supplies the sign, and the result is measured from
        // start.
        val distance = (Math.exp((rate / (rate - 1.0)) * deceleration) * coefficient).toFloat()
        return Math.signum(velocity) * distance + start
    }
    override fun getValueAtTime(start: Float, velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as ScrollEstimator).flingInfo(velocity)
        val duration = info.duration
        // A zero duration counts as already finished, so fraction 1 gives the full distance.
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1f
        val distance = info.distance
        return Math.signum(info.velocity) * distance * SplineMath.evaluate(fraction).distanceCoefficient + start
    }
    override fun getVelocityAt(velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as ScrollEstimator).flingInfo(velocity)
        val duration = info.duration
        val coefficient = SplineMath.evaluate(if (duration > 0L) playTimeMillis.toFloat() / duration else 1f).velocityCoefficient
        // Multiplying by 1000 turns distance per millisecond into distance per second.
        return Math.signum(info.velocity) * coefficient * info.distance / duration * 1000.0f
    }
    fun addArc(left: Float, top: Float, right: Float, bottom: Float, flags: Int) {
        (value as StateHolder).getCursor().addArc(left, top, right, bottom, flags)
    }
    fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = value as StateHolder
        val transform = holder.getCursor()
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits,
        // as float bits. Insets are subtracted, e.g. 100 x 50 with left and right 10 and top and
        // bottom 5 gives 80 x 40.
        val width = Float.fromBits((holder.getDuration() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((holder.getDuration() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Comparing against zero also rejects NaN sizes.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f && Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)) {
            Preconditions.fail("Width and height must be greater than or equal to zero")
        }
        holder.setDuration(packed)
        // The origin moves by the left and top insets after the size is stored.
        transform.translate(left, top)
    }
    fun getCallback(index: Int): PanelCallback? {
        return null
    }
    fun findByIndex(index: Int): PanelCallback? {
        return null
    }
    fun addExtraData(index: Int, callback: PanelCallback?, key: String?, extras: Bundle?) {
    }
    fun listenForResult(): ReadableState {
        val dispatcher = JsonDispatcher.get()
        // State 1 is answered at once with an already-true state, and nothing is registered.
        if (dispatcher.currentState() == 1) return BooleanState(true)
        val state = ComposerUtils.mutableStateOf(false)
        val holder = ResourceHolder(state, this)
        (dispatcher.lock as ReadWriteLock).writeLock().lock()
        try {
            // The state is read again under the write lock because it may have changed since the
            // unlocked read above. A state of 1 or 2 is delivered through the handler; otherwise
            // the holder waits in listeners.
            if (dispatcher.state == 1 || dispatcher.state == 2) {
                val handler = dispatcher.handler
                val loadState = dispatcher.state
                handler.post(JsonTask(Arrays.asList(holder), loadState, null))
            } else {
                dispatcher.listeners.add(holder)
            }
        } finally {
            (dispatcher.lock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            val imm = view.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Both packed components must be greater than zero; NaN also fails.
     */
    fun clampVelocity(velocity: Long): Long {
        val surface = value as RenderSurface
        if (!(ViewportMetrics.horizontal(velocity) > 0.0f) || !(ViewportMetrics.vertical(velocity) > 0.0f)) {
            Assertions.fail("maximumVelocity should be a positive value. You specified=" + ViewportMetrics.format(velocity))
        }
        // Each axis is limited separately by its own limit on the surface.
        return VectorPacking.pack(surface.horizontal.limit(ViewportMetrics.horizontal(velocity)), surface.vertical.limit(ViewportMetrics.vertical(velocity)))
    }
    @Suppress("UNCHECKED_CAST")
    fun getChild(index: Int): FlingMotion? {
        // Kind 21 holds one segment per index, kind 22 a single segment that serves every index,
        // and any other kind holds one motion.
        return when (this.kind) {
            21 -> (value as Array<FlingSegment>)[index]
            22 -> value as FlingSegment
            else -> value as FlingMotion?
        }
    }
    fun isItemVisible(index: Int): Boolean {
        if (index >= 0) {
            val map = value as KeyIndexMap
            // Negative or out-of-range indices, and entries with no itemList, count as not
            // visible.
            if (index < map.size) {
                val slot = map.slotAt(index)
                val entry = slot.value
                val itemList = (entry as KeyedPair).itemList
                // The offset is relative to the start of the slot's interval.
                val offset = index - slot.start
                if ((itemList?.invoke(offset) == ItemState.VISIBLE)) {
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
    @Throws(ReedSolomonException::class)
    fun decodeReedSolomon(eccCount: Int, received: IntArray): Int {
        val field = value as GaloisField
        if (received.isEmpty()) throw IllegalArgumentException()
        val length = received.size
        // Leading zero coefficients are dropped; an all-zero word becomes the single coefficient
        // 0. When nothing is dropped, coefficients is the received array itself.
        val coefficients = if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                intArrayOf(0)
            } else {
                val result = IntArray(length - firstNonZero)
                System.arraycopy(received, firstNonZero, result, 0, result.size)
                result
            }
        } else {
            received
        }
        // Evaluate the received polynomial at the successive generator powers
        val syndrome = IntArray(eccCount)
        var noError = true
        var i = 0
        while (i < eccCount) {
            // Syndrome i is the received polynomial at the field element generatorBase + i;
            // elements 0 and 1 are shortcut to the constant term and to the XOR of all
            // coefficients.
            val eval = field.expTable[field.generatorBase + i]
            val sum = when (eval) {
                0 -> coefficients[coefficients.size - 1]
                1 -> {
                    var sum = 0
                    for (j in coefficients.indices) {
                        sum = sum xor coefficients[j]
                    }
                    sum
                }

                else -> {
                    var sum = coefficients[0]
                    for (j in 1 until coefficients.size) {
                        sum = field.multiply(eval, sum) xor coefficients[j]
                    }
                    sum
                }
            }
            syndrome[syndrome.size - 1 - i] = sum
            if (sum != 0) {
                noError = false
            }
            i++
        }
        // All syndromes zero means no error, so received is left untouched and 0 is returned.
        if (noError) return 0

        // Euclidean Algorithm
        var rLast = TypedHolder(field, syndrome)
        val zero = field.zeroPoly
        if (eccCount < 0) throw IllegalArgumentException()
        val monomial = IntArray(eccCount + 1)
        monomial[0] = 1
        var r = TypedHolder(field, monomial)
        if (r.degree >= rLast.degree) {
            val tmpPoly = r
            r = rLast
            rLast = tmpPoly
        }
        var t = field.onePoly
        var tLast = zero
        // The Euclidean loop stops once the remainder degree drops below eccCount / 2.
        while ((r.degree * 2) >= eccCount) {
            if (r.isZero) throw ReedSolomonException("r_{i-1} was zero")
            val dltInverse = field.inverse(r.coefficientAt(r.degree))
            var quotient = zero
            while (rLast.degree >= r.degree && !rLast.isZero) {
                val degreeDiff = rLast.degree - r.degree
                val scale = field.multiply(rLast.coefficientAt(rLast.degree), dltInverse)
                if (degreeDiff < 0) throw IllegalArgumentException()
                val term = if (scale == 0) {
                    zero
                } else {
                    val termCoefficients = IntArray(degreeDiff + 1)
                    termCoefficients[0] = scale
                    TypedHolder(field, termCoefficients)
                }
                quotient = quotient.addGf(term)
                val rCoefficients = r.second as IntArray
                val rField = r.first as GaloisField
                if (degreeDiff < 0) throw IllegalArgumentException()
                val shifted = if (scale == 0) {
                    rField.zeroPoly
                } else {
                    val size = rCoefficients.size
                    val product = IntArray(degreeDiff + size)
                    for (k in 0 until size) {
                        product[k] = rField.multiply(rCoefficients[k], scale)
                    }
                    TypedHolder(rField, product)
                }
                rLast = rLast.addGf(shifted)
            }
            val quotientField = quotient.first as GaloisField
            if (quotientField != (t.first as GaloisField)) throw IllegalArgumentException(
                "GenericGFPolys do not have same GenericGF field"
            )
            val product = if (!quotient.isZero && !t.isZero) {
                val aCoefficients = quotient.second as IntArray
                val aLength = aCoefficients.size
                val bCoefficients = t.second as IntArray
                val bLength = bCoefficients.size
                val productCoefficients = IntArray(aLength + bLength - 1)
                for (a in 0 until aLength) {
                    val aCoeff = aCoefficients[a]
                    for (b in 0 until bLength) {
                        productCoefficients[a + b] = productCoefficients[a + b] xor quotientField.multiply(aCoeff, bCoefficients[b])
                    }
                }
                TypedHolder(quotientField, productCoefficients)
            } else {
                quotientField.zeroPoly
            }
            val nextT = product.addGf(tLast)
            if (rLast.degree >= r.degree) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial? r: $rLast, rLast: $r")
            }
            val remainder = rLast
            rLast = r
            r = remainder
            tLast = t
            t = nextT
        }
        val sigmaTildeAtZero = t.coefficientAt(0)
        if (sigmaTildeAtZero == 0) throw ReedSolomonException("sigmaTilde(0) was zero")

        val inverse = field.inverse(sigmaTildeAtZero)
        val sigma = t.scaleByExponentGeneric(inverse)
        val omega = r.scaleByExponentGeneric(inverse)
        // Find roots of error locator polynomial = poly
        val poly = sigma
        // A degree-1 locator is not searched; its coefficient is taken as the single error
        // location.
        val errorLocations = if (poly.degree == 1) intArrayOf(poly.coefficientAt(1)) else {
            val numRoots = poly.degree
            var errorCount = 0
            val res = IntArray(numRoots)
            var candidate = 1
            // Tries every nonzero field element as a root; each root's inverse is an error
            // location.
            while (candidate < field.size && errorCount < numRoots) {
                if (poly.evaluate(candidate) == 0) {
                    res[errorCount] = field.inverse(candidate)
                    errorCount++
                }
                candidate++
            }
            // Fewer roots than the locator degree means the word has more errors than can be
            // corrected.
            if (errorCount != numRoots) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
            res
        }
        // Find magnitude polynomial over all error locations
        val numErrors = errorLocations.size
        val errorMagnitudes = IntArray(numErrors)
        for (i in 0 until numErrors) {
            val xInverse = field.inverse(errorLocations[i])
            var denominator = 1
            for (j in 0 until numErrors) {
                if (i != j) {
                    val term = field.multiply(errorLocations[j], xInverse)
                    // Toggling the low bit adds 1 in a characteristic-2 field, e.g. term 6 becomes
                    // 7 and 7 becomes 6.
                    val termPlus1 = if ((term and 1) == 0) {
                        term or 1
                    } else {
                        term and 1.inv()
                    }
                    denominator = field.multiply(denominator, termPlus1)
                }
            }
            errorMagnitudes[i] = field.multiply(omega.evaluate(xInverse), field.inverse(denominator))
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xInverse)
            }
        }

        // Fix the data
        for (i in errorLocations.indices) {
            val last = received.size - 1
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // Locations map back to indices counted from the end of received, e.g. with 26 symbols
            // a location whose log is 3 fixes received[22].
            val position = last - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // received is corrected in place, and the return value is the number of symbols
            // changed.
            received[position] = received[position] xor errorMagnitudes[i]
        }

        return errorLocations.size
    }
    @Throws(NotFoundException::class)
    fun findFinderPattern(moduleSize: Float, ratio: Float, centerX: Int, centerY: Int): Detection {
        // The search window is centerX and centerY plus or minus ratio * moduleSize, clamped to
        // the image.
        val largeRadius = (ratio * moduleSize).toInt()
        val left = Math.max(0, centerX - largeRadius)
        val matrix = value as BitMatrix
        val width = Math.min(matrix.width - 1, centerX + largeRadius) - left
        // A window narrower or shorter than three modules cannot hold the pattern.
        if (width < 3 * moduleSize) {
            throw NotFoundException.create()
        }
        val top = Math.max(0, centerY - largeRadius)
        val height = Math.min(matrix.height - 1, centerY + largeRadius) - top
        if (height < 3 * moduleSize) {
            throw NotFoundException.create()
        }
        val image = value as BitMatrix
        val scanner = FinderScanner(image, left, top, width, height, moduleSize)
        val end = scanner.left + scanner.width
        val middle = scanner.height / 2 + scanner.top
        val stateCount = IntArray(3)
        var y = 0
        while (y < scanner.height) {
            // Search from the middle outwards, alternating above and below
            val yi = middle + (if ((y and 0x01) == 0) (y + 1) / 2 else -((y + 1) / 2))
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var x = scanner.left
            // Burn off leading white pixels before anything else; if we start in the middle of
            // a white run, it doesn't make sense to count its length, since we don't know if the
            // white run continued to the left of the start point
            while (x < end && !image.get(x, yi)) x++
            var state = 0
            while (x < end) {
                if (image.get(x, yi)) {
                    if (state == 1) {
                        stateCount[1]++
                    } else if (state == 2) {
                        if (scanner.matches(stateCount)) {
                            val confirmed = scanner.finish(yi, x, stateCount)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // The trailing white run becomes the leading white run of the next
                        // candidate, and the black pixel just read starts a new black run.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        state = 1
                    } else {
                        stateCount[++state]++
                    }
                } else {
                    if (state == 1) state++
                    stateCount[state]++
                }
                x++
            }
            // A candidate that runs up to the window's right edge is checked with end as its
            // position.
            if (scanner.matches(stateCount)) {
                val confirmed = scanner.finish(yi, end, stateCount)
                if (confirmed != null) {
                    return confirmed
                }
            }
            y++
        }

        // Nothing confirmed; fall back to the first candidate found
        val possibleSize = scanner.results.size
        if (possibleSize == 0) {
            throw NotFoundException.create()
        }
        return scanner.results[0] as Detection
    }
    fun estimateDistance(a: Point, b: Point): Float {
        val fromX = a.x.toInt()
        val fromY = a.y.toInt()
        val toX = b.x.toInt()
        val toY = b.y.toInt()
        val first = computeBlockedDistance(fromX, fromY, toX, toY)
        val second = computeBlockedDistance(b.x.toInt(), toY, a.x.toInt(), fromY)
        // A NaN side is ignored; otherwise both are averaged, e.g. 70 and 84 give 154 / 14 = 11.
        return when {
            first.isNaN() -> second / 7.0f
            second.isNaN() -> first / 7.0f
            else -> (first + second) / (7.0f * 2)
        }
    }
    constructor(kind: Int, flag: Boolean) : this(kind, null) {
    }

    constructor(kind: Int) : this(kind, null) {
        // Each kind number gets its own value type; kinds not listed get the placeholder.
        this.value = when (kind) {
            5 -> ComposerUtils.mutableStateOf(false)
            7 -> Region()
            12 -> CopyOnWriteArrayList<Any?>().also { HashMap<Any?, Any?>() }
            15 -> {
                if (Build.VERSION.SDK_INT >= 26) {
                    ModernHolder(this)
                } else {
                    LegacyHolder(this)
                }
            }

            16 -> if (Build.VERSION.SDK_INT >= 28) k0_2(11) else k0_2(12)
            27 -> LongMap<Any?>()
            29 -> RenderSurface()
            else -> PreviewContent.placeholder
        }
    }
    /**
     * Kind 22 holds one segment with a fixed 0.01f.
     */
    constructor(start: Float, end: Float) : this(22, FlingSegment(start, end, 0.01f))
    /**
     * Kind 21 holds one segment per path entry.
     */
    constructor(path: AnimationPath, start: Float, end: Float) : this(21, null) {
        val count = path.size()
        this.value = Array(count) { FlingSegment(start, end, path.get(it)) }
    }
    /**
     * Kind 24 wraps the multi-segment or single-segment holder in a Repository.
     */
    constructor(start: Float, end: Float, path: AnimationPath?) : this(24, null) {
        val table = Curves.table
        val inner = if (path != null) TaggedHolder(path, start, end) else TaggedHolder(start, end)
        this.value = Repository(inner)
    }
    /**
     * From API 30 kind 14 wraps a ViewWrapper; below that it wraps a kind 13 holder of the view.
     */
    constructor(view: View) : this(14, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val wrapper = ViewWrapper(13, view)
            wrapper.view = view
            this.value = wrapper
        } else {
            this.value = TaggedHolder(13, view)
        }
    }
    /**
     * Mode 0 is the private preferences mode.
     */
    constructor(app: MainApp) : this(18, app.getSharedPreferences("app_settings", 0))
    constructor(density: Density) : this(19, ScrollEstimator(FrictionDefaults.friction, density))
    constructor(indices: IntArray, times: FloatArray, points: Array<FloatArray>) : this(20, null) {
        // There is one segment group for each pair of consecutive times, so n times give n - 1
        // groups.
        val count = times.size - 1
        val segments = arrayOfNulls<Array<CurveSegment>>(count)
        // Starting at 1 makes the first code 3 select mode 2.
        var arcMode = 1
        var segmentType = 1
        var index = 0
        while (index < count) {
            val kind = indices[index]
            // An unknown code keeps the segment type of the group before it.
            when (kind) {
                0 -> {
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
            // One curve segment is built for each x, y coordinate pair between the two points.
            segments[index] = Array(pairCount) { pair ->
                val offset = 2 * pair
                CurveSegment(segmentType, startTime, endTime, from[offset], from[offset + 1], to[offset], to[offset + 1])
            }
            index++
        }
        this.value = segments
    }
}

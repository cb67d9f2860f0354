/*
 * Bundles many unrelated helper roles into one class. The integer kind decides how the two untyped
 * slots, first and second, are read: finite-field polynomials, luminance binarizing and bit-matrix
 * geometry, word-boundary search, a lazily split JSON array, list and pager snap offsets, text
 * edit batches, and Compose slot-reuse, stack-trace and positioned-callback hooks. Each
 * constructor fixes the kind and fills both slots. Most methods then cast the slots to the types
 * their kind expects, so calling a method meant for another kind ends in a ClassCastException.
 * Some methods keep state between calls: blackMatrix caches its matrix in second, applyCommands
 * replaces first, and filter creates first on demand. The companion holds shared helpers and a
 * list that keeps every kind 16 instance reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.action

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.WindowInsetsAnimation
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.abs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import androidx.collection.LruCache
import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.singleAxisViewportSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.mainAxisViewportSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.android.selection.SegmentFinder
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.SynchronizedObject
import androidx.core.graphics.Insets
import app.focus.AttachState
import app.json.JsonObject
import app.json.MatchCallback
import app.json.MatchState
import app.math.GaloisField
import app.update.findClosingIndex
import app.update.findStringEnd
import app.update.unescapeJson
import app.wrap.GaloisField929
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPoint
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.common.detector.WhiteRectangleDetector

/**
 * kind never changes after construction, but first and second are vars that some methods reassign,
 * so any new value must keep the type the kind's methods cast to. Kinds without their own
 * constructor, such as 18 (first is the save function, second the restore function) and 21 (a
 * LazyListState and a SnapPosition), are built through this primary constructor.
 */
class TypedHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : SubcomposeSlotReusePolicy, OperationErrorContext, SegmentFinder, MatchCallback, Saver<Any?, Any>,
    SnapLayoutInfoProvider {
    // Library interfaces of the merged roles: kind 0 LazyLayoutItemReusePolicy (SubcomposeSlotReusePolicy),
    // the withCurrentStackTrace context (OperationErrorContext), WordSegmentFinder (SegmentFinder),
    // emoji2's EmojiProcessAddSpanCallback (MatchCallback stands for its package-private
    // EmojiProcessCallback), kind 18 Saver, kinds 21/22 SnapLayoutInfoProvider (lazy list / pager).
    // Kind 4's cancel() interface and kind 10's kotlin.time.InstantParseResult (package-private)
    // are not implemented: their methods stay as plain members.

    constructor(field: GaloisField929, coefficients: IntArray) : this(1, field, stripLeadingZeros(coefficients))

    /**
     * The policy is wrapped in a MutableState, so reads through currentPolicy inside a snapshot
     * observer are recorded and a later replacement of the value is observed.
     */
    constructor(node: LayoutNode, policy: MeasurePolicy) : this(24, node, mutableStateOf(policy))

    /**
     * second starts as null and is filled by the first call to blackMatrix, which caches the
     * binarized matrix there.
     */
    constructor(binarizer: HybridBinarizer) : this(9, binarizer, null)

    /**
     * The snapOffset callback goes into second. calculateSnapOffset calls it with (velocity,
     * negative bound, positive bound) and requires one of those bounds or 0 back.
     */
    constructor(state: PagerState, snapOffset: Function3<Float, Float, Float, Float>, snapBehavior: PagerSnapDistance) : this(22, state, snapOffset)

    /**
     * The detector is built eagerly. A NotFoundException raised while building it propagates out
     * of this constructor, so no instance exists for an image the detector rejects.
     */
    @Throws(NotFoundException::class)
    constructor(image: BitMatrix) : this(19, image, WhiteRectangleDetector(image))

    /**
     * The AtomicInt starts at 0, meaning not yet cancelled. cancel flips it to 1 at most once.
     */
    constructor(onCancel: Function0<Unit>) : this(4, onCancel, AtomicInt(0))

    /**
     * Same coefficient layout as kind 1, highest degree first with leading zeros stripped, but the
     * arithmetic goes through GaloisField and addition is XOR.
     */
    constructor(field: GaloisField, coefficients: IntArray) : this(15, field, stripLeadingZeros(coefficients))

    // Kind 29 (constructor(SheetValue, confirmValueChange) building an AnchoredDraggableState, and
    // its suspend performFling(ScrollScope, velocity)) is left out: its lambda classes
    // (okio.internal.a_2 24, z0.g1_2) are not in the code and nothing in the app creates kind 29.

    constructor(raw: String) : this(28, raw, null) {
        // The split runs on the first call to entryCount, entryAt or itemAt, and every later call
        // reuses the same list. A default Kotlin lazy is synchronized, so concurrent first calls
        // split only once.
        second = lazy { splitArray(first as String) }
    }

    /**
     * The count map is created once here and cleared at the start of every getSlotsToRetain call,
     * so it holds only per-call counts.
     */
    constructor(keySelector: LazyLayoutItemContentFactory) : this(0, keySelector, null) {
        second = MutableObjectIntMap<Any?>()
    }

    /**
     * Only kinds listed here get prepared slots. Kind 12 keeps both slots null, and any unlisted
     * kind falls through to two empty LinkedHashMaps.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            3 -> {
                first = MutableScatterMap<Any, Any>()
                second = MutableScatterMap<Any, Any>()
            }
            11 -> {
                first = SynchronizedObject()
                // The LruCache is created with a maximum size of 16, paired with a
                // SynchronizedObject in first.
                second = LruCache<Any, Any>(16)
            }
            12 -> {}
            13 -> second = AttachState.Uninitialized
            16 -> {
                first = Mutex()
                second = LinkedHashMap<Any?, Any?>()
                // Registration happens during construction, before the caller holds the reference.
                // Nothing in this class removes entries from the list.
                caches.add(this)
            }
            20 -> {
                first = VelocityTracker1D(false)
                second = VelocityTracker1D(false)
            }
            23 -> {
                first = ConcurrentHashMap<Any, Any>()
                second = LinkedBlockingQueue<Any>()
            }
            // The vector starts with room for 16 nodes and a size of 0. dispatchPendingNodes reads
            // it as the pending list.
            26 -> first = MutableVector(arrayOfNulls<LayoutNode>(16), 0)
            27 -> {
                // A reference vector with capacity 16 and size 0, paired with a ReferenceQueue
                // that references can be registered against.
                first = MutableVector(arrayOfNulls<Reference<*>>(16), 0)
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Both platform bounds are converted to androidx Insets here, and toString for kind 6 prints
     * them as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        6,
        Insets.toCompatInsets(bounds.lowerBound),
        Insets.toCompatInsets(bounds.upperBound),
    )

    /**
     * error becomes the start of the exception message and input the text shown in quotes.
     * toInstant never returns and only uses these two values.
     */
    constructor(error: String, input: String?) : this(10, error, input)

    // Kind 16 (AsyncCache) under its caller's names (ActivateAction3.scope).
    val mutex: Mutex
        get() = first as Mutex

    val cache: MutableMap<Any?, Deferred<Map<String, Any?>>>
        get() = second as MutableMap<Any?, Deferred<Map<String, Any?>>>

    /**
     * Fails with a ClassCastException for any kind but 24, because only that constructor puts a
     * MutableState in second.
     */
    fun currentPolicy(): MeasurePolicy = (second as MutableState<*>).value as MeasurePolicy

    /**
     * Elements are trimmed first, so a scalar read as "2 " comes back as "2". A quoted element
     * such as "\"a\\nb\"" loses its outer quotes and is passed through unescapeJson. An index
     * outside the list throws from List.get.
     */
    fun entryAt(index: Int): String {
        var raw = (((second as Lazy<*>).value as List<*>)[index] as String).trim()
        if (raw.startsWith('"') && raw.endsWith('"')) {
            // When the check passes, the first and last characters are dropped and the rest goes
            // through unescapeJson.
            raw = unescapeJson(raw.substring(1, raw.length - 1))
        }
        return raw
    }

    /**
     * Example for a 100 by 50 matrix: (0, 10) and (99, 49) pass, while (0, 0) fails on the strict
     * y check and (99.5, 10) fails on the x limit.
     */
    fun isInBounds(point: ResultPoint): Boolean {
        val x = point.x
        if (x >= 0.0f) {
            val matrix = first as BitMatrix
            // x may equal 0 but y must be strictly above 0. Both must be at most the matrix extent
            // minus 1 (width for x, height for y).
            if (x <= matrix.width - 1) {
                val y = point.y
                if (y > 0.0f && y <= matrix.height - 1) return true
            }
        }
        return false
    }

    /**
     * Both branches read index 0. stripLeadingZeros leaves a 0 in front only for the
     * single-element zero polynomial, so a zero leading coefficient means the whole polynomial is
     * zero.
     */
    fun isZero(): Boolean = when (kind) {
        1 -> (second as IntArray)[0] == 0
        else -> (second as IntArray)[0] == 0
    }

    /**
     * Calling this forces the lazy split of the JSON text if it has not happened yet.
     */
    fun entryCount(): Int = ((second as Lazy<*>).value as List<*>).size

    /**
     * Scalar 0 returns the field's shared zero polynomial and scalar 1 returns this same instance,
     * not a copy. Otherwise each coefficient is multiplied through gf and the constructor strips
     * leading zeros again.
     */
    fun multiplyModulus(scalar: Int): TypedHolder {
        val input = second as IntArray
        val gf = first as GaloisField929

        if (scalar == 0) return gf.Zero
        if (scalar == 1) return this

        return TypedHolder(gf, IntArray(input.size) { gf.multiply(input[it], scalar) })
    }

    /**
     * Fields are compared with equals, so the two operands must share an equal GaloisField929 or
     * an IllegalArgumentException is thrown before any arithmetic.
     */
    fun multiplyModulusPoly(other: TypedHolder): TypedHolder {
        val gf = first as GaloisField929
        if (gf != other.first as GaloisField929) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // When either operand is zero, the product is the field's zero polynomial and no array is
        // allocated.
        if (!isZero() && !other.isZero()) {
            val lhs = second as IntArray
            val rhs = other.second as IntArray
            // The product of sizes m and n has m + n - 1 coefficients. For example, degrees 2 and
            // 3 (sizes 3 and 4) give 6 coefficients, which is degree 5. Each pair's product is
            // accumulated with gf.add.
            val result = IntArray(lhs.size + rhs.size - 1)

            for (i in lhs.indices) {
                val lhsCoeff = lhs[i]
                for (j in rhs.indices) {
                    val idx = i + j
                    // Coefficients are stored highest degree first, so index i + j of the result
                    // collects every product whose combined position is i + j.
                    result[idx] = gf.add(result[idx], gf.multiply(lhsCoeff, rhs[j]))
                }
            }
            return TypedHolder(gf, result)
        }
        return gf.Zero
    }

    /**
     * Kind 15 counterpart of multiplyModulus. Scalar 0 gives field.zeroPoly, 1 gives this
     * instance, and anything else maps each coefficient through field.multiply.
     */
    fun multiplyGeneric(scalar: Int): TypedHolder {
        val input = second as IntArray
        val field = first as GaloisField

        if (scalar == 0) return field.zeroPoly
        if (scalar == 1) return this

        return TypedHolder(field, IntArray(input.size) { field.multiply(input[it], scalar) })
    }

    /**
     * Kind 13, foundation's text context-menu ToolbarRequester of the app's Compose version: first
     * is the attached node (app.focus.LifecycleNode writes first and second), second its
     * AttachState. Compose foundation 1.9.4 has another ToolbarRequester (show()/hide() on
     * TextContextMenuToolbarHandlerNode).
     */
    fun request() {
        if ((second as AttachState?) == AttachState.Uninitialized) {
            androidx.compose.foundation.internal.throwIllegalStateException("ToolbarRequester is not initialized.")
        }
        // The rest launched, from the attached node's coroutine scope (CoroutineStart.UNDISPATCHED,
        // unless its previous job is still active), a request to the nearest toolbar-handler
        // ancestor (v2.l_2.h(node, o0.f_2.b)). The launched block (app.action.f0_2) is not in the
        // code and that ancestor node has no 1.9.4 counterpart, so no request is made.
    }

    /**
     * Subtraction is carried out as addition of the negated polynomial, so it inherits plus's
     * field check and its zero shortcuts.
     */
    operator fun minus(other: TypedHolder): TypedHolder {
        if (first as GaloisField929 != other.first as GaloisField929) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) return this

        val otherField = other.first as GaloisField929
        val otherCoeff = other.second as IntArray
        // Each coefficient is replaced by its additive inverse modulo 929. For example, 5 becomes
        // 924, and 0 becomes (929 - 0) % 929 = 0, so zero coefficients stay zero.
        val negated = IntArray(otherCoeff.size) {
            val coeff = otherCoeff[it]
            (929 - coeff) % 929
        }

        return this + TypedHolder(otherField, negated)
    }

    /**
     * Walks the Bresenham line from a toward b, counting changes of the matrix bit. The end
     * point's y is clamped to matrix.height - 1, and the final x1 column is never sampled.
     */
    fun countTransitions(a: ResultPoint, b: ResultPoint): Int {
        // toInt truncates toward zero, so a point at x = 3.9 samples column 3.
        val ax = a.x.toInt()
        val ay = a.y.toInt()
        val bx = b.x.toInt()
        val matrix = first as BitMatrix
        val by = minOf(matrix.height - 1, b.y.toInt())

        // In a steep line the roles of x and y are swapped, so the loop always advances one unit
        // along the longer axis and every read swaps back through the steep flag.
        val steep = abs(by - ay) > abs(bx - ax)

        val x0 = if (steep) ay else ax
        val y0 = if (steep) ax else ay
        val x1 = if (steep) by else bx
        val y1 = if (steep) bx else by

        val dx = abs(x1 - x0)
        val dy = abs(y1 - y0)
        // error starts at minus half the major span, and each step adds dy. A positive error moves
        // y one step toward y1 and subtracts dx.
        var error = -dx / 2

        val ystep = if (y0 < y1) 1 else -1
        val xstep = if (x0 >= x1) -1 else 1
        var y = y0
        // The start pixel seeds lastPixel, so a transition counts only when a later sample differs
        // from the previous one.
        var lastPixel = matrix.get(if (steep) y0 else x0, if (steep) x0 else y0)

        var x = x0
        var transitions = 0
        // Example: from (0,0) to (4,2) with dx 4, dy 2 and error -2, the loop samples (0,0),
        // (1,0), (2,1) and (3,1), then stops when x reaches 4.
        while (x != x1) {
            val currentPixel = matrix.get(if (steep) y else x, if (steep) x else y)
            if (currentPixel != lastPixel) {
                transitions++
                lastPixel = currentPixel
            }

            error += dy
            if (error > 0) {
                // If y has already reached y1 and the error asks for another step, the walk ends
                // early with the count so far.
                if (y == y1) return transitions
                y += ystep
                error -= dx
            }
            x += xstep
        }
        return transitions
    }

    fun takeValue(key: Any) {
        val fieldValue = (second as MutableScatterMap<Any, Any>).get(key)
        if (fieldValue != null) {
            if (fieldValue !is MutableObjectList<*>) throw ClassCastException()
            if (fieldValue.size > 0) {
                // The stored entry never has the expected value type.
                throw ClassCastException()
            }
        }
    }

    // emoji2 EmojiProcessAddSpanCallback.getResult(): its UnprecomputeTextOnModificationSpannable
    // is package-private, so the Spannable it would wrap is held.
    override fun result(): Any? = first as Spannable?

    override fun filter(sequence: CharSequence, i: Int, i2: Int, v: MatchState): Boolean {
        // When v.flags has bit value 4 set, no span is attached for this match and first is left
        // as it is.
        if ((v.flags and 4) > 0) {
            return true
        }
        // The Spannable is created on the first match only. A sequence that is already Spannable
        // gets its spans added in place, while any other text is copied once into a
        // SpannableString that later matches reuse.
        if ((first as Spannable?) == null) {
            first = if (sequence is Spannable) sequence else SpannableString(sequence)
        }
        // emoji2 puts a TypefaceEmojiSpan(rasterizer) here; the state stands for the rasterizer.
        val span = v
        (first as Spannable).setSpan(span, i, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override val sourceInformationEnabled: Boolean get() = (first as OperationErrorContext).sourceInformationEnabled

    override fun buildStackTrace(currentRecomposeScopeIndex: Int?): List<ComposeStackTraceFrame> {
        // The inner context is always asked with a null scope index; the caller's index is used
        // only for the slot-writer part.
        val list = (first as OperationErrorContext).buildStackTrace(null)
        val history = second as SlotWriter
        val version = history.parent
        // A negative parent means the writer has no enclosing group, so only the inner trace is
        // returned.
        if (version < 0) {
            return list
        }
        // The writer's frames for the current group and its parent come before the inner context's
        // frames in the combined list.
        return history.buildTrace(currentRecomposeScopeIndex, version, history.parent(version)) + list
    }

    fun cancel() {
        // compareAndSet(0, 1) succeeds only for the first call and sets the flag to 1.
        // onCancel therefore runs once; later calls find the flag already at 1.
        if ((second as AtomicInt).compareAndSet(0, 1)) {
            (first as Function0<Unit>).invoke()
        }
    }

    /**
     * Steps backward through iterator boundaries until one lands on a non-whitespace character, or
     * returns -1 when the iterator runs out. For example, if boundaries at 4 and then 2 are
     * reported for "ab  cd", index 4 holds 'c' and is returned at once; had the first boundary
     * been 3 (a space), the loop would step back again.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var start = offset
        do {
            start = (second as WordIterator).prevBoundary(start)
            if (start == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[start]))
        return start
    }

    /**
     * Forward counterpart that tests the character before the boundary, so an end boundary is
     * accepted only when it closes a non-whitespace run. -1 from the iterator is passed through.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var start = offset
        do {
            start = (second as WordIterator).nextBoundary(start)
            if (start == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[start - 1]))
        return start
    }

    /**
     * Keeps at most 7 reusable slots per content type and removes the rest from slotIds during the
     * walk.
     */
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        val counts = second as MutableObjectIntMap<Any?>
        counts.clear()
        val storage = slotIds.set
        val keys = storage.elements
        val links = storage.nodes
        var index = storage.tail
        // The walk starts at the set's tail and follows indices packed into the link array until
        // it reaches the Int.MAX_VALUE end marker.
        while (index != Int.MAX_VALUE) {
            // Bits 31 and up of each link hold the next index in the walk. Masking with 0x7fffffff
            // keeps 31 bits of it.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val element = keys[index]
            val fieldHash = (first as LazyLayoutItemContentFactory).getContentType(element)
            var count = counts.getOrDefault(fieldHash, 0)
            // Example: with nine slots of one content type, the first seven visited raise the
            // count to 7, and the eighth and ninth are removed.
            if (count == 7) {
                slotIds.remove(element)
            } else {
                count++
                counts.set(fieldHash, count)
            }
            index = next
        }
    }

    /**
     * Content types are compared with ==, so two slots whose type is null count as compatible with
     * each other.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        return (first as LazyLayoutItemContentFactory).getContentType(slotId) ==
            (first as LazyLayoutItemContentFactory).getContentType(reusableSlotId)
    }

    /**
     * The save function in first receives this SaverScope as its first argument, so it can check
     * whether values can be saved.
     */
    override fun SaverScope.save(value: Any?): Any? =
        (first as Function2<SaverScope, Any?, Any?>).invoke(this, value)

    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        val offset = decayOffset
        return when (kind) {
        21 -> {
            // For lists, the approach offset is whatever part of the decay offset exceeds one
            // average visible item size, keeping the sign of the decay offset.
            val absOffset = abs(offset)
            val layoutInfo = (first as LazyListState).layoutInfo
            var averageSize = 0
            if (!layoutInfo.visibleItemsInfo.isEmpty()) {
                val items = layoutInfo.visibleItemsInfo
                val size = items.size
                var total = 0
                for (i in 0 until size) {
                    total += items[i].size
                }
                // Integer division truncates: sizes 100, 120 and 141 give 361 / 3 = 120. With no
                // visible items the average stays 0 and the whole offset is returned.
                averageSize = total / size
            }
            val overflow = absOffset - averageSize
            // Example: average 120 and decayOffset -500 give overflow 380 and a result of -380. A
            // decayOffset of 90 gives a negative overflow, which clamps to 0.
            Math.signum(offset) * (if (overflow < 0.0f) 0.0f else overflow)
        }
        else -> {
            val context = first as PagerState
            val spacing = context.pageSpacing
            // The step per page includes the spacing, so 90 px pages with 10 px spacing move 100
            // px per page. A zero step skips the calculation and returns 0.
            val pageSize = context.pageSize + spacing
            var returnValue = 0.0f

            if (pageSize != 0) {
                // A backward fling counts from the page after the first visible one, so partly
                // scrolled pages are measured from the correct side.
                val startPage = if (velocity < 0.0f) context.firstVisiblePage + 1 else context.firstVisiblePage
                val proposedPage = (offset / pageSize).toInt() + startPage
                val pageCount = context.pageCount
                var distance = 0
                val targetPage = proposedPage.coerceIn(0, pageCount)
                val current = startPage.toLong()
                val lower = current - 1L
                val upper = current + 1L
                // Example: step 100, startPage 3, decay 250 and 10 pages. The proposed page 5 is
                // clamped to 0..10, then to 2..4, giving 4. Then |(4 - 3) × 100| - 100 = 0, so
                // distance stays 0 and 0 is returned.
                val approach = abs(
                    (targetPage.coerceIn(
                            (if (lower < 0L) 0L else lower).toInt(),
                            (if (upper > 2147483647L) 2147483647L else upper).toInt(),
                        ).coerceIn(
                        0,
                        context.pageCount,
                    ) - startPage) * pageSize
                ) - pageSize
                if (approach >= 0) {
                    distance = approach
                }
                // A nonzero distance takes the sign of the velocity, not of the decay offset.
                returnValue = if (distance == 0) distance.toFloat() else Math.signum(velocity) * distance
            }
            returnValue
        }
        }
    }

    override fun calculateSnapOffset(velocity: Float): Float = when (kind) {
        21 -> {
            val delay = first as LazyListState
            val items = delay.layoutInfo.visibleItemsInfo
            val snapSpec = second as androidx.compose.foundation.gestures.snapping.SnapPosition
            val size = (items as Collection<*>).size
            // nearestNeg and nearestPos track the closest snap distance at or below 0 and the
            // closest at or above 0. An item exactly at 0 updates both.
            var nearestNeg = Float.NEGATIVE_INFINITY
            var nearestPos = Float.POSITIVE_INFINITY

            for (i in 0 until size) {
                val item = items[i]
                val header = item as? LazyLayoutMeasuredItem
                // Items whose LazyLayoutMeasuredItem view reports nonScrollableItem are left out of
                // the snap candidates.
                if (header == null || !header.nonScrollableItem) {
                    val w = delay.layoutInfo.singleAxisViewportSize
                    val leadingSpace = delay.layoutInfo.beforeContentPadding
                    val trailingSpace = delay.layoutInfo.afterContentPadding
                    val itemSize = item.size
                    val itemOffset = item.offset
                    val current = androidx.compose.foundation.gestures.snapping.calculateDistanceToDesiredSnapPosition(
                        w, leadingSpace, trailingSpace, itemSize, itemOffset, item.index, snapSpec,
                        delay.layoutInfo.totalItemsCount,
                    )
                    if (current <= 0.0f && current > nearestNeg) {
                        nearestNeg = current
                    }
                    if (current >= 0.0f && current < nearestPos) {
                        nearestPos = current
                    }
                }
            }

            val density = delay.density
            // Direction 0 means the fling is slower than the minimum fling velocity converted to
            // pixels. Direction 1 is a positive velocity, and direction 2 a negative one.
            val direction = if (abs(velocity) < with(density) { androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp.toPx() }) 0 else if (velocity > 0.0f) 1 else 2

            when (direction) {
                // Example: distances -30 and 50 at low speed pick -30 because it is closer. A fast
                // positive fling picks 50 and a fast negative fling picks -30.
                0 -> if (abs(nearestPos) <= abs(nearestNeg)) nearestPos else nearestNeg
                1 -> nearestPos
                2 -> nearestNeg
                else -> 0.0f
            }.takeIf { it != Float.POSITIVE_INFINITY && it != Float.NEGATIVE_INFINITY } ?: 0.0f
        }
        else -> {
            val context = first as PagerState
            val snapPosition = context.layoutInfo.snapPosition
            val pages = context.layoutInfo.visiblePagesInfo
            val size = pages.size
            var pos = Float.POSITIVE_INFINITY
            var neg = Float.NEGATIVE_INFINITY

            for (i in 0 until size) {
                val item = pages[i] as PageInfo
                val o = context.layoutInfo.mainAxisViewportSize
                val leadingSpace = context.layoutInfo.beforeContentPadding
                val trailingSpace = context.layoutInfo.afterContentPadding
                val pageSize = context.layoutInfo.pageSize
                val pageOffset = item.offset
                val current = androidx.compose.foundation.gestures.snapping.calculateDistanceToDesiredSnapPosition(
                    o, leadingSpace, trailingSpace, pageSize, pageOffset, item.index, snapPosition,
                    context.pageCount,
                )
                if (current <= 0.0f && current > neg) {
                    neg = current
                }
                if (current >= 0.0f && current < pos) {
                    pos = current
                }
            }
            // A missing side borrows the other side's value, so with only +40 found both bounds
            // become 40. With no pages at all both stay infinite until the final check.
            if (neg == Float.NEGATIVE_INFINITY) {
                neg = pos
            }
            if (pos == Float.POSITIVE_INFINITY) {
                pos = neg
            }
            // When canScrollForward is false, pos is zeroed, and neg as well if isScrollingForward
            // holds. When canScrollBackward is false, neg is zeroed, and pos as well unless it holds.
            if (!context.canScrollForward) {
                // At the end of forward scrolling, a fling that is still forward loses both
                // bounds, while a backward fling keeps only its negative bound.
                if (isScrollingForward(context, velocity)) {
                    neg = 0.0f
                    pos = 0.0f
                } else {
                    pos = 0.0f
                }
            }
            if (!context.canScrollBackward) {
                val forward = isScrollingForward(context, velocity)
                neg = 0.0f
                if (!forward) {
                    pos = 0.0f
                }
            }

            // The callback's result is read as a Number, so any numeric return is accepted before
            // the check below.
            val finalValue = ((second as Function3<Float, Float, Float, Float>).invoke(velocity, neg, pos) as Number).toFloat()
            // The callback must return neg, pos or 0; anything else is reported through
            // throwIllegalStateException.
            if (finalValue != neg && finalValue != pos && finalValue != 0.0f) {
                androidx.compose.foundation.internal.throwIllegalStateException("Final Snapping Offset Should Be one of $neg, $pos or 0.0")
            }
            // An infinite result, which can come back when no page was visible, is turned into 0.
            if (finalValue != Float.POSITIVE_INFINITY && finalValue != Float.NEGATIVE_INFINITY) finalValue else 0.0f
        }
    }

    /**
     * Returns the first boundary after offset that starts a non-whitespace character. A boundary
     * at the text's length counts as none and gives -1, since there is no character to start
     * there.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var start = offset
        while (true) {
            start = (second as WordIterator).nextBoundary(start)
            if (start == -1 || start == (first as CharSequence).length) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence)[start])) {
                return start
            }
        }
    }

    /**
     * Returns the first boundary before offset that ends a non-whitespace character. A boundary at
     * 0 gives -1, because no character precedes it.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var start = offset
        while (true) {
            start = (second as WordIterator).prevBoundary(start)
            if (start == -1 || start == 0) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence)[start - 1])) {
                return start
            }
        }
    }

    override fun restore(value: Any): Any? {
        // Restoring uses the function in second and saving the one in first, so the two must be
        // given in that order.
        return (second as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * Never returns normally. An input longer than 64 characters is cut to its first 64 followed
     * by "...", so a 100-character input shows 64 characters and the ellipsis.
     */
    fun toInstant(): kotlin.time.Instant {
        throw IllegalArgumentException((first as String?) + " when parsing an Instant from \"" + truncateForErrorMessage(second as String, 64) + "\"")
    }

    fun addGeneric(a: TypedHolder): TypedHolder {
        val field = first as GaloisField
        // Fields are compared with equals; a mismatch throws before either zero check runs.
        if (field != a.first as GaloisField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }

        if (isZero()) return a
        if (a.isZero()) return this

        // Addition in this field is XOR. Example: [1,2,3] plus [4,5] gives lhsPad 1, copies 1,
        // then computes 2 xor 4 = 6 and 3 xor 5 = 6, giving [1,6,6].
        var lhs = second as IntArray
        var rhs = a.second as IntArray
        // Arrays of equal size are swapped too. lhsPad is then 0 and every position is XORed,
        // which gives the same sum.
        if (lhs.size <= rhs.size) {
            val swap = lhs
            lhs = rhs
            rhs = swap
        }
        val lhsPad = lhs.size - rhs.size

        // The constructor strips leading zeros from the sum, so equal leading terms that cancel
        // shorten the result's degree.
        return TypedHolder(field, IntArray(lhs.size).apply {
            System.arraycopy(lhs, 0, this, 0, lhsPad)
            for (index in lhsPad until lhs.size) {
                this[index] = rhs[index - lhsPad] xor lhs[index]
            }
        })
    }

    operator fun plus(a: TypedHolder): TypedHolder {
        val gf = first as GaloisField929
        if (gf != a.first as GaloisField929) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) return a
        if (a.isZero()) return this

        var lhs = second as IntArray
        var rhs = a.second as IntArray
        if (lhs.size <= rhs.size) {
            val swap = lhs
            lhs = rhs
            rhs = swap
        }
        val lhsPad = lhs.size - rhs.size

        // Same layout as addGeneric, but each overlapping pair is combined with gf.add instead of
        // XOR, and the longer array's leading coefficients are copied as they are.
        return TypedHolder(gf, IntArray(lhs.size).apply {
            System.arraycopy(lhs, 0, this, 0, lhsPad)
            for (index in lhsPad until lhs.size) {
                this[index] = gf.add(rhs[index - lhsPad], lhs[index])
            }
        })
    }

    fun itemAt(i: Int): JsonObject {
        // Each call builds a new JsonObject from the element's raw text, so repeated calls for one
        // index do not share an instance.
        return JsonObject(((second as Lazy<*>).value as List<*>)[i] as String, 1)
    }

    // The JSON array (kind 28) under the callers' names.
    fun length(): Int = entryCount()

    fun getSize(): Int = entryCount()

    fun getObject(i: Int): JsonObject = itemAt(i)

    fun createSuggestionSpan(i: Int): JsonObject = itemAt(i)

    fun getString(i: Int): String = entryAt(i)

    fun getUnquotedItem(i: Int): String = entryAt(i)

    override fun toString(): String = when (kind) {
        1 -> {
            // Example for kind 1: coefficients [1,0,3] print as "x^2 + 3". The zero x term is
            // skipped, and a coefficient of 1 is omitted except on the constant term.
            val builder = StringBuilder(degree() * 8)
            for (power in degree() downTo 0) {
                var coeff = coefficient(power)
                if (coeff == 0) continue

                if (coeff < 0) {
                    builder.append(" - ")
                    coeff = -coeff
                } else if (builder.length > 0) {
                    builder.append(" + ")
                }

                if (power == 0 || coeff != 1) {
                    builder.append(coeff)
                }
                if (power == 0) continue

                if (power == 1) {
                    builder.append('x')
                } else {
                    builder.append("x^")
                    builder.append(power)
                }
            }
            builder.toString()
        }
        // Each inset is appended through its own toString; a null slot prints as "null".
        6 -> "Bounds{lower=" + (first as Insets?) + " upper=" + (second as Insets?) + "}"
        9 -> {
            var text = ""
            try {
                // A NotFoundException from binarizing is swallowed and an empty string is
                // returned. A success also caches the matrix in second.
                text = blackMatrix().toString()
            } catch (e3: NotFoundException) {
            }
            text
        }
        15 -> {
            // The zero polynomial is special-cased as "0", because its only coefficient would
            // otherwise be skipped and leave the string empty.
            if (isZero()) "0" else {
                val builder = StringBuilder(degree() * 8)
                for (power in degree() downTo 0) {
                    var coeff = coefficient(power)
                    if (coeff == 0) continue

                    if (coeff < 0) {
                        if (power == degree()) builder.append("-") else builder.append(" - ")
                        coeff = -coeff
                    } else if (builder.length > 0) {
                        builder.append(" + ")
                    }

                    if (power == 0 || coeff != 1) {
                        val field = first as GaloisField
                        if (coeff == 0) {
                            throw IllegalArgumentException()
                        }
                        // Coefficients are shown as powers of a through field.logTable, so the
                        // string depends on that table rather than on the raw value.
                        val alphaPower = field.logTable[coeff]
                        // Exponent 0 prints as "1" and exponent 1 as "a". Otherwise "a^" is
                        // followed by the exponent, so log 5 prints "a^5".
                        if (alphaPower == 0) {
                            builder.append('1')
                        } else if (alphaPower == 1) {
                            builder.append('a')
                        } else {
                            builder.append("a^")
                            builder.append(alphaPower)
                        }
                    }
                    if (power == 0) continue

                    if (power == 1) {
                        builder.append('x')
                    } else {
                        builder.append("x^")
                        builder.append(power)
                    }
                }
                builder.toString()
            }
        }
        else -> super.toString()
    }

    /**
     * Point 0 returns the constant term, and point 1 adds up every coefficient. Any other point
     * uses Horner's rule from the highest coefficient: for [c2,c1,c0] that is ((c2·p)+c1)·p+c0
     * with the field's operations.
     */
    fun evaluateAt(point: Int): Int = when (kind) {
        1 -> (second as IntArray).let { coefficients ->
            val field = first as GaloisField929

            when (point) {
                0 -> coefficient(0)
                1 -> coefficients.fold(0) { acc, coefficient -> field.add(acc, coefficient) }
                else -> (1 until coefficients.size).fold(coefficients[0]) { acc, i ->
                    field.add(field.multiply(point, acc), coefficients[i])
                }
            }
        }
        else -> (second as IntArray).let { coefficients ->
            when (point) {
                0 -> coefficient(0)
                // In the kind 15 field addition is XOR, so evaluation at 1 XORs all coefficients
                // together: [3,5,6] gives 3 xor 5 xor 6 = 0.
                1 -> coefficients.fold(0) { acc, coefficient ->
                    acc xor coefficient
                }
                else -> (1 until coefficients.size).fold(coefficients[0]) { acc, i ->
                    (first as GaloisField).multiply(point, acc) xor coefficients[i]
                }
            }
        }
    }

    /**
     * Computed once per instance and then served from second, so later changes to the luminance
     * source are not reflected.
     */
    fun blackMatrix(): BitMatrix {
        if ((second as BitMatrix?) == null) {
            val holder = first as HybridBinarizer
            // HybridBinarizer's buckets, luminances and matrix fields are private: local arrays
            // here, and the matrix is cached in second only.
            val luminanceMap = IntArray(32)
            var luminances = ByteArray(0)
            var matrix: BitMatrix? = null

            if (matrix == null) {
                val source = holder.luminanceSource
                val width = source.width
                val height = source.height
                // Images of at least 40 by 40 pixels get a local threshold per 8 by 8 block;
                // smaller ones use one histogram threshold for the whole image.
                if (width >= 40 && height >= 40) {
                    val luminanceArray = source.matrix
                    // Block counts round up: a width of 100 gives 100 shr 3 = 12 plus 1 for the
                    // leftover 4 pixels, so 13 blocks.
                    var blockWidth = width shr 3
                    if ((width and 7) != 0) blockWidth++
                    var blockHeight = height shr 3
                    if ((height and 7) != 0) blockHeight++
                    val maxYOffset = height - 8
                    val maxXOffset = width - 8
                    // The last block row and column are clamped to start 8 pixels before the edge,
                    // so they overlap their neighbours. At width 100, block 12 starts at pixel 92,
                    // not 96.
                    val blockLuminanceEstimates = Array(blockHeight) { IntArray(blockWidth) }

                    for (blockY in 0 until blockHeight) {
                        var pixelY = blockY shl 3
                        if (pixelY > maxYOffset) pixelY = maxYOffset
                        for (blockX in 0 until blockWidth) {
                            var pixelX = blockX shl 3
                            if (pixelX > maxXOffset) pixelX = maxXOffset
                            var offset = pixelY * width + pixelX
                            var row = 0
                            var sum = 0
                            var maxLuminance = 0
                            var minLuminance = 255
                            while (row < 8) {
                                for (column in 0 until 8) {
                                    // Luminance bytes are signed, so masking with 0xff restores
                                    // the 0 to 255 range.
                                    val pixel = luminanceArray[offset + column].toInt() and 0xff
                                    sum += pixel
                                    if (pixel < minLuminance) minLuminance = pixel
                                    if (pixel > maxLuminance) maxLuminance = pixel
                                }
                                // With enough contrast only the sum of the remaining rows is still needed.
                                if (maxLuminance - minLuminance > 24) {
                                    while (true) {
                                        row++
                                        offset += width
                                        if (row >= 8) break
                                        for (column in 0 until 8) {
                                            sum += luminanceArray[offset + column].toInt() and 0xff
                                        }
                                    }
                                }
                                row++
                                offset += width
                            }
                            // Shifting by 6 divides the 64-pixel sum by 64.
                            var average = sum shr 6
                            if (maxLuminance - minLuminance <= 24) {
                                // A flat block (range of 24 or less) is treated as half its
                                // minimum, unless that minimum is below the average of its left,
                                // upper and upper-left estimates, which then replaces it.
                                average = minLuminance / 2
                                if (blockY > 0 && blockX > 0) {
                                    val above = blockLuminanceEstimates[blockY - 1]
                                    val averageNeighborBlockLuminance =
                                        (blockLuminanceEstimates[blockY][blockX - 1] * 2 + above[blockX] + above[blockX - 1]) / 4
                                    if (minLuminance < averageNeighborBlockLuminance) {
                                        average = averageNeighborBlockLuminance
                                    }
                                }
                            }
                            blockLuminanceEstimates[blockY][blockX] = average
                        }
                    }

                    val bitsMap = BitMatrix(width, height)
                    for (blockY in 0 until blockHeight) {
                        var yOffset = blockY shl 3
                        if (yOffset > maxYOffset) yOffset = maxYOffset
                        // The 5 by 5 window centre is clamped to [2, blocks - 3], so the window
                        // always stays inside the estimate grid. Since height and width are at
                        // least 40, there are at least 5 blocks on each axis.
                        val top = if (blockY < 2) 2 else minOf(blockY, blockHeight - 3)
                        for (blockX in 0 until blockWidth) {
                            var xOffset = blockX shl 3
                            if (xOffset > maxXOffset) xOffset = maxXOffset
                            val left = if (blockX < 2) 2 else minOf(blockX, blockWidth - 3)
                            var sum = 0
                            for (z in -2..2) {
                                val blockRow = blockLuminanceEstimates[top + z]
                                sum = blockRow[left - 2] + blockRow[left - 1] + blockRow[left] + blockRow[left + 1] + blockRow[left + 2] + sum
                            }
                            // The threshold is the mean of 25 block estimates. A pixel at or below
                            // it is set as black.
                            val threshold = sum / 25
                            var offset = yOffset * width + xOffset
                            for (row in 0 until 8) {
                                for (column in 0 until 8) {
                                    if ((luminanceArray[offset + column].toInt() and 0xff) <= threshold) {
                                        bitsMap.set(xOffset + column, yOffset + row)
                                    }
                                }
                                offset += width
                            }
                        }
                    }
                    matrix = bitsMap
                } else {
                    val bitsMap = BitMatrix(width, height)

                    // luminances starts empty here, so this always allocates one row buffer of the
                    // image width.
                    if (luminances.size < width) {
                        luminances = ByteArray(width)
                    }

                    for (i in 0 until 32) {
                        luminanceMap[i] = 0
                    }
                    // Four rows at 1/5, 2/5, 3/5 and 4/5 of the height are sampled, across the
                    // middle three-fifths of the columns. Each pixel goes into one of 32 buckets
                    // by luminance shr 3.
                    for (i in 1 until 5) {
                        val rowIndex = height * i / 5
                        val row = source.getRow(rowIndex, luminances)
                        val right = width * 4 / 5
                        for (column in width / 5 until right) {
                            luminanceMap[(row[column].toInt() and 0xff) shr 3]++
                        }
                    }

                    // This may throw NotFoundException, which leaves blackMatrix without caching
                    // anything, so a later call tries again.
                    val blackPoint = estimateBlackPoint(luminanceMap)
                    val luminance = source.matrix
                    for (rowIndex in 0 until height) {
                        val offset = rowIndex * width
                        for (column in 0 until width) {
                            // Unlike the block branch, the comparison here is strictly below the
                            // black point.
                            if ((luminance[offset + column].toInt() and 0xff) < blackPoint) {
                                bitsMap.set(column, rowIndex)
                            }
                        }
                    }
                    matrix = bitsMap
                }
            }
            // The result is cached in second, so later calls return the same matrix without
            // recomputing.
            second = matrix
        }
        return second as BitMatrix
    }

    /**
     * The passed row is cleared and reused when it is at least as wide as the image, otherwise a
     * new BitArray is returned. Callers must use the returned array, not the argument.
     */
    fun blackRow(a: BitArray, b: Int): BitArray {
        val holder = first as HybridBinarizer
        val luminanceMap = IntArray(32)
        var luminances = ByteArray(0)
        val source = holder.luminanceSource
        val width = source.width
        var row = a

        if (row.size < width) {
            row = BitArray(width)
        } else {
            row.clear()
        }

        if (luminances.size < width) {
            luminances = ByteArray(width)
        }
        for (i in 0 until 32) {
            luminanceMap[i] = 0
        }
        val row2 = source.getRow(b, luminances)
        for (x in 0 until width) {
            // The histogram covers the whole row, unlike blackMatrix's small-image branch, which
            // samples only the middle of four rows.
            luminanceMap[(row2[x].toInt() and 0xff) shr 3]++
        }
        val blackPoint = estimateBlackPoint(luminanceMap)
        // Rows narrower than 3 pixels are thresholded directly; wider rows are sharpened against
        // both neighbours.
        if (width < 3) {
            for (x in 0 until width) {
                if ((row2[x].toInt() and 0xff) < blackPoint) {
                    row.set(x)
                }
            }
        } else {
            var left = row2[0].toInt() and 0xff
            var center = row2[1].toInt() and 0xff
            var x = 1
            while (x < width - 1) {
                val next = x + 1
                val right = row2[next].toInt() and 0xff
                // Example: left 100, centre 80 and right 100 give (320 - 200) / 2 = 60, which is
                // black against a black point of 64. The first and last pixels are never set on
                // this path.
                if ((center * 4 - left - right) / 2 < blackPoint) {
                    row.set(x)
                }
                left = center
                x = next
                center = right
            }
        }
        return row
    }

    /**
     * Degree 0 is the last array element. A degree above degree() gives a negative index and
     * throws ArrayIndexOutOfBoundsException.
     */
    fun coefficient(degree: Int): Int {
        return when (kind) {
            1 -> {
                (second as IntArray).let {
                    it[it.size - 1 - degree]
                }
            }
            else -> {
                (second as IntArray).let {
                    it[it.size - 1 - degree]
                }
            }
        }
    }

    /**
     * The array length minus one is the degree, because leading zeros were stripped. The zero
     * polynomial [0] therefore reports degree 0.
     */
    fun degree(): Int {
        return when (kind) {
            1 -> {
                (second as IntArray).let { it.size - 1 }
            }
            else -> {
                (second as IntArray).let { it.size - 1 }
            }
        }
    }

    /**
     * Applies the batch to the EditingBuffer in second, then publishes the result as a new
     * TextFieldValue in first. first must hold the previous value, because its selection direction
     * is carried over.
     */
    fun applyCommands(editCommandBatch: List<EditCommand>): TextFieldValue {
        var selection: TextRange? = null
        var lastCommand: EditCommand? = null

        try {
            val size = editCommandBatch.size
            for (i in 0 until size) {
                lastCommand = editCommandBatch[i]
                // Commands run in list order against one buffer. When a later command fails, the
                // edits of earlier ones stay in the buffer.
                lastCommand.applyTo(second as EditingBuffer)
            }
        } catch (ex: Exception) {
            val builder = StringBuilder()
            val length = (second as EditingBuffer).length
            val composition = (second as EditingBuffer).composition.toString()
            val buffer = second as EditingBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextRange(buffer.selectionStart, buffer.selectionEnd).toString() + "):"
            )
            builder.append('\n')
            // EditProcessor's lines: " > " marks the failed command; its private toStringForLog is
            // written as toString().
            editCommandBatch.joinTo(builder, separator = "\n") {
                (if (lastCommand === it) " > " else "   ") + it.toString()
            }
            // The original exception is kept as the cause. The message shows the buffer's length,
            // composition and selection after the partial batch.
            throw RuntimeException(builder.toString(), ex)
        }

        val oldState = second as EditingBuffer
        // Only the buffer's plain text is copied, so any styling spans are not carried into the
        // new value.
        val gapBuffer = AnnotatedString(oldState.toString())
        val current = second as EditingBuffer
        val packedSelection = TextRange(current.selectionStart, current.selectionEnd)
        val bufferSelection = packedSelection
        // Example: buffer selection 2..5 with a reversed previous selection produces TextRange(5,
        // 2); otherwise the forward range 2..5 is used.
        if ((first as TextFieldValue).selection.reversed) {
            selection = TextRange(bufferSelection.max, bufferSelection.min)
        }
        val newSelection = if (selection != null) {
            selection
        } else {
            TextRange(packedSelection.min, packedSelection.max)
        }

        val newState = TextFieldValue(gapBuffer, newSelection, (second as EditingBuffer).composition)
        // Storing the new value in first lets the next batch read its selection direction.
        first = newState

        return newState
    }

    /**
     * Sorts the pending nodes, clears the pending list and dispatches updates to every node
     * that is still flagged, from the last one to the first.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchPendingNodes() {
        val pending = first as MutableVector<LayoutNode>
        // The first commit sorts pending with compose ui's OnPositionedDispatcher.Companion.DepthComparator
        // (v2.l1_2.d: deepest node first, then by hashCode), a package-private class no public member
        // hands out (DepthSortedSet's public comparator sorts shallowest first), so this throws; the
        // first commit's lines below stay as its body.
        throw IllegalStateException("TypedHolder.dispatchPendingNodes is not written: it needs ui's package-private OnPositionedDispatcher.Companion.DepthComparator")

        var count = pending.size

        var content = second as Array<LayoutNode?>?
        if (content == null || content.size < count) {
            content = arrayOfNulls(Math.max(16, count))
        }
        second = null
        for (i in 0 until count) {
            content[i] = pending.content[i] as LayoutNode?
        }

        pending.clear()

        count--
        while (-1 < count) {
            val node = content[count]!!
            if (node.needsOnGloballyPositionedDispatch) {
                dispatchPendingUpdates(node)
            }
            content[count] = null
            count--
        }
        second = content
    }

    companion object {
        /**
         * Example: [0,0,3,1] becomes [3,1] and [0,0] becomes [0]. An empty array throws, and an
         * array already starting with a nonzero value is returned as the same instance.
         */
        private fun stripLeadingZeros(coefficients: IntArray): IntArray {
            if (coefficients.isEmpty()) {
                throw IllegalArgumentException()
            }
            val length = coefficients.size
            if (length > 1 && coefficients[0] == 0) {
                var firstNonZero = 1
                while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                    firstNonZero++
                }
                return if (firstNonZero == length) intArrayOf(0) else coefficients.copyOfRange(firstNonZero, length)
            }
            return coefficients
        }

        /**
         * Kind 16's registry (o7.o_2.a, a compose-resources list of caches; that library is not
         * served): every kind 16 instance is added here and stays reachable.
         */
        @JvmField
        val caches: MutableList<TypedHolder> = ArrayList()

        /**
         * Kind 28's element list: the raw text of each top-level element of a JSON array, split at
         * the commas outside strings and brackets (read with findStringEnd and findClosingIndex,
         * as JsonObject reads values). Text that does not start with '[' has no elements.
         */
        private fun splitArray(text: String): List<String> {
            // Only the outer brackets and the separators are handled here; each element's raw text
            // is kept, including inner whitespace.
            val raw = text.trim()
            val items = ArrayList<String>()
            if (!raw.startsWith('[')) {
                return items
            }
            var i = 1
            while (i < raw.length) {
                // Commas and whitespace between elements are skipped together, so a run such as ",
                // ," produces no empty element.
                while (i < raw.length && (raw[i] == ',' || raw[i].isWhitespace())) {
                    i++
                }
                if (i >= raw.length || raw[i] == ']') {
                    break
                }
                // For strings and nested containers, end is one past the index the helper returns,
                // so substring(i, end) keeps the closing quote or bracket.
                val end = when (raw[i]) {
                    '"' -> findStringEnd(i, raw) + 1
                    '{' -> findClosingIndex(raw, i, '{', '}') + 1
                    '[' -> findClosingIndex(raw, i, '[', ']') + 1
                    else -> {
                        // Scalars run up to the next comma or closing bracket. For example, "[1, 2
                        // ,true]" yields "1", "2 " and "true", with the trailing space kept for
                        // entryAt to trim.
                        var e = i
                        while (e < raw.length && raw[e] != ',' && raw[e] != ']') {
                            e++
                        }
                        e
                    }
                }
                items.add(raw.substring(i, end))
                i = end
            }
            return items
        }

        // kotlin.time's private truncateForErrorMessage, which kind 10 calls.
        private fun truncateForErrorMessage(input: CharSequence, maxLength: Int): String =
            if (input.length <= maxLength) input.toString() else input.subSequence(0, maxLength).toString() + "..."

        // PagerSnapLayoutInfoProvider's private isScrollingForward / dragGestureDelta.
        private fun isScrollingForward(state: PagerState, velocity: Float): Boolean {
            // Without an active gesture, the negated velocity is the delta. During a drag, the
            // delta is the pointer movement on the layout's main axis.
            val reverseScrollDirection = state.layoutInfo.reverseLayout
            val delta = if (state.isNotGestureAction()) -velocity else {
                if (state.layoutInfo.orientation == androidx.compose.foundation.gestures.Orientation.Horizontal) {
                    state.upDownDifference.x
                } else {
                    state.upDownDifference.y
                }
            }
            // Example: no gesture, velocity -300 gives a delta of 300. With reverseLayout false
            // this yields (true == false), which is false.
            return (delta > 0.0f) == reverseScrollDirection
        }

        // zxing GlobalHistogramBinarizer's private estimateBlackPoint (m5.e_2.a): the valley between
        // the two highest peaks of the 32-bucket luminance histogram, shifted back by 3.
        @Throws(NotFoundException::class)
        private fun estimateBlackPoint(buckets: IntArray): Int {
            val numBuckets = buckets.size
            var maxBucketCount = 0
            var firstPeak = 0
            var firstPeakSize = 0
            // firstPeak is the tallest bucket; on ties the lowest index wins, because the
            // comparison is strict.
            for (x in 0 until numBuckets) {
                if (buckets[x] > firstPeakSize) {
                    firstPeak = x
                    firstPeakSize = buckets[x]
                }
                if (buckets[x] > maxBucketCount) {
                    maxBucketCount = buckets[x]
                }
            }
            var secondPeak = 0
            var secondPeakScore = 0
            for (x in 0 until numBuckets) {
                val distanceToBiggest = x - firstPeak
                // Counts are weighted by squared distance from the first peak, so a smaller but
                // distant bucket can outrank a tall one next to the peak.
                val score = buckets[x] * distanceToBiggest * distanceToBiggest
                if (score > secondPeakScore) {
                    secondPeak = x
                    secondPeakScore = score
                }
            }
            if (firstPeak > secondPeak) {
                val temp = firstPeak
                firstPeak = secondPeak
                secondPeak = temp
            }
            // With 32 buckets, peaks two or fewer buckets apart count as too close to separate
            // dark from light, and a NotFoundException is thrown.
            if (secondPeak - firstPeak <= numBuckets / 16) {
                throw NotFoundException.getNotFoundInstance()
            }
            var bestValley = secondPeak - 1
            var bestValleyScore = -1
            for (x in secondPeak - 1 downTo firstPeak + 1) {
                val fromFirst = x - firstPeak
                // Buckets are favoured when far from the dark peak, before the light peak and with
                // few entries. The last factor grows as buckets[x] drops below maxBucketCount.
                val score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x])
                if (score > bestValleyScore) {
                    bestValley = x
                    bestValleyScore = score
                }
            }
            // Shifting by 3 turns the bucket index back into a luminance, so bucket 12 gives a
            // black point of 96.
            return bestValley shl 3
        }

        @JvmStatic
        fun nudgeAwayFromBounds(point: ResultPoint, width: Float, height: Float): ResultPoint {
            // Each coordinate moves by exactly one: down when below the given limit, up otherwise.
            // For example, (10, 50) with width 20 and height 30 becomes (9, 51).
            val x = point.x
            val y = point.y

            return ResultPoint(
                if (x < width) x - 1.0f else x + 1.0f,
                if (y < height) y - 1.0f else y + 1.0f
            )
        }

        @JvmStatic
        fun lerpPoint(start: ResultPoint, end: ResultPoint, steps: Int): ResultPoint {
            // Moves 1/(steps + 1) of the way from start toward end. From (0,0) to (10,20) with 4
            // steps this gives (2, 4). steps = -1 divides by zero and yields infinite or NaN
            // coordinates.
            val divisor = (steps + 1).toFloat()
            return ResultPoint(
                start.x + (end.x - start.x) / divisor,
                start.y + (end.y - start.y) / divisor
            )
        }

        @JvmStatic
        fun dispatchPendingUpdates(rootNode: LayoutNode) {
            // Subtrees whose root has no globally positioned observers are skipped entirely,
            // including all their children.
            if (rootNode.globallyPositionedObservers > 0) {
                // R8 had inlined LayoutNode.dispatchOnPositionedCallbacks here (the walk over the
                // GlobalPositionAware modifier nodes of an idle, placed node).
                rootNode.dispatchOnPositionedCallbacks()

                // The flag is cleared before recursing into children, so this node is not
                // dispatched again by the same pass.
                rootNode.needsOnGloballyPositionedDispatch = false
                // Only the first size entries of the children's backing array are visited; slots
                // past size are not read. The recursion goes as deep as the layout tree.
                val children = rootNode._children
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    dispatchPendingUpdates(content[i] as LayoutNode)
                }
            }
        }
    }
}

package app.action

import app.action.f0_2
import app.action.f1_2
import app.action.u0_2
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.WindowInsetsAnimation
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.ble.connection.la

/**
 * kind selects what first and second hold. Every method casts them to the types its own
 * constructor stored, so calling a method meant for another kind throws ClassCastException.
 */
class TypedHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : t2.p1_2, e1.g_2, i1.k0_2, i3.e_2, j7.j_2, n4.o_2, r1.j_2, t.k_2 {

    constructor(field: a6.b_2, coefficients: IntArray) : this(1, field, stripLeadingZeros(coefficients))

    constructor(node: v2.f0_2, policy: t2.p0_2) : this(24, node, e1.t_2.n(policy))

    constructor(binarizer: m5.e_2) : this(9, binarizer, null)

    constructor(state: c0.d_2, snapOffset: a9.x0, snapBehavior: c0.b0_2) : this(22, state, snapOffset)

    @Throws(i5.f_2::class)
    constructor(image: m5.b_2) : this(19, image, i5.g_2(image))

    constructor(onCancel: a9.k0_2) : this(4, onCancel, o1.a_2(0))

    constructor(field: o5.a_2, coefficients: IntArray) : this(15, field, stripLeadingZeros(coefficients))

    constructor(config: la, callback: a7.c_2) : this(29, null, null) {
        n.d_2.o(0.0f, 0.0f, null, 7)
        n.d_2.j()
        first = s.u_2(callback, config)
        second = e1.t_2.h(okio.internal.a_2(24, this))
    }

    constructor(raw: String) : this(28, raw, null) {
        second = k3.t_2.H(okio.internal.a_2(16, this))
    }

    constructor(keySelector: u0_2) : this(0, keySelector, null) {
        k.q0_2.a
        second = k.h0_2()
    }

    /**
     * Kinds without a branch here get two empty LinkedHashMaps; kind 12 leaves both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            3 -> {
                first = k.m0_2()
                second = k.m0_2()
            }
            11 -> {
                first = androidx.lifecycle.k0_2(20)
                second = k.v_2(16)
            }
            12 -> {}
            13 -> second = n0.k_2.Uninitialized
            16 -> {
                first = Mutex()
                second = LinkedHashMap<Any?, Any?>()
                // The instance is added to o7.o_2.a and stays reachable from there.
                o7.o_2.a.add(this)
            }
            20 -> {
                first = q2.d_2(0)
                second = q2.d_2(0)
            }
            23 -> {
                first = ConcurrentHashMap<Any, Any>()
                second = LinkedBlockingQueue<Any>()
            }
            26 -> first = f1.e_2(arrayOfNulls<v2.f0_2>(16))
            27 -> {
                first = f1.e_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        6,
        c4.c_2.c(bounds.lowerBound),
        c4.c_2.c(bounds.upperBound),
    )

    constructor(error: String, input: String?) : this(10, error, input)

    fun currentPolicy(): t2.p0_2 = (second as e1.t1_2).value as t2.p0_2

    fun entryAt(index: Int): String {
        var raw = i7.i_2.S0(((second as p6.l_2).value as List<*>)[index] as String).toString()
        if (i7.i_2.K0(raw, '"') && i7.i_2.r0(raw, '"')) {
            // When the check passes, the first and last characters are dropped and the rest goes
            // through w7.w_2.b.
            raw = w7.w_2.b(raw.substring(1, raw.length - 1))
        }
        return raw
    }

    fun isInBounds(point: i5.l_2): Boolean {
        val x = point.a
        if (x >= 0.0f) {
            val matrix = first as m5.b_2
            // x may equal 0 but y must be strictly above 0. Both must be at most the matrix extent
            // minus 1 (c for x, d for y).
            if (x <= matrix.c - 1) {
                val y = point.b
                if (y > 0.0f && y <= matrix.d - 1) return true
            }
        }
        return false
    }

    /**
     * After stripping, only the zero polynomial has 0 as its first coefficient, so checking index
     * 0 is enough.
     */
    fun isZero(): Boolean = when (kind) {
        1 -> (second as IntArray)[0] == 0
        else -> (second as IntArray)[0] == 0
    }

    fun entryCount(): Int = ((second as p6.l_2).value as List<*>).size

    fun multiplyModulus(scalar: Int): TypedHolder {
        val input = second as IntArray
        val gf = first as a6.b_2

        if (scalar == 0) return gf.c
        if (scalar == 1) return this

        return TypedHolder(gf, IntArray(input.size) { gf.c(input[it], scalar) })
    }

    fun multiplyModulusPoly(other: TypedHolder): TypedHolder {
        val gf = first as a6.b_2
        if (gf != other.first as a6.b_2) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (!isZero() && !other.isZero()) {
            val lhs = second as IntArray
            val rhs = other.second as IntArray
            // The product of sizes m and n has m + n - 1 coefficients. For example, degrees 2 and
            // 3 (sizes 3 and 4) give 6 coefficients, which is degree 5. Each pair's product is
            // accumulated with gf.a.
            val result = IntArray(lhs.size + rhs.size - 1)

            for (i in lhs.indices) {
                val lhsCoeff = lhs[i]
                for (j in rhs.indices) {
                    val idx = i + j
                    result[idx] = gf.a(result[idx], gf.c(lhsCoeff, rhs[j]))
                }
            }
            return TypedHolder(gf, result)
        }
        return gf.c
    }

    fun multiplyGeneric(scalar: Int): TypedHolder {
        val input = second as IntArray
        val field = first as o5.a_2

        if (scalar == 0) return field.c
        if (scalar == 1) return this

        return TypedHolder(field, IntArray(input.size) { field.b(input[it], scalar) })
    }

    @Suppress("UNCHECKED_CAST")
    fun request() {
        if ((second as n0.k_2?) == n0.k_2.Uninitialized) {
            v.b_2.c("ToolbarRequester is not initialized.")
        }
        val selfNode = first as n0.j_2?
        if (selfNode != null && selfNode.p_3) {
            val job = selfNode.w
            if (job == null || !job.isActive) {
                val requestNode = v2.l_2.h(selfNode, o0.f_2.b) as o0.e_2?
                if (requestNode != null) {
                    selfNode.w = selfNode.e1().launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = f0_2(selfNode, requestNode, null, 8) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }
        }
    }

    /**
     * Coefficients are kept in 0..928, so the additive inverse of c is (929 - c) % 929. For
     * example, 5 becomes 924, and the % keeps 0 at 0 instead of 929.
     */
    operator fun minus(other: TypedHolder): TypedHolder {
        if (first as a6.b_2 != other.first as a6.b_2) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) return this

        val otherField = other.first as a6.b_2
        val otherCoeff = other.second as IntArray
        val negated = IntArray(otherCoeff.size) {
            val coeff = otherCoeff[it]
            (929 - coeff) % 929
        }

        return this + TypedHolder(otherField, negated)
    }

    /**
     * Walks the Bresenham line from a toward b, counting changes of the matrix bit. The end
     * point's y is clamped to matrix.d - 1, and the final x1 column is never sampled.
     */
    fun countTransitions(a: i5.l_2, b: i5.l_2): Int {
        val ax = a.a.toInt()
        val ay = a.b.toInt()
        val bx = b.a.toInt()
        val matrix = first as m5.b_2
        val by = minOf(matrix.d - 1, b.b.toInt())

        // For a steep line the axes are swapped, so x is always the major axis and steps by one
        // per pixel.
        val steep = abs(by - ay) > abs(bx - ax)

        val x0 = if (steep) ay else ax
        val y0 = if (steep) ax else ay
        val x1 = if (steep) by else bx
        val y1 = if (steep) bx else by

        val dx = abs(x1 - x0)
        val dy = abs(y1 - y0)
        // error starts at -dx / 2, so y moves roughly halfway along each run. Once y would pass
        // y1, the walk returns early with the count so far.
        var error = -dx / 2

        val ystep = if (y0 < y1) 1 else -1
        val xstep = if (x0 >= x1) -1 else 1
        var y = y0
        var lastPixel = matrix.b(if (steep) y0 else x0, if (steep) x0 else y0)

        var x = x0
        var transitions = 0
        while (x != x1) {
            val currentPixel = matrix.b(if (steep) y else x, if (steep) x else y)
            if (currentPixel != lastPixel) {
                transitions++
                lastPixel = currentPixel
            }

            error += dy
            if (error > 0) {
                if (y == y1) return transitions
                y += ystep
                error -= dx
            }
            x += xstep
        }
        return transitions
    }

    fun takeValue(key: e1.e1_2) {
        val fieldValue = (second as k.m0_2).g(key)
        if (fieldValue != null) {
            if (fieldValue !is k.i0_2) throw ClassCastException()
            if (fieldValue.b > 0) {
                // The stored entry never has the expected value type.
                throw ClassCastException()
            }
        }
    }

    override fun a(): Any? = first as n4.y_2?

    override fun b(input: CharSequence, start: Int, end: Int, tag: n4.v_2): Boolean {
        // Tags with bit 4 set get no span but still count as handled.
        if ((tag.c and 4) > 0) {
            return true
        }
        if ((first as n4.y_2?) == null) {
            // The span holder is created lazily, on the first span. Input that is not Spannable is
            // copied into a SpannableString.
            first = n4.y_2(if (input is Spannable) input else SpannableString(input))
        }
        val span = n4.w_2(tag)
        (first as n4.y_2).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun c(integer: Int?): List<Any?> {
        val list = (first as i1.k0_2).c(null)
        val history = second as h1.k_2
        val version = history.v
        // A negative version means no history applies, and the list is returned unchanged.
        if (version < 0) {
            return list
        }
        return q6.o_2.x0(k3.t_2.j(history, integer, version, history.E(version, history.b)), list)
    }

    override fun cancel() {
        // compareAndSet(1, 1) succeeds only when the flag already equals 1 and never changes it.
        // onCancel runs every time the flag is anything else, including the initial 0.
        if (!(second as o1.a_2).compareAndSet(1, 1)) {
            (first as a9.k0_2).invoke()
        }
    }

    override fun d(offset: Int): Int {
        var start = offset
        do {
            start = (second as i3.f_2).j(start)
            if (start == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[start]))
        return start
    }

    override fun e(offset: Int): Int {
        var start = offset
        do {
            start = (second as i3.f_2).i(start)
            if (start == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[start - 1]))
        return start
    }

    override fun h() = (first as i1.k0_2).h()

    /**
     * Keeps at most 7 elements per key hash. The counts are reset first; on reaching the 8th and
     * any later element with the same hash, that element is removed from x.
     */
    override fun i(x: k.x0) {
        val counts = second as k.h0_2
        counts.a()
        val storage = x.d as k.j0_2
        val keys = storage.b
        val links = storage.c
        var index = storage.e
        while (index != Int.MAX_VALUE) {
            // The next link sits in bits 31..61 of links[index]. It is read before any remove, so
            // removing the current element does not break the walk; Int.MAX_VALUE ends the chain.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val element = keys[index]
            val fieldHash = (first as u0_2).b(element)
            val slot = counts.d(fieldHash)
            var count = if (slot >= 0) counts.c[slot] else 0
            if (count == 7) {
                x.remove(element)
            } else {
                count++
                counts.h(count, fieldHash)
            }
            index = next
        }
    }

    override fun j(a: Any?, b: Any?): Boolean {
        return (first as u0_2).b(a) == (first as u0_2).b(b)
    }

    override fun k(self: r1.b_2, element: Any?): Any? = (first as a7.e_2).invoke(self, element)

    override fun g(velocity: Float, offset: Float): Float = when (kind) {
        21 -> {
            val absOffset = abs(offset)
            val layoutInfo = (first as y.t_2).h()
            var averageSize = 0
            if (!(layoutInfo.k as List<*>).isEmpty()) {
                val items = layoutInfo.k as List<*>
                val size = items.size
                var total = 0
                for (i in 0 until size) {
                    total += (items[i] as y.o_2).p_3
                }
                // Integer average of the visible item sizes, 0 when none are visible. For example,
                // offset -300 with sizes 100, 120 and 140 gives average 120, overflow 180, and
                // result -180.
                averageSize = total / size
            }
            val overflow = absOffset - averageSize
            Math.signum(offset) * (if (overflow < 0.0f) 0.0f else overflow)
        }
        else -> {
            val context = first as c0.d_2
            val spacing = context.m()
            val pageState = context.m
            val pageSize = (pageState.value as c0.x_2).c + spacing
            var returnValue = 0.0f

            if (pageSize != 0) {
                // With negative velocity the count starts one page further on.
                val startPage = if (velocity < 0.0f) context.e + 1 else context.e
                val proposedPage = (offset / pageSize).toInt() + startPage
                val pageCount = context.l()
                var distance = 0
                val targetPage = a.a_2.o(proposedPage, 0, pageCount)
                context.m()
                val currentPageSize = (pageState.value as c0.x_2).c
                // The start +/- 1 bounds are formed in Long and clamped to 0 and Int.MAX_VALUE, so
                // the edges cannot overflow. The target page therefore moves at most one page from
                // startPage.
                val current = startPage.toLong()
                val lower = current - 1L
                val upper = current + 1L
                val approach = abs(
                    (a.a_2.o(
                        a.a_2.o(
                            targetPage,
                            (if (lower < 0L) 0L else lower).toInt(),
                            (if (upper > 2147483647L) 2147483647L else upper).toInt(),
                        ),
                        0,
                        context.l(),
                    ) - startPage) * pageSize
                ) - pageSize
                // The distance is |pages moved * pageSize| - pageSize, floored at 0, and takes the
                // sign of velocity.
                if (approach >= 0) {
                    distance = approach
                }
                returnValue = if (distance == 0) distance.toFloat() else Math.signum(velocity) * distance
            }
            returnValue
        }
    }

    override fun l(velocity: Float): Float = when (kind) {
        21 -> {
            val delay = first as y.t_2
            val items = delay.h().k
            val snapSpec = second as t.m_2
            val size = (items as Collection<*>).size
            var nearestNeg = Float.NEGATIVE_INFINITY
            var nearestPos = Float.POSITIVE_INFINITY

            for (i in 0 until size) {
                val item = (items as List<*>)[i] as y.o_2
                val header = item as? f1_2
                // Items whose f1_2 view reports f() are left out of the snap candidates.
                if (header == null || !header.f()) {
                    val w = k3.n_2.w(delay.h())
                    val leadingSpace = -delay.h().l
                    val trailingSpace = delay.h().p
                    val itemSize = item.p_3
                    val itemOffset = item.o
                    delay.h().n
                    val current = itemOffset.toFloat() - snapSpec.b(w, itemSize, leadingSpace, trailingSpace)
                    if (current <= 0.0f && current > nearestNeg) {
                        nearestNeg = current
                    }
                    if (current >= 0.0f && current < nearestPos) {
                        nearestPos = current
                    }
                }
            }

            val density = (delay.f.value as y.n_2).i
            // Below the density-scaled threshold, the closer of the two candidates wins; otherwise
            // the fling direction picks the forward or backward one.
            val direction = if (abs(velocity) < density.Y(t.j_2.a)) 0 else if (velocity > 0.0f) 1 else 2

            when (direction) {
                0 -> if (abs(nearestPos) <= abs(nearestNeg)) nearestPos else nearestNeg
                1 -> nearestPos
                2 -> nearestNeg
                else -> 0.0f
            }.takeIf { it != Float.POSITIVE_INFINITY && it != Float.NEGATIVE_INFINITY } ?: 0.0f
        }
        else -> {
            val context = first as c0.d_2
            val snapPosition = context.k().n
            val pages = context.k().a
            val size = pages.size
            var pos = Float.POSITIVE_INFINITY
            var neg = Float.NEGATIVE_INFINITY

            for (i in 0 until size) {
                val item = pages[i] as c0.j_2
                val o = a.b_2.v(context.k())
                val leadingSpace = -context.k().f
                val trailingSpace = context.k().d
                val pageSize = context.k().b
                val pageOffset = item.j
                context.l()
                val current = pageOffset.toFloat() - snapPosition.b(o, pageSize, leadingSpace, trailingSpace)
                if (current <= 0.0f && current > neg) {
                    neg = current
                }
                if (current >= 0.0f && current < pos) {
                    pos = current
                }
            }
            // When only one side has a page, the other side mirrors it.
            if (neg == Float.NEGATIVE_INFINITY) {
                neg = pos
            }
            if (pos == Float.POSITIVE_INFINITY) {
                pos = neg
            }
            // When context.d() is false, pos is zeroed, and neg as well if k3.t_2.F holds. When
            // context.a() is false, neg is zeroed, and pos as well unless F holds.
            if (!context.d()) {
                if (k3.t_2.F(context, velocity)) {
                    neg = 0.0f
                    pos = 0.0f
                } else {
                    pos = 0.0f
                }
            }
            if (!context.a()) {
                val forward = k3.t_2.F(context, velocity)
                neg = 0.0f
                if (!forward) {
                    pos = 0.0f
                }
            }

            val finalValue = ((second as a9.x0).invoke(velocity, neg, pos) as Number).toFloat()
            // The callback must return neg, pos or 0; anything else is reported through v.b_2.c.
            if (finalValue != neg && finalValue != pos && finalValue != 0.0f) {
                v.b_2.c("Final Snapping Offset Should Be one of $neg, $pos or 0.0")
            }
            if (finalValue != Float.POSITIVE_INFINITY && finalValue != Float.NEGATIVE_INFINITY) finalValue else 0.0f
        }
    }

    override fun m(offset: Int): Int {
        var start = offset
        while (true) {
            start = (second as i3.f_2).i(start)
            // Reaching the end of the text counts as not found, as does -1.
            if (start == -1 || start == (first as CharSequence).length) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence)[start])) {
                return start
            }
        }
    }

    override fun n(offset: Int): Int {
        var start = offset
        while (true) {
            start = (second as i3.f_2).j(start)
            // Index 0 counts as not found, because there is no preceding character to test.
            if (start == -1 || start == 0) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence)[start - 1])) {
                return start
            }
        }
    }

    override fun f(value: Any?): Any? {
        return (second as a7.c_2).invoke(value)
    }

    override fun toInstant(): j7.f_2 {
        // Always throws, building the message from the error text in first and the input in
        // second.
        throw j7.g_2((first as String?) + " when parsing an Instant from \"" + j7.h_2.o(64, second as String?) + "\"")
    }

    /**
     * Addition in this field is XOR. The shorter polynomial is aligned with the low-degree end.
     * For example, sizes 5 and 3 give lhsPad 2: indices 0..1 are copied and 2..4 are combined with
     * rhs 0..2.
     */
    fun addGeneric(a: TypedHolder): TypedHolder {
        val field = first as o5.a_2
        if (field != a.first as o5.a_2) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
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

        // Equal sizes can cancel the leading terms; the constructor strips the resulting leading
        // zeros.
        return TypedHolder(field, IntArray(lhs.size).apply {
            System.arraycopy(lhs, 0, this, 0, lhsPad)
            for (index in lhsPad until lhs.size) {
                this[index] = rhs[index - lhsPad] xor lhs[index]
            }
        })
    }

    operator fun plus(a: TypedHolder): TypedHolder {
        val gf = first as a6.b_2
        if (gf != a.first as a6.b_2) {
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

        return TypedHolder(gf, IntArray(lhs.size).apply {
            System.arraycopy(lhs, 0, this, 0, lhsPad)
            for (index in lhsPad until lhs.size) {
                this[index] = gf.a(rhs[index - lhsPad], lhs[index])
            }
        })
    }

    suspend fun performFling(scope: s.q1_2, velocity: Float): Float {
        val remaining = Ref.FloatRef()
        s.u_2.c(first as s.u_2, z0.g1_2(remaining, scope, this, velocity, null))
        // Returns what the block stored in remaining, or 0 if it stored nothing.
        return remaining.element
    }

    fun itemAt(i: Int): n4.q_2 {
        return n4.q_2(((second as p6.l_2).value as List<*>)[i] as String?, 1)
    }

    override fun toString(): String = when (kind) {
        1 -> {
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

                // A coefficient of 1 is printed only for the constant term. For example, [3, 0, 1]
                // prints as "3x^2 + 1".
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
        6 -> "Bounds{lower=" + (first as c4.c_2?) + " upper=" + (second as c4.c_2?) + "}"
        9 -> {
            var text = ""
            try {
                text = blackMatrix().toString()
            } catch (e3: i5.f_2) {
            }
            text
        }
        15 -> {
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
                        val field = first as o5.a_2
                        if (coeff == 0) {
                            throw IllegalArgumentException()
                        }
                        // Coefficients are shown as powers of a through field.b, so the string
                        // depends on that table rather than on the raw value.
                        val alphaPower = field.b[coeff]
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

    fun evaluateAt(point: Int): Int = when (kind) {
        1 -> (second as IntArray).let { coefficients ->
            val field = first as a6.b_2

            when (point) {
                0 -> coefficient(0)
                1 -> coefficients.fold(0) { acc, coefficient -> field.a(acc, coefficient) }
                else -> (1 until coefficients.size).fold(coefficients[0]) { acc, i ->
                    field.a(field.c(point, acc), coefficients[i])
                }
            }
        }
        else -> (second as IntArray).let { coefficients ->
            when (point) {
                0 -> coefficient(0)
                1 -> coefficients.fold(0) { acc, coefficient ->
                    o5.a_2.h
                    acc xor coefficient
                }
                else -> (1 until coefficients.size).fold(coefficients[0]) { acc, i ->
                    (first as o5.a_2).b(point, acc) xor coefficients[i]
                }
            }
        }
    }

    fun blackMatrix(): m5.b_2 {
        if ((second as m5.b_2?) == null) {
            val holder = first as m5.e_2
            val luminanceMap = holder.c
            var matrix = holder.d

            if (matrix == null) {
                val source = holder.a
                val width = source.b
                val height = source.c
                // The 40-pixel minimum matters because the threshold pass averages a 5x5 window of
                // 8-pixel blocks; 40 / 8 gives exactly 5 blocks per side, so the window always
                // fits. Smaller images use the single global black point below instead.
                if (width >= 40 && height >= 40) {
                    val luminanceArray = source.d()
                    // Partial blocks are rounded up. For example, width 100 gives 100 >> 3 = 12
                    // with remainder 4, so there are 13 blocks. The last block starts at
                    // maxXOffset 92 and overlaps its neighbour rather than reading past the row.
                    var blockWidth = width shr 3
                    if ((width and 7) != 0) blockWidth++
                    var blockHeight = height shr 3
                    if ((height and 7) != 0) blockHeight++
                    val maxYOffset = height - 8
                    val maxXOffset = width - 8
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
                            // sum >> 6 divides by the 64 pixels of an 8x8 block.
                            var average = sum shr 6
                            // A low-contrast block (range 24 or less) gets half its minimum. When
                            // a block above and a block to the left exist, it takes their weighted
                            // average instead if that is brighter than its own minimum. The left
                            // neighbour counts twice, so the divisor is 4.
                            if (maxLuminance - minLuminance <= 24) {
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

                    val bitsMap = m5.b_2(width, height)
                    for (blockY in 0 until blockHeight) {
                        var yOffset = blockY shl 3
                        if (yOffset > maxYOffset) yOffset = maxYOffset
                        // The window centre is clamped to 2..blockHeight - 3 (and to 2..blockWidth
                        // - 3 for left), so top + z and left +/- 2 stay inside the estimates even
                        // for edge blocks.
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
                            val threshold = sum / 25
                            var offset = yOffset * width + xOffset
                            for (row in 0 until 8) {
                                for (column in 0 until 8) {
                                    // A pixel at or below the threshold (sum / 25, the window
                                    // mean) is set; the smaller-image path below uses
                                    // strictly-below.
                                    if ((luminanceArray[offset + column].toInt() and 0xff) <= threshold) {
                                        bitsMap.f(xOffset + column, yOffset + row)
                                    }
                                }
                                offset += width
                            }
                        }
                    }
                    holder.d = bitsMap
                } else {
                    val bitsMap = m5.b_2(width, height)

                    if (holder.b.size < width) {
                        holder.b = ByteArray(width)
                    }

                    for (i in 0 until 32) {
                        luminanceMap[i] = 0
                    }
                    // The histogram samples only rows at 1/5..4/5 of the height, and only columns
                    // from width / 5 up to width * 4 / 5. Each value >> 3 falls into one of 32
                    // buckets, which are reset first because luminanceMap is reused.
                    for (i in 1 until 5) {
                        val rowIndex = height * i / 5
                        val row = source.e(holder.b, rowIndex)
                        val right = width * 4 / 5
                        for (column in width / 5 until right) {
                            luminanceMap[(row[column].toInt() and 0xff) shr 3]++
                        }
                    }

                    val blackPoint = m5.e_2.a(luminanceMap)
                    val luminance = source.d()
                    for (rowIndex in 0 until height) {
                        val offset = rowIndex * width
                        for (column in 0 until width) {
                            if ((luminance[offset + column].toInt() and 0xff) < blackPoint) {
                                bitsMap.f(column, rowIndex)
                            }
                        }
                    }
                    holder.d = bitsMap
                }
                matrix = holder.d
            }
            // The result is cached both in holder.d and in second, so later calls return the same
            // matrix without recomputing.
            second = matrix
        }
        return second as m5.b_2
    }

    fun blackRow(a: m5.a_2, b: Int): m5.a_2 {
        val holder = first as m5.e_2
        val luminanceMap = holder.c
        val source = holder.a
        val width = source.b
        var row = a

        // A row that is too short is replaced, otherwise it is cleared and reused, so the caller
        // must use the returned row rather than the one it passed in.
        if (row.d < width) {
            row = m5.a_2(width)
        } else {
            val size = row.c.size
            for (i in 0 until size) {
                row.c[i] = 0
            }
        }

        if (holder.b.size < width) {
            holder.b = ByteArray(width)
        }
        for (i in 0 until 32) {
            luminanceMap[i] = 0
        }
        val row2 = source.e(holder.b, b)
        for (x in 0 until width) {
            luminanceMap[(row2[x].toInt() and 0xff) shr 3]++
        }
        val blackPoint = m5.e_2.a(luminanceMap)
        if (width < 3) {
            for (x in 0 until width) {
                if ((row2[x].toInt() and 0xff) < blackPoint) {
                    row.f(x)
                }
            }
        } else {
            var left = row2[0].toInt() and 0xff
            var center = row2[1].toInt() and 0xff
            var x = 1
            while (x < width - 1) {
                val next = x + 1
                val right = row2[next].toInt() and 0xff
                // The sharpening filter (4c - l - r) / 2 compares each pixel against its two
                // neighbours. Because only x in 1..width - 2 is tested, the first and last pixel
                // are never set on this branch.
                if ((center * 4 - left - right) / 2 < blackPoint) {
                    row.f(x)
                }
                left = center
                x = next
                center = right
            }
        }
        return row
    }

    /**
     * Coefficients are stored highest degree first, so degree 0 is the last element.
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

    fun applyCommands(editCommandBatch: List<l3.g_2>): l3.x_2 {
        var selection: g3.o0_2? = null
        var lastCommand: l3.g_2? = null

        try {
            val size = editCommandBatch.size
            for (i in 0 until size) {
                lastCommand = editCommandBatch[i]
                lastCommand.a(second as l3.h_2)
            }
        } catch (ex: Exception) {
            val builder = StringBuilder()
            val length = (second as l3.h_2).a.b()
            val composition = (second as l3.h_2).c().toString()
            val buffer = second as l3.h_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + g3.o0_2.h(g3.f0_2.b(buffer.b, buffer.c)) + "):"
            )
            builder.append('\n')
            q6.o_2.r0(editCommandBatch, builder, kotlinx.serialization.modules.a_2(1, lastCommand, this), 60)
            throw RuntimeException(builder.toString(), ex)
        }

        val oldState = second as l3.h_2
        val gapBuffer = g3.g_2(oldState.a.toString())
        val current = second as l3.h_2
        val packedSelection = g3.f0_2.b(current.b, current.c)
        val bufferSelection = g3.o0_2(packedSelection)
        if (!g3.o0_2.g((first as l3.x_2).b)) {
            selection = bufferSelection
        }
        val newSelection = if (selection != null) {
            selection.a
        } else {
            g3.f0_2.b(g3.o0_2.e(packedSelection), g3.o0_2.f(packedSelection))
        }

        val newState = l3.x_2(gapBuffer, newSelection, (second as l3.h_2).c())
        // The new state replaces first, and the next batch reads its selection check from it.
        first = newState

        return newState
    }

    /**
     * Sorts the pending nodes, clears the pending list and dispatches updates to every node
     * that is still flagged, from the last one to the first.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchPendingNodes() {
        val pending = first as f1.e_2
        pending.n(v2.l1_2.d)

        var count = pending.e

        // The reusable array is detached while dispatching, so a nested call made during dispatch
        // finds null and allocates its own array rather than overwriting this one. It is stored
        // back at the end.
        var content = second as Array<v2.f0_2?>?
        if (content == null || content.size < count) {
            content = arrayOfNulls(Math.max(16, count))
        }
        second = null
        for (i in 0 until count) {
            content[i] = pending.c[i] as v2.f0_2?
        }

        // pending is cleared before any node is dispatched, so nodes queued during dispatch wait
        // for the next call.
        pending.g()

        count--
        while (-1 < count) {
            val node = content[count]!!
            if (node.Q) {
                dispatchPendingUpdates(node)
            }
            content[count] = null
            count--
        }
        second = content
    }

    companion object {
        /**
         * Rejects an empty array. An all-zero array becomes [0], the only form isZero recognises.
         * For example, [0, 0, 3, 1] becomes [3, 1]. Without a leading zero the same array is kept,
         * not copied.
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

        @JvmStatic
        fun nudgeAwayFromBounds(point: i5.l_2, width: Float, height: Float): i5.l_2 {
            val x = point.a
            val y = point.b

            return i5.l_2(
                if (x < width) x - 1.0f else x + 1.0f,
                if (y < height) y - 1.0f else y + 1.0f
            )
        }

        @JvmStatic
        fun lerpPoint(start: i5.l_2, end: i5.l_2, steps: Int): i5.l_2 {
            // Moves 1 / (steps + 1) of the way from start to end. For example, steps 3 moves a
            // quarter of the distance.
            val divisor = (steps + 1).toFloat()
            return i5.l_2(
                start.a + (end.a - start.a) / divisor,
                start.b + (end.b - start.b) / divisor
            )
        }

        @JvmStatic
        fun dispatchPendingUpdates(rootNode: v2.f0_2) {
            // Subtrees whose root has R of 0 are skipped entirely, including all their children.
            if (rootNode.R > 0) {
                if (rootNode.I.d == v2.b0_2.Idle && !rootNode.p() && !rootNode.q() && !rootNode.S && rootNode.J()) {
                    val head = rootNode.H.g as u1.p_2
                    // Bit 0x100 in e marks the member itself, and in f marks it or any later
                    // member. The walk therefore stops as soon as f lacks the bit.
                    if ((head.f and 0x100) != 0) {
                        var node: u1.p_2? = head
                        while (node != null) {
                            if ((node.e and 0x100) != 0) {
                                var currentMaskMember: u1.p_2? = node
                                var node2: f1.e_2? = null

                                while (currentMaskMember != null) {
                                    if (currentMaskMember is v2.o_2) {
                                        currentMaskMember.A0(v2.l_2.w(currentMaskMember, 256))
                                    } else if ((currentMaskMember.e and 0x100) != 0 && currentMaskMember is v2.k_2) {
                                        // A delegating member with exactly one flagged child
                                        // continues straight into that child. With several, all of
                                        // them are gathered in node2 and handed out one at a time
                                        // through v2.l_2.e.
                                        var node3 = currentMaskMember.r
                                        var count = 0
                                        while (node3 != null) {
                                            if ((node3.e and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    currentMaskMember = node3
                                                } else {
                                                    if (node2 == null) {
                                                        node2 = f1.e_2(arrayOfNulls<u1.p_2>(16))
                                                    }
                                                    if (currentMaskMember != null) {
                                                        node2.b(currentMaskMember)
                                                        currentMaskMember = null
                                                    }
                                                    node2.b(node3)
                                                }
                                            }
                                            node3 = node3.h
                                        }
                                        if (count == 1) continue
                                    }
                                    currentMaskMember = v2.l_2.e(node2)
                                }
                            }

                            if ((node.f and 0x100) == 0) {
                                break
                            }
                            node = node.h
                        }
                    }
                }

                // Q is cleared before recursing into children, so this node is not dispatched
                // again by the same pass.
                rootNode.Q = false
                val children = rootNode.y()
                val content = children.c
                val size = children.e
                for (i in 0 until size) {
                    dispatchPendingUpdates(content[i] as v2.f0_2)
                }
            }
        }
    }
}

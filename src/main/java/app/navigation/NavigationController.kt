package app.navigation

import app.action.m2_2
import app.compat.a0_2
import app.compat.a_2
import app.compat.h0_2
import i5.d_2
import i5.f_2
import v1.p_2

/**
 * Base class shared by several kinds of subclasses; what [state] and [backHandler]
 * hold depends on the constructor that was used.
 */
internal
/**
 * The constructor used decides which methods work: the casts in makeRange, getText, isEnabled and
 * setEnabled throw ClassCastException for the other kinds.
 */
abstract class NavigationController {
    val backHandler: Any
    var state: Any? = null

    constructor(bits: m5.a_2) : super() {
        this.state = bits
        this.backHandler = m2_2(bits)
    }

    constructor(streamVersion: p_2) : super() {
        this.state = h0_2(this)
        this.backHandler = BackCallbackAdapter(this, streamVersion)
    }

    constructor() : super() {
        // state stays null here. The array is the one makeRange fills and returns on every call.
        this.backHandler = IntArray(2)
    }

    // Reuses the shared two-element array; returns null for negative or empty ranges.
    open fun makeRange(start: Int, end: Int): IntArray? {
        // The order is not checked, so makeRange(5, 2) returns [5, 2] and makeRange(3, 3) returns
        // null. Callers share the array, and the next call overwrites it.
        if (start >= 0 && end >= 0 && start != end) {
            val range = backHandler as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    open fun getText(): String {
        return state as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    open fun isEnabled(): Boolean {
        return (state as h0_2).b && (backHandler as BackCallbackAdapter).b
    }

    open fun handleStart() {}

    open fun handleProgress(event: a_2) {}

    open fun handleCancel() {}

    open fun setEnabled(enabled: Boolean) {
        val callback = state as h0_2
        callback.b = enabled
        val entries = callback.a
        val size = entries.size
        for (index in 0 until size) {
            val entry = entries[index] as a0_2
            // An entry stays enabled only if its own e flag and the new controller flag are both
            // true.
            entry.f(entry.e && enabled)
        }

        (backHandler as BackCallbackAdapter).f(enabled)
    }

    abstract fun forwardRange(index: Int): IntArray?

    abstract fun handleBack()

    @Throws(d_2::class, f_2::class)
    abstract fun readText(): String

    abstract fun backwardRange(index: Int): IntArray?
}

// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Retry continuation. */
class RetryContinuation(val outer: c0.i0_2, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var savedIndex: Int = 0
    var source: n.v0_2? = null
    var result: Any? = null
    var state: Int = 0

    /**
     * This stores the resumed value in result and sets the top bit of state while keeping its low
     * bits, so state 1 becomes 0x80000001, then calls outer.f with this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? { this.result = result; this.state = this.state or Int.MIN_VALUE; return outer.f(0, null, this) }
}

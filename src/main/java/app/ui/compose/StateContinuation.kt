// ContinuationImpl and SuspendLambda are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

/** State continuation. */
class StateContinuation(val outer: c0.i0_2, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var owner: c0.i0_2? = null
    var source: p.i1_2? = null
    var lambda: SuspendLambda? = null
    var result: Any? = null
    var state: Int = 0

    /**
     * Resumes in the same way as RetryContinuation: result keeps the resumed value and state gets
     * its top bit set with its low bits kept, so 2 becomes 0x80000002. Control then goes back
     * through c0.i0_2.q with outer and this.
     */
    override fun invokeSuspend(result: Any?): Any? { this.result = result; this.state = this.state or Int.MIN_VALUE; return c0.i0_2.q(outer, null, null, this) }
}

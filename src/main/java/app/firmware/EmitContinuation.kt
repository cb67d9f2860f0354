// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firmware

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** State-machine continuation of [DispatchingCollector.emit]. */
internal class EmitContinuation(
    val owner: DispatchingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    /**
     * The suspension point to resume at.
     */
    var label: Int = 0
    /**
     * The spill fields keep emit's locals across a suspension.
     */
    var spill0: Any? = null
    var spill1: Any? = null
    var spill2: Any? = null
    var spill3: Any? = null

    /**
     * Resumes emit: it stores the result, sets label's sign bit and calls emit again with null and
     * this continuation, so the state machine continues from the stored label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}

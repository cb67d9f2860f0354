/*
 * Holds resumption state for a suspended StateCollector.loadPayload call. On resume it stores the
 * result in value, sets the top bit of label and calls loadPayload again with itself.
 */
package app.clock

import app.firmware.StateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CallContinuation(
    private val owner: StateCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var value: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.value = result
        this.label = this.label or Int.MIN_VALUE
        return owner.loadPayload(null, this)
    }
}

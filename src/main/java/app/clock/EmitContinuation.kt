/*
 * Holds resumption state for a suspended DispatchingCollector.emit call. It has four spill slots
 * for values kept across the suspension and the resumed result. Before emit is re-entered with
 * this object, the top bit of label is set.
 */
package app.clock

import app.firmware.DispatchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(
    private val owner: DispatchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledFirst: Any? = null
    var result: Any? = null
    var label: Int = 0
    var spilledSecond: Any? = null
    var spilledThird: Any? = null
    var spilledFourth: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}

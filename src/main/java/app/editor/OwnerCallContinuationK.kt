/*
 * Holds the suspended state of the view model's loadEntries. On resuming, it stores the result,
 * sets the label's top bit and calls loadEntries again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerCallContinuationK(
    val owner: ProjectEditorViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var value: Any? = null

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.loadEntries(this)
    }
}

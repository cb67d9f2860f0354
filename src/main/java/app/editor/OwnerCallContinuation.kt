/*
 * Holds the suspended locals of the view model's collectPreviewBytes. On resuming, it saves the
 * result, sets the label's top bit and calls collectPreviewBytes again with this object, passing
 * null and zeros for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerCallContinuation(
    val owner: ProjectEditorViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label: Int = 0

    var item: Any? = null

    var collected: ArrayList<Any?>? = null

    var element: Any? = null

    var entry: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.collectPreviewBytes(null, 0, 0, this)
    }
}

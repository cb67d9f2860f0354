/*
 * Continuation that re-enters TemplateApi.listTags after a suspension: it stores the resumed
 * Result, sets the top bit of resumeFlags and passes itself back to listTags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SuspendResumer(
    private val owner: TemplateApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resumeFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return owner.listTags(this)
    }
}

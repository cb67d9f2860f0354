/*
 * Continuation for owner.renderPreview: on resume it stores the result, sets the sign bit of
 * labelBits and re-enters renderPreview, passing itself.
 */
package app.editor

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeState(
    val owner: ProjectEditorViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var pending: Any? = null
    var urls: List<*>? = null
    var current: Any? = null
    var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.renderPreview(null, this)
    }
}

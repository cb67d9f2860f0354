package linkedset

import app.ui.CoroutineTaskKinds

/** Kind 1 of app.ui.CoroutineTaskLambda: the runtime's private persistent ordered set. */
class LinkedSet(val first: Any?, val last: Any?, val links: SetLinkMap) {
    fun isEmpty(): Boolean = CoroutineTaskKinds.notWritten(1, "the running recomposers' set")
}

abstract class SetLinkMap private constructor() {
    fun containsKey(@Suppress("UNUSED_PARAMETER") key: Any?): Boolean = CoroutineTaskKinds.notWritten(1, "the running recomposers' set")
    fun plusEntry(@Suppress("UNUSED_PARAMETER") key: Any?, @Suppress("UNUSED_PARAMETER") value: Any?): SetLinkMap =
        CoroutineTaskKinds.notWritten(1, "the running recomposers' set")
    operator fun get(@Suppress("UNUSED_PARAMETER") key: Any?): Any? = CoroutineTaskKinds.notWritten(1, "the running recomposers' set")
}

class SetLinks(val previous: Any?, val next: Any?)

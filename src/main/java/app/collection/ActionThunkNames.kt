package app.collection

import app.action.ActionThunkKinds
import app.action.LambdaDispatcherKinds

/**
 * ActionThunk kind 13 and LambdaDispatcher kinds 12 and 13: androidx.collection's ScatterSet,
 * whose elements and metadata are internal.
 */
abstract class ObjectSet<E> private constructor() {
    val values: Array<Any?> get() = ActionThunkKinds.notWritten(13, "ScatterSet's elements and metadata (internal)")
    val bits: LongArray get() = ActionThunkKinds.notWritten(13, "ScatterSet's elements and metadata (internal)")
    val elements: Array<Any?> get() = LambdaDispatcherKinds.notWritten(12, "ScatterSet's elements (internal)")
    val metadata: LongArray get() = LambdaDispatcherKinds.notWritten(12, "ScatterSet's metadata (internal)")
    fun add(@Suppress("UNUSED_PARAMETER") element: E): Boolean = LambdaDispatcherKinds.notWritten(13, "MutableScatterSet.add over a set compose-runtime's snapshot flow manager holds")
}

package app.collection

import app.action.ActionThunkKinds

/** ActionThunk kind 13: androidx.collection's ScatterSet, whose elements and metadata are internal. */
abstract class ObjectSet private constructor() {
    val values: Array<Any?> get() = ActionThunkKinds.notWritten(13, "ScatterSet's elements and metadata (internal)")
    val bits: LongArray get() = ActionThunkKinds.notWritten(13, "ScatterSet's elements and metadata (internal)")
}

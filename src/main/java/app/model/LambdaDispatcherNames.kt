package app.model

import app.action.LambdaDispatcherKinds

/**
 * LambdaDispatcher kind 6: a record whose R8 copy (mask 93) takes a captured value and a text.
 * No file holds it and no first-commit code names its fields, so which record it is is not shown.
 */
abstract class ItemRecord private constructor() {
    companion object {
        fun copy(
            @Suppress("UNUSED_PARAMETER") record: ItemRecord,
            @Suppress("UNUSED_PARAMETER") first: Any?,
            @Suppress("UNUSED_PARAMETER") second: Long,
            @Suppress("UNUSED_PARAMETER") third: Any?,
            @Suppress("UNUSED_PARAMETER") fourth: Any?,
            @Suppress("UNUSED_PARAMETER") text: String,
            @Suppress("UNUSED_PARAMETER") default: Int,
        ): ItemRecord = LambdaDispatcherKinds.notWritten(6, "ItemRecord (in no file)")
    }
}

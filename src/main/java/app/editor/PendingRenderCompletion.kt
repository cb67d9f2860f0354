package app.editor

import app.functions.Action
import app.functions.Function2

/**
 * A JSON string paired with two follow-up callbacks.
 */
internal data class PendingRenderCompletion(
    val json: String,
    val afterCurrentJsonWritten: Function2<Any?, Any?, Any?>,
    val afterRefresh: Action,
)

/*
 * Bundles a JSON string with two callbacks, one taking two arguments and one taking none.
 */
package app.editor

data class PendingRenderCompletion(
    val json: String,
    val afterCurrentJsonWritten: Function2<Any?, Any?, Any?>,
    val afterRefresh: Function0<Unit>,
)

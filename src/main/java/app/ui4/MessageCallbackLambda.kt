/*
 * Suspend callback that forwards message to callback unchanged; kind 0 and every other kind behave
 * identically.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope

internal class MessageCallbackLambda(
    private val callback: (String) -> Unit,
    private val message: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> callback(message)
            else -> callback(message)
        }
    }
}

/*
 * Suspend callback that sends one fixed error message to callback; both kinds pass identical text.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope

internal class ImageErrorLambda(
    private val callback: (String) -> Unit,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> callback("无法读取图片")
            else -> callback("无法读取图片")
        }
    }
}

/*
 * Cycles a shared Compose page index on a timer; the suspend invoke loops with no exit, so only
 * cancelling its coroutine stops it.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class AutoAdvanceLambda(
    private val pages: List<*>,
    private val currentPage: MutableIntState,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    // Moves to the next page after every delay, wrapping around at the end, until cancelled.
    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 waits 5 seconds per step, and any other value waits 4000 ms.
        if (variant == 0) {
            while (true) {
                delay(5.seconds)
                // With 3 pages, index 2 wraps to (2+1)%3 = 0; an empty list makes the remainder
                // throw ArithmeticException.
                currentPage.intValue = (currentPage.intValue + 1) % pages.size
            }
        } else {
            while (true) {
                delay(4000L)
                currentPage.intValue = (currentPage.intValue + 1) % pages.size
            }
        }
    }
}

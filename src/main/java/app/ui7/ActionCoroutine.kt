/*
 * Animates the scroll to the top for mode 0, and to maxValue otherwise.
 */
package app.ui7

import androidx.compose.foundation.ScrollState

suspend fun ActionCoroutine(mode: Int, scrollState: ScrollState) {
    when (mode) {
        0 -> scrollState.animateScrollTo(0)
        else -> {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}

/*
 * Each invocation launches ActionCoroutine on the given scope. Both branches pass mode through
 * unchanged, so 0 scrolls to the top and any other value scrolls to the bottom.
 */
package app.ui7

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAction(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val mode: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> scope.launch { ActionCoroutine(mode, scrollState) }
            else -> scope.launch { ActionCoroutine(mode, scrollState) }
        }
    }
}

package app.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click of AnimatedVisibilityLambda's floating buttons over a lazy list (the LazyListState
 * form of app.ui7.LaunchAction, which scrolls a ScrollState): mode 0 scrolls the list back to its
 * first item, any other mode to its last.
 */
class LaunchAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val mode: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> scope.launch { listState.animateScrollToItem(0) }
            else -> scope.launch { listState.animateScrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)) }
        }
    }
}

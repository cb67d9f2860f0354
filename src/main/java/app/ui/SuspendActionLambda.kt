package app.ui

import androidx.compose.foundation.lazy.LazyListState

class SuspendActionLambda(
    val branch: Int,
    val step: Int,
    val owner: LazyListState,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (branch) {
            // Branches 0 and 1 both jump to position 0. Branches 3 and else step one from the first visible index, and
            // out-of-range targets are dropped.
            0, 1 -> {
                owner.scrollToItem(0)
            }
            2 -> {
                owner.animateScrollToItem(step)
            }
            3 -> {
                try {
                    val count = owner.firstVisibleItemIndex
                    owner.scrollToItem(count + 1)
                } catch (ignored: IllegalArgumentException) {
                    // Moving past the last position is ignored.
                }
            }
            else -> {
                try {
                    val count = owner.firstVisibleItemIndex
                    owner.scrollToItem(count - 1)
                } catch (ignored: IllegalArgumentException) {
                    // Moving before the first position is ignored.
                }
            }
        }
    }
}

package app.editor

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class FontLoadCoroutine(
    private val fontRepository: LazyListState,
    private val fontId: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fontRepository.scrollToItem(fontId)

            else -> {
                // Skips the call while a scroll is in progress or when the first visible item
                // already equals fontId.
                if (!fontRepository.isScrollInProgress && fontRepository.firstVisibleItemIndex != fontId) {
                    fontRepository.animateScrollToItem(fontId)
                }
            }
        }
    }
}

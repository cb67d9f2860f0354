package compose

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for foundation LazyLayoutPinnableItem
 * (androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt), a @Composable that
 * compiled-form Kotlin cannot call. content is a compiled-form composable lambda (Composer,
 * changed).
 */
object LazyLayoutPinnableItemKt {
    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content) with the caller's composer. */
    @JvmStatic
    fun LazyLayoutPinnableItem(
        key: Any?,
        index: Int,
        pinnedItemList: LazyLayoutPinnedItemList,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val itemContent = (content as Any) as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem(key, index, pinnedItemList, itemContent)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/*
 * Adapts a staggered grid's interval content and key index map to IndexedItems. Lookups go to the
 * key map first and fall back to the content. render puts each item inside a restart group and a
 * LazyLayoutPinnableItem tied to the state's pinned items. Equality and hashing depend only on the
 * interval content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.grid

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composer
import app.action.IndexedItems
import app.action.UpdateDialogLambda
import app.ui.IndexedItemContent
import compose.ComposableLambdaKt
import compose.LazyLayoutPinnableItemKt

class StaggeredItemProvider(
    val state: LazyStaggeredGridState,
    val itemProvider: LazyStaggeredGridIntervalContent,
    val keyMapping: LazyLayoutKeyIndexMap
) : IndexedItems {
    override fun getSize(): Int = itemProvider.intervals.size

    override fun getItem(index: Int): Any? {
        // Uses the key map's key and falls back to the content's own key when the map returns
        // null.
        return keyMapping.getKey(index) ?: itemProvider.getKey(index)
    }

    override fun getKey(index: Int): Any? {
        // Returns the content type of the item at index.
        return itemProvider.getContentType(index)
    }

    override fun indexOf(key: Any?): Int {
        // A null key returns -1 without querying the map.
        return keyMapping.getIndex(key ?: return -1)
    }

    override fun render(index: Int, key: Any?, composer: Composer, changed: Int) {
        // The restart group lets this item recompose alone when something it reads changes.
        composer.startRestartGroup(89098518)
        // change flags for index, key and this provider; the content is skipped when none of them changed
        val dirty = (if (composer.changed(index)) 4 else 2) or changed or
            (if (composer.changed(key)) 32 else 16) or
            (if (composer.changedInstance(this)) 256 else 128)
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Pinning through the state's pinned items can keep the item composed while it is
            // pinned; the item's content comes in as a remembered composable lambda built from
            // IndexedItemContent.
            LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(
                key,
                index,
                state.pinnedItems,
                ComposableLambdaKt.rememberComposableLambda(
                    608834466,
                    true,
                    IndexedItemContent(
                        this,
                        index,
                        2
                    ),
                    composer,
                    54
                ),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // When the scope is invalidated, render runs again with the same index, key and
            // flags.
            @Suppress("UNCHECKED_CAST")
            scope.updateScope(UpdateDialogLambda(this, index, key, changed, 2) as (Composer, Int) -> Unit)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaggeredItemProvider) return false
        // Two providers over equal content compare equal even when their state or key maps differ,
        // and hashCode follows the same rule.
        return itemProvider == other.itemProvider
    }

    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}

/*
 * Adapts a lazy grid's interval content and key-index map to the IndexedItems interface, so
 * generic code can size, look up, locate and render grid entries. Rendering wraps each entry in a
 * pinnable item tied to the grid state's pinned items, and equality follows the items source
 * alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui8

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.Composer
import app.action.IndexedItems
import app.ui.IndexedItemContent
import compose.LazyLayoutPinnableItemKt

class ItemProviderImpl(
    val state: LazyGridState,
    val itemsSource: LazyGridIntervalContent,
    val keyIndexMap: LazyLayoutKeyIndexMap
) : IndexedItems {

    /**
     * Reports the number of intervals held by the items source.
     */
    override fun getSize(): Int = itemsSource.intervals.size

    // The key index map is consulted first; the items source is the fallback.
    override fun getItem(index: Int): Any? {
        return keyIndexMap.getKey(index) ?: itemsSource.getKey(index)
    }

    /**
     * Returns the items source's content type for the given index.
     */
    override fun getKey(index: Int): Any? {
        return itemsSource.getContentType(index)
    }

    override fun indexOf(item: Any?): Int {
        // A null item short-circuits to -1 before the key map is queried.
        return keyIndexMap.getIndex(item ?: return -1)
    }

    override fun render(index: Int, item: Any?, composer: Composer, changed: Int) {
        LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(item, index, state.pinnedItems, IndexedItemContent(this, index, 5), composer, changed)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProviderImpl) return false
        // Only the items source is compared, so providers with different state or key maps still
        // count as equal; hashCode matches this.
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.Composer
import app.action.IndexedItems
import app.ui.IndexedItemContent
import compose.LazyLayoutPinnableItemKt

/**
 * Item provider for a lazy list: values are looked up in [keyProvider] first and
 * fall back to [itemsSource].
 */
class LazyItemProvider(
    val groups: LazyListState,
    val itemsSource: LazyScope,
    val itemContent: SpecFactory,
    val keyProvider: LazyLayoutKeyIndexMap,
) : IndexedItems {

    /**
     * Returns the number of items in the source's intervals.
     */
    override fun getSize(): Int {
        return itemsSource.intervals.size
    }

    /**
     * Returns the value mapped for the index, or the source's item when none is mapped.
     * @param index The positional index.
     */
    override fun getItem(index: Int): Any? {
        // A null from keyOf falls back to the source, so a null mapping behaves the same as no
        // mapping.
        val key = keyProvider.getKey(index) ?: return itemsSource.getKey(index)
        return key
    }

    /**
     * Returns the source's key for the index.
     * @param index The positional index.
     */
    override fun getKey(index: Int): Any? {
        // Keys always come from itemsSource, never from keyProvider, so getKey and getItem can
        // draw from different sources.
        return itemsSource.getContentType(index)
    }

    /**
     * Returns the index mapped for the given value.
     * @param o The value to look up.
     */
    override fun indexOf(o: Any?): Int {
        return keyProvider.getIndex(o ?: return -1)
    }

    /**
     * Renders the item at the given position.
     * @param index The positional index.
     * @param key The item's key.
     */
    override fun render(index: Int, key: Any?, composer: Composer, changed: Int) {
        LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, groups.pinnedItems, IndexedItemContent(this, index, 4), composer, changed)
    }

    /**
     * Equality and hashCode use only itemsSource. Providers over the same source compare equal
     * whatever their groups, itemContent or keyProvider.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}

package app.ui8

import androidx.compose.runtime.Composable
import app.action.ContentHolder
import app.action.IndexedItems
import app.action.KeyIndexMap
import app.ui.IndexedItemContent

/**
 * Equality and hash depend only on itemsSource; state and keyIndexMap are ignored, so providers
 * over the same source compare equal.
 */
class ItemProviderImpl(
    val state: DeviceState,
    val itemsSource: ItemsSource,
    val keyIndexMap: KeyIndexMap
) : IndexedItems {

    override val size: Int
        get() = itemsSource.intervals().size

    // The key index map is consulted first; the items source is the fallback.
    override fun getItem(index: Int): Any? {
        return keyIndexMap.getItem(index) ?: itemsSource.getItem(index)
    }

    /**
     * Keys always come from the items source, even when getItem was answered by the key index map.
     */
    override fun getKey(index: Int): Any? {
        return itemsSource.getKey(index)
    }

    override fun indexOf(item: Any?): Int {
        return keyIndexMap.indexOf(item)
    }

    @Composable
    override fun render(index: Int, item: Any?) {
        ContentHolder.Item(item, index, state.pinnedItems, IndexedItemContent(this, index, 5))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProviderImpl) return false
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}

package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.firmware.FirmwareLocalState

/**
 * CatalogList's LazyColumn content (kind 0): one item per entry of the list (the downloads page
 * hands it the local firmware states), drawn by MonthItemRenderer with the six callbacks in this
 * order. Each item is keyed by its file name (GUESS: the renderer animates its items, which needs
 * keys, and the name is what every callback receives); no content type.
 */
class CatalogListItems(
    @JvmField val items: List<*>,
    @JvmField val onLoadCover: Function1<*, *>,
    @JvmField val onOpen: Function1<*, *>,
    @JvmField val onDelete: Function1<*, *>,
    @JvmField val onDownload: Function1<*, *>,
    @JvmField val onPause: Function1<*, *>,
    @JvmField val onResume: Function1<*, *>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as LazyListScope
                val renderer = MonthItemRenderer(items, onLoadCover, onOpen, onDelete, onDownload, onPause, onResume)
                scope.items(
                    items.size,
                    { index -> (items[index] as FirmwareLocalState).name },
                    { _ -> null },
                    (composableLambdaInstance(-1453125210, true, renderer) as Any) .let { compose.asComposable<@Composable LazyItemScope.(Int) -> Unit>(it) },
                )
            }
            else -> throw IllegalArgumentException("CatalogListItems: kind $kind is not written")
        }
    }
}

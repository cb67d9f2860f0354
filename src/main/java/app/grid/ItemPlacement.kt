// LazyStaggeredGridMeasuredItem and its place are internal in foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grid

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * The placement block app/grid/ResolveInfoAction.java kind 0 runs: foundation 1.11.1's
 * LazyStaggeredGridMeasureKt.measure$lambda$0$37$0, which places each measured item
 * (place-GMOY1bU: scope, reverseLayout, contentOffset, isLookingAhead).
 */
class ItemPlacement(
    val items: List<Any?>,
    val reverseLayout: Boolean,
    val contentOffset: Long,
    val measureScope: LazyLayoutMeasureScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (i in 0 until items.size) {
            (items[i] as LazyStaggeredGridMeasuredItem).place(scope, reverseLayout, IntOffset(contentOffset), measureScope.isLookingAhead)
        }
    }
}

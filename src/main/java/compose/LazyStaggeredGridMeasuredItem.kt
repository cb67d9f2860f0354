// LazyStaggeredGridMeasuredItem and LazyLayoutItemAnimator are internal in foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package compose

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.ui.layout.Placeable

/**
 * Adapter for foundation 1.11.1's internal LazyStaggeredGridMeasuredItem, whose constructor takes
 * Constraints (Java sees only a synthetic one), in its parameter order (index, key, placeables,
 * isVertical, spacing, lane, span, beforeContentPadding, afterContentPadding, contentType,
 * animator, constraints) with the constraints as their packed Long (app/grid/GridItemMeasurer.java).
 */
object LazyStaggeredGridMeasuredItem {
    @JvmStatic
    fun create(
        index: Int,
        key: Any,
        placeables: List<Placeable>,
        isVertical: Boolean,
        spacing: Int,
        lane: Int,
        span: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        contentType: Any?,
        animator: LazyLayoutItemAnimator<androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem>,
        constraints: Long,
    ): androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem =
        androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem(
            index, key, placeables, isVertical, spacing, lane, span, beforeContentPadding, afterContentPadding,
            contentType, animator, androidx.compose.ui.unit.Constraints(constraints),
        )
}

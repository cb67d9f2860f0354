// LazyListMeasuredItem and LazyLayoutItemAnimator are internal in foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package compose

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

/**
 * Adapter for foundation 1.11.1's internal LazyListMeasuredItem, whose constructor takes IntOffset
 * and Constraints (Java sees only a synthetic one), with the arguments app/lazy/LazyMeasurePolicy.java
 * passes: R8 had dropped reverseLayout, false in every call of the program (the item provider holds
 * no such flag), so it is false here.
 */
object LazyListMeasuredItem {
    @JvmStatic
    fun create(
        index: Int,
        placeables: List<Placeable>,
        isVertical: Boolean,
        horizontalAlignment: Alignment.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        layoutDirection: LayoutDirection,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        spacing: Int,
        visualOffset: Long,
        key: Any,
        contentType: Any?,
        animator: LazyLayoutItemAnimator<androidx.compose.foundation.lazy.LazyListMeasuredItem>,
        constraints: Long,
    ): androidx.compose.foundation.lazy.LazyListMeasuredItem = androidx.compose.foundation.lazy.LazyListMeasuredItem(
        index, placeables, isVertical, horizontalAlignment, verticalAlignment, layoutDirection, false,
        beforeContentPadding, afterContentPadding, spacing, IntOffset(visualOffset), key, contentType, animator,
        androidx.compose.ui.unit.Constraints(constraints),
    )
}

/*
 * Finds the item, page or grid line just outside the visible window. Going forward it is one past
 * the last visible entry, and going back it is one before the first. Results are not clamped, so
 * they can be -1 or equal to the total count. Each method throws on an empty visible list, because
 * Kotlin's first and last do.
 */
package app.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AdjacentIndexes {
    public int index;
    public boolean forward;
    public int line;
    public float offset;
    public Object key;

    /**
     * Example: with visible items 4 through 9, forward gives 10 and backward gives 3.
     */
    public static int adjacentIndexInLazyList(LazyGridLayoutInfo layoutInfo, boolean forward) {
        return forward ? ((LazyGridItemInfo) CollectionsKt.last((List) layoutInfo.getVisibleItemsInfo())).getIndex() + 1 : ((LazyGridItemInfo) CollectionsKt.first((List) layoutInfo.getVisibleItemsInfo())).getIndex() - 1;
    }

    public static int adjacentIndexInPager(androidx.compose.foundation.pager.PagerLayoutInfo state, boolean forward) {
        return forward ? ((androidx.compose.foundation.pager.PageInfo) CollectionsKt.last((List) state.getVisiblePagesInfo())).getIndex() + 1 : ((androidx.compose.foundation.pager.PageInfo) CollectionsKt.first((List) state.getVisiblePagesInfo())).getIndex() - 1;
    }

    /**
     * Same idea for the main-axis line: row when vertical, column otherwise, plus or minus 1. This also
     * needs a non-empty items list.
     */
    public static int adjacentLineOffset(LazyGridLayoutInfo state, boolean forward) {
        // For a vertical grid whose visible rows run from 2 to 5, forward yields 6 and backward
        // yields 1. A horizontal grid reads columns the same way.
        return forward ? (state.getOrientation() == Orientation.Vertical ? ((LazyGridItemInfo) CollectionsKt.last((List) state.getVisibleItemsInfo())).getRow() : ((LazyGridItemInfo) CollectionsKt.last((List) state.getVisibleItemsInfo())).getColumn()) + 1 : (state.getOrientation() == Orientation.Vertical ? ((LazyGridItemInfo) CollectionsKt.first((List) state.getVisibleItemsInfo())).getRow() : ((LazyGridItemInfo) CollectionsKt.first((List) state.getVisibleItemsInfo())).getColumn()) - 1;
    }
}

/*
 * Answers beyond-bounds layout queries for a lazy staggered grid from the grid's current layout
 * info and scroll position. itemsPerViewport estimates how many item lines fit along the main
 * axis, using the average visible item size plus the spacing.
 */
package app.grid;

import java.util.Collection;
import java.util.List;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLayoutInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import kotlin.collections.CollectionsKt;

/**
 * Adapts a LazyStaggeredGridState's layout info to the LazyLayoutBeyondBoundsState interface; every answer comes from a fresh
 * getLayoutInfo() call.
 */
public final class GridStateInfo implements LazyLayoutBeyondBoundsState {
    public final LazyStaggeredGridState state;

    public GridStateInfo(LazyStaggeredGridState state) {
        this.state = state;
    }

    @Override
    public final int getItemCount() {
        return state.getLayoutInfo().getTotalItemsCount();
    }

    @Override
    public final int getLastPlacedIndex() {
        // CollectionsKt.last throws NoSuchElementException on an empty list, so this needs at
        // least one visible item.
        return ((LazyStaggeredGridItemInfo) CollectionsKt.last((List) state.getLayoutInfo().getVisibleItemsInfo())).getIndex();
    }

    @Override
    public final boolean getHasVisibleItems() {
        return !((Collection) state.getLayoutInfo().getVisibleItemsInfo()).isEmpty();
    }

    // Estimated number of lines that fit into the viewport, never less than 1.
    @Override
    public final int itemsPerViewport() {
        LazyStaggeredGridState gridState = state;
        boolean empty = ((List) gridState.getLayoutInfo().getVisibleItemsInfo()).isEmpty();
        int averageSize = 0;
        // With no visible items the result is 0, which returns before the one-line floor below is
        // reached.
        if (empty) {
            return 0;
        }
        LazyStaggeredGridLayoutInfo layoutInfo = gridState.getLayoutInfo();
        LazyStaggeredGridLayoutInfo emptyInfo = LazyStaggeredGridMeasureResultKt.getEmptyLazyStaggeredGridLayoutInfo();
        Orientation orientation = layoutInfo.getOrientation();
        long viewport = compose.LazyStaggeredGridLayoutInfo.getViewportSize(layoutInfo);
        // Viewport and item sizes are packed with width in the high half and height in the low
        // half; a vertical grid reads the low half and a horizontal one the high half.
        int viewportSize = (int) (orientation == Orientation.Vertical ? viewport & 0xffffffffL : viewport >> 32);
        LazyStaggeredGridLayoutInfo visibleInfo = gridState.getLayoutInfo();
        Object visibleItems = visibleInfo.getVisibleItemsInfo();
        if (!((List) visibleItems).isEmpty()) {
            int size = ((Collection) visibleItems).size();
            int totalSize = 0;
            for (; averageSize < size; averageSize++) {
                LazyStaggeredGridItemInfo item = (LazyStaggeredGridItemInfo) ((List) visibleItems).get(averageSize);
                totalSize += (int) (visibleInfo.getOrientation() == Orientation.Vertical ? compose.LazyStaggeredGridItemInfo.getSize(item) & 0xffffffffL : compose.LazyStaggeredGridItemInfo.getSize(item) >> 32);
            }
            // Average main-axis size plus one spacing: heights 200 and 300 with spacing 10 give
            // 250 + 10 = 260, so a 1000 px viewport fits 1000 / 260 = 3 lines.
            averageSize = totalSize / ((List) visibleItems).size() + visibleInfo.getMainAxisItemSpacing();
        }
        if (averageSize != 0) {
            int lines = viewportSize / averageSize;
            // An average item larger than the viewport gives 0 lines, which falls through to the
            // floor of 1.
            if (lines >= 1) {
                return lines;
            }
        }
        return 1;
    }

    @Override
    public final int getFirstPlacedIndex() {
        // Taken from the scroll position's first item index rather than from the visible item
        // list.
        return state.getScrollPosition$foundation().getIndex();
    }
}

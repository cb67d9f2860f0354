package app.lazy;

import app.gestures.Orientation;
import app.ui8.LazyListItemInfo;
import app.ui8.LazyListLayoutInfo;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AdjacentIndexes {
    public int index;
    public boolean forward;
    public int line;
    public float offset;
    public Object key;

    /**
     * Returns the index just outside the visible window: last index + 1 going forward, first index
     * - 1 going back. The result can be -1. The items list must not be empty, because first/last
     * throw on an empty list.
     */
    public static int adjacentIndexInLazyList(LazyListLayoutInfo layoutInfo, boolean forward) {
        return forward ? ((LazyListItemInfo) CollectionsKt.last((List) layoutInfo.items)).index + 1 : ((LazyListItemInfo) CollectionsKt.first((List) layoutInfo.items)).index - 1;
    }

    public static int adjacentIndexInPager(PagerLayoutInfo state, boolean forward) {
        return forward ? ((VisibleItemInfo) CollectionsKt.last((List) state.visibleItems)).index + 1 : ((VisibleItemInfo) CollectionsKt.first((List) state.visibleItems)).index - 1;
    }

    /**
     * Same idea for the main-axis offset: Y when vertical, X otherwise, plus or minus 1. This also
     * needs a non-empty items list.
     */
    public static int adjacentLineOffset(LazyListLayoutInfo state, boolean forward) {
        return forward ? (state.orientation == Orientation.Vertical ? ((LazyListItemInfo) CollectionsKt.last((List) state.items)).offsetY : ((LazyListItemInfo) CollectionsKt.last((List) state.items)).offsetX) + 1 : (state.orientation == Orientation.Vertical ? ((LazyListItemInfo) CollectionsKt.first((List) state.items)).offsetY : ((LazyListItemInfo) CollectionsKt.first((List) state.items)).offsetX) - 1;
    }
}

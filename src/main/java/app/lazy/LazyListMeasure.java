/*
 * Presents a LazyListState through ListItemSource. It supplies the main-axis viewport size, a
 * scroll position estimated from the first visible item, a semantics collection shape, the total
 * content padding, and scrolling to an item by index. The item count behind the collection shape
 * comes from a derived state built in the constructor, so it recomputes only when the states it
 * reads change.
 */
package app.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.CollectionInfo;
import app.action.ListItemSource;
import kotlin.coroutines.Continuation;
import app.ui.StateCountLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LazyListMeasure implements ListItemSource {

    public final LazyListState state;
    public final boolean isVertical;
    public final State lazyCount;

    @Override // app.action.ListItemSource
    public final int getCount() {
        LazyListState scanController = this.state;
        // The viewport size is packed into a long, with width in the high 32 bits and height in
        // the low 32. A vertical list therefore yields its height and a horizontal list its width.
        return (int) (scanController.getLayoutInfo().getOrientation() == Orientation.Vertical ? compose.LazyListLayoutInfo.getViewportSize(scanController.getLayoutInfo()) & 4294967295L : compose.LazyListLayoutInfo.getViewportSize(scanController.getLayoutInfo()) >> 32);
    }

    @Override // app.action.ListItemSource
    public final float getScale() {
        LazyListState scanController = this.state;
        // scroll position approximated as index * 500 + offset
        return scanController.getFirstVisibleItemIndex() * 500 + scanController.getFirstVisibleItemScrollOffset();
    }

    @Override // app.action.ListItemSource
    public final CollectionInfo getShape() {
        boolean isVertical = this.isVertical;
        State count = this.lazyCount;
        if (isVertical) {
            // For 12 items, a vertical list gives CollectionInfo(12, 1): 12 rows by one column. A
            // horizontal list gives one row by 12 columns.
            return new CollectionInfo(((Number) count.getValue()).intValue(), 1);
        }
        return new CollectionInfo(1, ((Number) count.getValue()).intValue());
    }

    @Override // app.action.ListItemSource
    public final int getIndex() {
        LazyListState containsSub = this.state;
        // Returns pageSize minus pageOffset: the after padding plus the before padding, which R8 had inlined
        // as minus the viewport start offset.
        return containsSub.getLayoutInfo().getBeforeContentPadding() + containsSub.getLayoutInfo().getAfterContentPadding();
    }

    @Override // app.action.ListItemSource
    public final Object measure(int i, Continuation callback) {
        // Offset 0 scrolls so the item at i starts at the viewport's leading edge.
        Object obj = this.state.scrollToItem(i, 0, callback);
        // If scrollToItem suspends, the marker is returned so the caller's coroutine suspends too;
        // otherwise the scroll has finished and Unit is the result.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override // app.action.ListItemSource
    public final float getDensity() {
        LazyListState scanController = this.state;
        int index = scanController.getFirstVisibleItemIndex();
        int offset = scanController.getFirstVisibleItemScrollOffset();
        // While the list can scroll forward, the value sits 100 above getScale's value. For example, index 3
        // with offset 120 gives 1720 instead of 1620.
        if (scanController.getCanScrollForward()) {
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    public LazyListMeasure(LazyListState state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
        // Read by getShape for the item count; the derived state recomputes only when the states
        // it reads change.
        this.lazyCount = SnapshotStateKt.derivedStateOf(new StateCountLambda(state, 2));
    }
}

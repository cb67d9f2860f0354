/*
 * Reports a lazy list's placed item range and viewport capacity from the LazyListState's current
 * layout info, in the form the beyond-bounds layout state reads. Each answer is recomputed on
 * every call, so it follows the latest measure pass.
 */
package app.lazy;

import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfoKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class LazyListInfo implements LazyLayoutBeyondBoundsState {

    public final LazyListState state;

    @Override // LazyLayoutBeyondBoundsState
    public final int getItemCount() {
        return this.state.getLayoutInfo().getTotalItemsCount();
    }

    @Override // LazyLayoutBeyondBoundsState
    public final int getLastPlacedIndex() {
        // Throws when no items are visible; getHasVisibleItems tells callers when that is the
        // case. The min keeps the result below the total count.
        return Math.min(getItemCount() - 1, ((LazyListItemInfo) CollectionsKt.last((List) this.state.getLayoutInfo().getVisibleItemsInfo())).getIndex());
    }

    @Override // LazyLayoutBeyondBoundsState
    public final boolean getHasVisibleItems() {
        return !((Collection) this.state.getLayoutInfo().getVisibleItemsInfo()).isEmpty();
    }

    @Override // LazyLayoutBeyondBoundsState
    public final int itemsPerViewport() {
        LazyListState state = this.state;
        if (((List) state.getLayoutInfo().getVisibleItemsInfo()).isEmpty()) {
            // With nothing visible there is no average item size to divide by.
            return 0;
        }
        int visibleSize = LazyListSnapLayoutInfoProviderKt.getSingleAxisViewportSize(state.getLayoutInfo());
        int itemSize = LazyListLayoutInfoKt.visibleItemsAverageSize(state.getLayoutInfo());
        // Integer division floors the result. A 1000-pixel viewport with 300-pixel items gives 3,
        // while 1200-pixel items give 0, which falls back to the minimum of 1 below.
        if (itemSize != 0) {
            int perPage = visibleSize / itemSize;
            if (perPage >= 1) {
                return perPage;
            }
        }
        return 1;
    }

    @Override // LazyLayoutBeyondBoundsState
    public final int getFirstPlacedIndex() {
        // Clamped so the result is never negative.
        return Math.max(0, this.state.getFirstVisibleItemIndex());
    }

    public LazyListInfo(LazyListState state) {
        this.state = state;
    }
}

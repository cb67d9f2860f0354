package app.lazy;

import app.action.ViewportInfo;
import app.render.IconCatalog;
import app.support.RedoIconCache;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class LazyListInfo implements ViewportInfo {

    public final ScanController state;

    @Override // app.action.ViewportInfo
    public final int getTotalItems() {
        return this.state.layoutInfo().totalItems;
    }

    @Override // app.action.ViewportInfo
    public final int getLastVisibleItemIndex() {
        // Clamped to totalItems - 1. This needs at least one visible item, because last() throws
        // on an empty list.
        return Math.min(getTotalItems() - 1, ((VisibleItemInfo) CollectionsKt.last((List) this.state.layoutInfo().visibleItems)).index);
    }

    @Override // app.action.ViewportInfo
    public final boolean hasVisibleItems() {
        return !((Collection) this.state.layoutInfo().visibleItems).isEmpty();
    }

    @Override // app.action.ViewportInfo
    public final int getItemsPerPage() {
        ScanController state = this.state;
        if (((List) state.layoutInfo().visibleItems).isEmpty()) {
            return 0;
        }
        // Visible size divided by item size, never below 1 while anything is visible. For example,
        // 1000/300 gives 3. An item size of 0, or a quotient of 0, gives 1.
        int visibleSize = RedoIconCache.visibleSize(state.layoutInfo());
        int itemSize = IconCatalog.itemSize(state.layoutInfo());
        if (itemSize != 0) {
            int perPage = visibleSize / itemSize;
            if (perPage >= 1) {
                return perPage;
            }
        }
        return 1;
    }

    @Override // app.action.ViewportInfo
    public final int getFirstVisibleItemIndex() {
        // A negative stored index reads as 0.
        return Math.max(0, this.state.positionState.index.get());
    }

    public LazyListInfo(ScanController state) {
        this.state = state;
    }
}

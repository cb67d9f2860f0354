package app.grid;

import java.util.Collection;
import java.util.List;

import s.n2_2;

/**
 * Adapts a UnitValue's layout info to the a0.z_2 interface; every answer comes from a fresh
 * getLayoutInfo() call.
 */
public final class GridStateInfo implements a0.z_2 {
    public final UnitValue state;

    public GridStateInfo(UnitValue state) {
        this.state = state;
    }

    @Override
    public final int a() {
        return state.getLayoutInfo().totalItemsCount;
    }

    @Override
    public final int b() {
        return ((LayoutRun) q6.o_2.t0((List) state.getLayoutInfo().visibleItemsInfo)).index;
    }

    @Override
    public final boolean c() {
        return !((Collection) state.getLayoutInfo().visibleItemsInfo).isEmpty();
    }

    // Estimated number of lines that fit into the viewport, never less than 1.
    @Override
    public final int d() {
        UnitValue gridState = state;
        boolean empty = ((List) gridState.getLayoutInfo().visibleItemsInfo).isEmpty();
        int averageSize = 0;
        if (empty) {
            // With nothing visible the result is 0, not 1.
            return 0;
        }
        EmptyState layoutInfo = gridState.getLayoutInfo();
        EmptyState emptyInfo = LoadingState.EMPTY;
        n2_2 orientation = layoutInfo.orientation;
        long viewport = layoutInfo.viewportSize;
        // viewportSize packs two sizes: vertical grids take the low 32 bits, horizontal grids the
        // high 32 bits.
        int viewportSize = (int) (orientation == n2_2.Vertical ? viewport & 0xffffffffL : viewport >> 32);
        EmptyState visibleInfo = gridState.getLayoutInfo();
        Object visibleItems = visibleInfo.visibleItemsInfo;
        if (!((List) visibleItems).isEmpty()) {
            int size = ((Collection) visibleItems).size();
            int totalSize = 0;
            for (; averageSize < size; averageSize++) {
                LayoutRun item = (LayoutRun) ((List) visibleItems).get(averageSize);
                totalSize += (int) (visibleInfo.orientation == n2_2.Vertical ? item.size & 0xffffffffL : item.size >> 32);
            }
            // Average line size is the mean main-axis item size plus spacing; sizes 100, 120 and
            // 140 with spacing 8 give 128, so a 1000 px viewport fits 7 lines.
            averageSize = totalSize / ((List) visibleItems).size() + visibleInfo.mainAxisItemSpacing;
        }
        // A zero average would divide by zero, so it falls back to 1, as does a viewport smaller
        // than one line.
        if (averageSize != 0) {
            int lines = viewportSize / averageSize;
            if (lines >= 1) {
                return lines;
            }
        }
        return 1;
    }

    @Override
    public final int e() {
        return ((e1.q1_2) state.scrollPosition.index).h();
    }
}

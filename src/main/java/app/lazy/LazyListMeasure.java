package app.lazy;

import app.action.ListItemSource;
import app.action.ScrollCallback;
import app.gestures.Orientation;
import app.grid.GridSpan;
import app.runtime.ComposerUtils;
import app.runtime.DerivedState;
import app.ui.StateCountLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Adapts the list state to ListItemSource.
 */
public final class LazyListMeasure implements ListItemSource {

    public final ScanController state;
    public final boolean isVertical;
    public final DerivedState lazyCount;

    @Override // app.action.ListItemSource
    public final int getCount() {
        ScanController scanController = this.state;
        // The viewport is packed into one long: the low 32 bits are used when vertical, the high
        // 32 bits otherwise. For example, packed 0x00000438_00000780 gives 1920 vertically and
        // 1080 horizontally.
        return (int) (scanController.layoutInfo().orientation == Orientation.Vertical ? scanController.layoutInfo().packedViewport() & 4294967295L : scanController.layoutInfo().packedViewport() >> 32);
    }

    @Override // app.action.ListItemSource
    public final float getScale() {
        // For example, index 3 with offset 120 gives 3*500+120 = 1620.
        ScanController scanController = this.state;
        // scroll position approximated as index * 500 + offset
        return scanController.positionState.index.get() * 500 + scanController.positionState.offset.get();
    }

    @Override // app.action.ListItemSource
    public final GridSpan getShape() {
        boolean isVertical = this.isVertical;
        DerivedState count = this.lazyCount;
        if (isVertical) {
            // A vertical list is count by 1; otherwise the span is 1 by count.
            return new GridSpan(((Number) count.getValue()).intValue(), 1);
        }
        return new GridSpan(1, ((Number) count.getValue()).intValue());
    }

    @Override // app.action.ListItemSource
    public final int getIndex() {
        ScanController containsSub = this.state;
        // Returns pageSize minus pageOffset.
        return -containsSub.layoutInfo().pageOffset + containsSub.layoutInfo().pageSize;
    }

    @Override // app.action.ListItemSource
    public final Object measure(int i, ScrollCallback callback) {
        // The suspension marker is returned unchanged so the caller suspends. Any other completion
        // maps to Unit.
        Object obj = ScanController.scrollToItem(this.state, i, callback);
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override // app.action.ListItemSource
    public final float getDensity() {
        ScanController scanController = this.state;
        int index = scanController.positionState.index.get();
        int offset = scanController.positionState.offset.get();
        // While an animation runs, the value sits 100 above getScale's value. For example, index 3
        // with offset 120 gives 1720 instead of 1620.
        if (scanController.isAnimating()) {
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    public LazyListMeasure(ScanController state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
        // The count is derived once per instance and recomputed only when the state it reads
        // changes.
        this.lazyCount = ComposerUtils.derivedStateOf(new StateCountLambda(state, 2));
    }
}

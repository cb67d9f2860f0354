/*
 * Bundles what one staggered-grid measure pass needs: state, items, slots, constraints,
 * orientation, padding, spacing, span limit, coroutine scope and lookahead flag. It also creates
 * the GridItemMeasurer, which reads these fields back through its context reference. spanRange
 * builds the packed lane range that GridItemMeasurer.measure unpacks.
 */
package app.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLaneInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.ui.graphics.GraphicsContext;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class GridMeasureContext {
    public final LazyStaggeredGridState state;
    public final Object items;
    public final StaggeredItemProvider itemProvider;
    public final LazyStaggeredGridSlots slots;
    public final long constraints;
    public final boolean isVertical;
    public final LazyLayoutMeasureScope measureScope;
    public final int beforeContentPadding;
    public final long visualOffset;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;
    public final int maxSpan;
    public final CoroutineScope coroutineScope;
    public final boolean lookingAhead;
    public final List extraItems;
    public final GraphicsContext graphicsContext;
    public final GridItemMeasurer itemMeasurer;
    public final LazyStaggeredGridLaneInfo intervals;
    public final int slotCount;

    public GridMeasureContext(LazyStaggeredGridState state, List items, StaggeredItemProvider itemProvider, LazyStaggeredGridSlots slots, long constraints,
            boolean isVertical, LazyLayoutMeasureScope measureScope, int beforeContentPadding, long visualOffset, int mainAxisSpacing,
            int crossAxisSpacing, int maxSpan, CoroutineScope coroutineScope, boolean lookingAhead, List extraItems,
            GraphicsContext graphicsContext) {
        this.state = state;
        this.items = items;
        this.itemProvider = itemProvider;
        this.slots = slots;
        this.constraints = constraints;
        this.isVertical = isVertical;
        this.measureScope = measureScope;
        this.beforeContentPadding = beforeContentPadding;
        this.visualOffset = visualOffset;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.maxSpan = maxSpan;
        this.coroutineScope = coroutineScope;
        this.lookingAhead = lookingAhead;
        this.extraItems = extraItems;
        this.graphicsContext = graphicsContext;
        // The measurer keeps this reference and reads isVertical, maxSpan, the spacings and state
        // from it; those are assigned above, while intervals and slotCount are set afterwards.
        this.itemMeasurer = new GridItemMeasurer(this, isVertical, itemProvider, measureScope, slots);
        this.intervals = state.getLaneInfo$foundation();
        // Number of lanes, taken from the length of the slot size array; a full-line item spans
        // all of them.
        this.slotCount = slots.getSizes().length;
    }

    public final List getItems() {
        return (List) this.items;
    }

    // Packs the start lane in the high 32 bits and the end lane in the low 32 bits.
    public final long spanRange(StaggeredItemProvider staggeredItemProvider, int index, int lane) {
        boolean fullLine = staggeredItemProvider.getItemProvider().getSpanProvider().isFullSpan(index);
        // A full-span item starts at lane 0 and covers every lane; any other item covers only the
        // lane it was asked for.
        int span = fullLine ? this.slotCount : 1;
        if (fullLine) {
            lane = 0;
        }
        // The low 32 bits hold the end lane (lane + span) and the high bits the start lane: with 3
        // lanes, a full-line item packs (0, 3) and a normal item at lane 2 packs (2, 3).
        return span + lane & 0xffffffffL | (long) lane << 32;
    }
}

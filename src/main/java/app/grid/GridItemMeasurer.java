package app.grid;

import app.action.e1_2;
import app.action.f1_2;
import app.action.g1_2;

import java.util.List;

/**
 * Measures grid items either with given constraints (h) or with a cross size derived from a packed
 * lane range (measure).
 */
public final class GridItemMeasurer extends g1_2 {
    public final GridMeasureContext context;
    public final boolean isVertical;
    public final StaggeredItemProvider itemProvider;
    public final e1_2 measureScope;
    public final RequestUtils slots;

    public GridItemMeasurer(GridMeasureContext context, boolean isVertical, StaggeredItemProvider itemProvider, e1_2 measureScope,
            RequestUtils slots) {
        super(0);
        this.context = context;
        this.isVertical = isVertical;
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        this.slots = slots;
    }

    @Override
    public final f1_2 h(int index, int lane, int span, long constraints) {
        StaggeredItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.content.getContentType(index);
        List placeables = i(this.measureScope, index, constraints);
        GridMeasureContext ctx = this.context;
        return new LayoutRun(index, key, placeables, ctx.isVertical, ctx.maxSpan, lane, span, ctx.mainAxisSpacing,
                ctx.crossAxisSpacing, contentType, ctx.state.itemAnimator, constraints);
    }

    // laneRange packs the first lane in the high 32 bits and the end lane in the low 32 bits.
    public final LayoutRun measure(int index, long laneRange) {
        StaggeredItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.content.getContentType(index);
        RequestUtils slots = this.slots;
        int[] sizes = slots.sizes;
        int length = sizes.length;
        // The start lane is clamped to the last slot; with 4 slots a start of 6 becomes lane 3.
        int start = (int) (laneRange >> 32);
        int lane = length - 1;
        if (start <= lane) {
            lane = start;
        }
        // The span comes from the unclamped start, then is capped by the lanes remaining. With 4
        // lanes, range (2, 5) gives span 3, capped to 2.
        int span = (int) (laneRange & 0xffffffffL) - start;
        int remaining = length - lane;
        if (span > remaining) {
            span = remaining;
        }
        int crossSize;
        if (span == 1) {
            crossSize = sizes[lane];
        } else {
            int[] positions = slots.positions;
            int startPosition = positions[lane];
            int last = lane + span - 1;
            // The cross size runs from the first lane's position to the far edge of the last lane,
            // so it includes the spacing between them. Positions 0 and 110 with sizes 100 give 110
            // + 100 - 0 = 210.
            crossSize = positions[last] + sizes[last] - startPosition;
        }
        long childConstraints;
        if (this.isVertical) {
            if (crossSize < 0) {
                s3.i_2.a("width must be >= 0");
            }
            // The cross axis is fixed to exactly crossSize, while the main axis runs from 0 to
            // unbounded.
            childConstraints = s3.b_2.h(crossSize, crossSize, 0, Integer.MAX_VALUE);
        } else {
            if (crossSize < 0) {
                s3.i_2.a("height must be >= 0");
            }
            childConstraints = s3.b_2.h(0, Integer.MAX_VALUE, crossSize, crossSize);
        }
        List placeables = i(this.measureScope, index, childConstraints);
        GridMeasureContext ctx = this.context;
        return new LayoutRun(index, key, placeables, ctx.isVertical, ctx.maxSpan, lane, span, ctx.mainAxisSpacing,
                ctx.crossAxisSpacing, contentType, ctx.state.itemAnimator, childConstraints);
    }
}

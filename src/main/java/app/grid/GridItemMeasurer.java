/*
 * Measures staggered-grid items for a GridMeasureContext. measure turns a packed lane range into a
 * cross-axis pixel size from the slot sizes and positions. It then builds child constraints that
 * fix the cross axis and leave the main axis open. It wraps the loaded placeables, key and content
 * type, with the context's spacing, span limit and item animator, into a
 * LazyStaggeredGridMeasuredItem. createPlaceholder takes the same path with constraints supplied
 * by the caller.
 */
package app.grid;

import android.graphics.RenderEffect;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.composer.GroupSourceInformation;
import app.action.EffectNode;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

import java.util.List;

public final class GridItemMeasurer extends EffectNode {
    public final GridMeasureContext context;
    public final boolean isVertical;
    public final StaggeredItemProvider itemProvider;
    public final LazyLayoutMeasureScope measureScope;
    public final LazyStaggeredGridSlots slots;

    public GridItemMeasurer(GridMeasureContext context, boolean isVertical, StaggeredItemProvider itemProvider, LazyLayoutMeasureScope measureScope,
            LazyStaggeredGridSlots slots) {
        super(0);
        this.context = context;
        this.isVertical = isVertical;
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        this.slots = slots;
    }

    @Override
    public final LazyLayoutMeasuredItem createPlaceholder(int index, int lane, int span, long constraints) {
        StaggeredItemProvider provider = this.itemProvider;
        Object key = provider.getItem(index);
        Object contentType = provider.getItemProvider().getContentType(index);
        List placeables = loadCachedItems(this.measureScope, index, constraints);
        GridMeasureContext ctx = this.context;
        return compose.LazyStaggeredGridMeasuredItem.create(index, key, placeables, ctx.isVertical, ctx.maxSpan, lane, span, ctx.mainAxisSpacing,
                ctx.crossAxisSpacing, contentType, ctx.state.getItemAnimator$foundation(), constraints);
    }

    // laneRange packs the first lane in the high 32 bits and the end lane in the low 32 bits.
    public final LazyStaggeredGridMeasuredItem measure(int index, long laneRange) {
        StaggeredItemProvider provider = this.itemProvider;
        Object key = provider.getItem(index);
        Object contentType = provider.getItemProvider().getContentType(index);
        LazyStaggeredGridSlots slots = this.slots;
        int[] sizes = slots.getSizes();
        int length = sizes.length;
        int start = (int) (laneRange >> 32);
        // The start lane is clamped to the last lane: with 3 lanes, a start of 5 becomes lane 2.
        int lane = length - 1;
        if (start <= lane) {
            lane = start;
        }
        // Span is end minus start, then capped so lane plus span never passes the lane count;
        // start 1 and end 4 with 3 lanes give span 3, which is cut to 2.
        int span = (int) (laneRange & 0xffffffffL) - start;
        int remaining = length - lane;
        if (span > remaining) {
            span = remaining;
        }
        int crossSize;
        // A single-lane item takes its lane's size as it is.
        if (span == 1) {
            crossSize = sizes[lane];
        } else {
            // A multi-lane item reaches from its first lane's position to the end of its last
            // lane, so the spacing between lanes is included: sizes 100, 100, 100 at positions 0,
            // 110, 220 over lanes 0 to 2 give 220 + 100 - 0 = 320.
            int[] positions = slots.getPositions();
            int startPosition = positions[lane];
            int last = lane + span - 1;
            crossSize = positions[last] + sizes[last] - startPosition;
        }
        long childConstraints;
        // A vertical grid fixes the width to crossSize and lets the height range from 0 to
        // Integer.MAX_VALUE; a horizontal grid does the reverse.
        if (this.isVertical) {
            if (crossSize < 0) {
                s3.i_2.a("width must be >= 0");
            }
            childConstraints = compose.ConstraintsKt.Constraints(crossSize, crossSize, 0, Integer.MAX_VALUE, 0);
        } else {
            if (crossSize < 0) {
                s3.i_2.a("height must be >= 0");
            }
            childConstraints = compose.ConstraintsKt.Constraints(0, Integer.MAX_VALUE, crossSize, crossSize, 0);
        }
        // Placeables are loaded under the final constraints, and the same constraints are stored
        // on the measured item.
        List placeables = loadCachedItems(this.measureScope, index, childConstraints);
        GridMeasureContext ctx = this.context;
        return compose.LazyStaggeredGridMeasuredItem.create(index, key, placeables, ctx.isVertical, ctx.maxSpan, lane, span, ctx.mainAxisSpacing,
                ctx.crossAxisSpacing, contentType, ctx.state.getItemAnimator$foundation(), childConstraints);
    }


    // The members below belong to the other classes R8 merged into EffectNode (runtime's
    // ComposeStackTraceBuilder, ui-graphics' RenderEffect, the snapshot-flow manager); R8's
    // GridItemMeasurer does not implement them, so a call on it is an AbstractMethodError, as here.
    @Override // app.action.EffectNode
    public final void collectEvents(SendChannel result) {
        throw new AbstractMethodError("GridItemMeasurer.collectEvents");
    }

    @Override // app.action.EffectNode
    public final void reset() {
        throw new AbstractMethodError("GridItemMeasurer.reset");
    }

    @Override // app.action.EffectNode
    public final RenderEffect createRenderEffect() {
        throw new AbstractMethodError("GridItemMeasurer.createRenderEffect");
    }

    @Override // app.action.EffectNode
    public final void release() {
        throw new AbstractMethodError("GridItemMeasurer.release");
    }

    @Override // app.action.EffectNode
    public final int indexOfSource(Anchor source) {
        throw new AbstractMethodError("GridItemMeasurer.indexOfSource");
    }

    @Override // app.action.EffectNode
    public final Function1 openStream(SendChannel output) {
        throw new AbstractMethodError("GridItemMeasurer.openStream");
    }

    @Override // app.action.EffectNode
    public final void attachChannel(Channel channel) {
        throw new AbstractMethodError("GridItemMeasurer.attachChannel");
    }

    @Override // app.action.EffectNode
    public final GroupSourceInformation resolveSource(Anchor source) {
        throw new AbstractMethodError("GridItemMeasurer.resolveSource");
    }
}

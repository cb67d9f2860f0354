/*
 * Builds the measured items that a lazy list layout places. For each index it fetches the key and
 * content type from the item provider and measures the item's children with the constraints it is
 * given. It then packages them, with alignment, padding, spacing and the state's item animator,
 * into a LazyListMeasuredItem. createPlaceholder routes through the same path. Every other
 * EffectNode override here throws AbstractMethodError, so only these two item methods do work on
 * this type.
 */
package app.lazy;

import android.graphics.RenderEffect;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.composer.GroupSourceInformation;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import app.action.EffectNode;
import compose.Constraints;
import compose.ConstraintsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

import java.util.List;

public final class LazyMeasurePolicy extends EffectNode {
    public final boolean isVertical;
    /**
     * Supplies the layout direction for each item; the same scope is also stored in
     * measureScopeCopy.
     */
    public final LazyLayoutMeasureScope measureScope;
    /**
     * The total item count; the item at itemCount - 1 gets no trailing spacing.
     */
    public final int itemCount;
    /**
     * The main-axis gap added after every item except the last.
     */
    public final int spacing;
    public final Alignment.Horizontal alignment;
    public final Alignment.Vertical shape;
    public final int beforePadding;
    public final int afterPadding;
    public final long visualOffset;
    public final LazyListState state;
    public final LazyItemProvider itemProvider;
    /**
     * The same object as measureScope; it is passed to loadCachedItems when an item's children are
     * measured.
     */
    public final LazyLayoutMeasureScope measureScopeCopy;
    /**
     * Only the cross axis is bounded. Example: a vertical list with an incoming max width of 1080
     * gives children a max width of 1080 and a max height of Integer.MAX_VALUE.
     */
    public final long childConstraints;

    public LazyMeasurePolicy(long originalConstraints, boolean isVertical, LazyItemProvider itemProvider, LazyLayoutMeasureScope measureScope, int itemCount, int spacing, Alignment.Horizontal alignment, Alignment.Vertical shape, int beforePadding, int afterPadding, long visualOffset, LazyListState state) {
        super(0);
        this.isVertical = isVertical;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.alignment = alignment;
        this.shape = shape;
        this.beforePadding = beforePadding;
        this.afterPadding = afterPadding;
        this.visualOffset = visualOffset;
        this.state = state;
        this.itemProvider = itemProvider;
        this.measureScopeCopy = measureScope;
        // only the cross axis stays bounded by the incoming constraints
        this.childConstraints = ConstraintsKt.Constraints(0, isVertical ? Constraints.maxWidth(originalConstraints) : Integer.MAX_VALUE, 0, !isVertical ? Constraints.maxHeight(originalConstraints) : Integer.MAX_VALUE, 5);
    }

    @Override // app.action.EffectNode
    public final LazyLayoutMeasuredItem createPlaceholder(int index, int laneItemIndex, int lineIndex, long constraints) {
        // laneItemIndex and lineIndex are ignored, so a placeholder is measured exactly like a
        // real item at the same index.
        return createMeasuredItem(index, constraints);
    }

    public final LazyListMeasuredItem createMeasuredItem(int index, long constraints) {
        LazyItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.getItemsSource().getContentType(index);
        // Children are measured with the constraints the caller passes in, not with
        // childConstraints.
        List placeables = loadCachedItems(this.measureScopeCopy, index, constraints);
        // Example: with 10 items and spacing 16, index 9 gets 0 and every other index gets 16, so
        // no gap trails the last item.
        int spacingAfter = index == this.itemCount - 1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
        // The state's item animator goes into every item it builds.
        LazyLayoutItemAnimator params = this.state.getItemAnimator$foundation();
        boolean isVertical = this.isVertical;
        Alignment.Horizontal alignment = this.alignment;
        Alignment.Vertical shape = this.shape;
        int beforePadding = this.beforePadding;
        int afterPadding = this.afterPadding;
        long visualOffset = this.visualOffset;
        return compose.LazyListMeasuredItem.create(index, placeables, isVertical, alignment, shape, layoutDirection, beforePadding, afterPadding, spacingAfter, visualOffset, key, contentType, params, constraints);
    }

    // The members below belong to the other classes R8 merged into EffectNode (runtime's
    // ComposeStackTraceBuilder, ui-graphics' RenderEffect, the snapshot-flow manager); R8's
    // LazyMeasurePolicy does not implement them, so a call on it is an AbstractMethodError, as here.
    @Override // app.action.EffectNode
    public final void collectEvents(SendChannel result) {
        throw new AbstractMethodError("LazyMeasurePolicy.collectEvents");
    }

    @Override // app.action.EffectNode
    public final void reset() {
        throw new AbstractMethodError("LazyMeasurePolicy.reset");
    }

    @Override // app.action.EffectNode
    public final RenderEffect createRenderEffect() {
        throw new AbstractMethodError("LazyMeasurePolicy.createRenderEffect");
    }

    @Override // app.action.EffectNode
    public final void release() {
        throw new AbstractMethodError("LazyMeasurePolicy.release");
    }

    @Override // app.action.EffectNode
    public final int indexOfSource(Anchor source) {
        throw new AbstractMethodError("LazyMeasurePolicy.indexOfSource");
    }

    @Override // app.action.EffectNode
    public final Function1 openStream(SendChannel output) {
        throw new AbstractMethodError("LazyMeasurePolicy.openStream");
    }

    @Override // app.action.EffectNode
    public final void attachChannel(Channel channel) {
        throw new AbstractMethodError("LazyMeasurePolicy.attachChannel");
    }

    @Override // app.action.EffectNode
    public final GroupSourceInformation resolveSource(Anchor source) {
        throw new AbstractMethodError("LazyMeasurePolicy.resolveSource");
    }
}

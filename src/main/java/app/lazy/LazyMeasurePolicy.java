package app.lazy;

import app.action.EffectNode;
import app.action.ItemMeasureParams;
import app.action.MeasureScope;
import app.action.MeasuredItemBase;
import app.modifier.Alignment;
import app.modifier.Shape;
import app.unit.Constraints;
import app.unit.ConstraintsFactory;
import app.unit.LayoutDirection;

import java.util.List;

public final class LazyMeasurePolicy extends EffectNode {
    public final boolean isVertical;
    public final MeasureScope measureScope;
    public final int itemCount;
    public final int spacing;
    public final Alignment alignment;
    public final Shape shape;
    public final int beforePadding;
    public final int afterPadding;
    public final long visualOffset;
    public final ScanController state;
    public final LazyItemProvider itemProvider;
    public final MeasureScope measureScopeCopy;
    public final long childConstraints;

    /**
     * itemCount is used to find the last item, which gets no trailing spacing.
     */
    public LazyMeasurePolicy(long originalConstraints, boolean isVertical, LazyItemProvider itemProvider, MeasureScope measureScope, int itemCount, int spacing, Alignment alignment, Shape shape, int beforePadding, int afterPadding, long visualOffset, ScanController state) {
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
        // Holds the same reference as measureScope.
        this.measureScopeCopy = measureScope;
        // only the cross axis stays bounded by the incoming constraints
        this.childConstraints = ConstraintsFactory.createConstraints(0, isVertical ? Constraints.maxWidth(originalConstraints) : Integer.MAX_VALUE, 0, !isVertical ? Constraints.maxHeight(originalConstraints) : Integer.MAX_VALUE, 5);
    }

    @Override // app.action.EffectNode
    public final MeasuredItemBase createPlaceholder(int index, int laneItemIndex, int lineIndex, long constraints) {
        return createMeasuredItem(index, constraints);
    }

    public final VisibleItemInfo createMeasuredItem(int index, long constraints) {
        LazyItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.itemsSource.getContentType(index);
        List placeables = loadCachedItems(this.measureScopeCopy, index, constraints);
        // There is no spacing after the last item. With 5 items and spacing 8, indexes 0–3 get 8
        // and index 4 gets 0.
        int spacingAfter = index == this.itemCount - 1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measureScope.scope.getLayoutDirection();
        ItemMeasureParams params = this.state.measureParams;
        boolean isVertical = this.isVertical;
        Alignment alignment = this.alignment;
        Shape shape = this.shape;
        int beforePadding = this.beforePadding;
        int afterPadding = this.afterPadding;
        long visualOffset = this.visualOffset;
        return new VisibleItemInfo(index, placeables, isVertical, alignment, shape, layoutDirection, beforePadding, afterPadding, spacingAfter, visualOffset, key, contentType, params, constraints);
    }
}

/*
 * Collects grid items as intervals for a lazy staggered grid. The constructor runs the caller's
 * builder block against this scope, and each addGridItem call appends a one-item interval whose
 * span function resolves to a full line. getIntervals hands the collected list to the lazy layout.
 */
package app.grid;

import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import app.action.DispatchLambda;

import app.action.NullResultFunction;

public final class GridBuilderScope extends androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<KeyedPair> {
    public final MutableIntervalList<KeyedPair> intervals = new MutableIntervalList<>();
    public final app.wrap.TaggedHolder spans = new app.wrap.TaggedHolder(1, intervals);

    /**
     * Field initializers run before this body, so intervals already exists when the block starts
     * adding items.
     */
    public GridBuilderScope(kotlin.jvm.functions.Function1 block) {
        block.invoke(this);
    }

    public static void addGridItem(GridBuilderScope gridBuilderScope, String key, androidx.compose.runtime.internal.ComposableLambda content, int mask) {
        DispatchLambda keyFunction = null;
        // Bit 0 of mask means no key was passed, so any key given is dropped and the interval gets
        // no key function.
        if ((mask & 1) != 0) {
            key = null;
        }
        if (key != null) {
            keyFunction = new DispatchLambda(9, key);
        }
        gridBuilderScope.intervals.addInterval(1, new KeyedPair((kotlin.jvm.functions.Function1) keyFunction, NullResultFunction.instance, (kotlin.jvm.functions.Function1) new DispatchLambda(10, androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan.Companion.getFullLine()),
                new androidx.compose.runtime.internal.ComposableLambdaImpl(1062451479, true, new app.item.ItemWrapper(content, 0))));
    }

    @Override
    public final MutableIntervalList<KeyedPair> getIntervals() {
        return this.intervals;
    }
}

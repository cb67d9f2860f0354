/*
 * One interval entry in LazyScope's interval list. It holds the lambda that gives each item's key,
 * the lambda that gives its content type, and the composable that draws the item.
 */
package app.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

/**
 * Interval entry. getKey returns $start and getType returns $end.
 */
public final class DragTip implements LazyLayoutIntervalContent.Interval {

    @Override // androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval
    public final Function1 getType() {
        return this.$end;
    }

    @Override // androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval
    public final Function1 getKey() {
        return this.$start;
    }

    public final Function1 $start;
    public final Function1 $end;
    public final ComposableLambda $content;

    /**
     * start may be null when LazyScope.addItemRangeWithDefaults drops a defaulted key.
     */
    public DragTip(Function1 start, Function1 end, ComposableLambda content) {
        this.$start = start;
        this.$end = end;
        this.$content = content;
    }
}

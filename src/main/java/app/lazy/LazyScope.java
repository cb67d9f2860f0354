/*
 * Collects a lazy list's content into an interval list by running the caller's block against this
 * scope inside the constructor. A single item or a sticky item each adds an interval of length 1
 * with a fixed key, and a range adds one interval of the given count. Sticky items also record
 * their position in cache, which stays null until the first sticky item is added.
 */
package app.lazy;

import androidx.collection.MutableIntList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.action.NullResultFunction;
import app.editor.ListRenderLambda;
import app.item.ItemWrapper;
import app.navigation2.SemanticsLambda;
import kotlin.jvm.functions.Function1;

public final class LazyScope extends LazyLayoutIntervalContent<DragTip> {

    /**
     * Positions of the sticky items, in the order they were added; created with capacity 16 on
     * first use.
     */
    public MutableIntList cache;
    public final MutableIntervalList<DragTip> intervals = new MutableIntervalList<>();

    public LazyScope(Function1 content) {
        // The block runs here, so the intervals are complete once the constructor returns.
        content.invoke(this);
    }

    public static void addKeyedItem(LazyScope keyedItem, String key, ComposableLambda content) {
        keyedItem.addItem(key, content);
    }

    public static void addItemRangeWithDefaults(LazyScope scope, int itemCount, ListRenderLambda key, ComposableLambda itemContent, int defaultType) {
        // Bit value 2 of the defaults mask marks the key argument as defaulted, so whatever was
        // passed in is replaced by null.
        if ((defaultType & 2) != 0) {
            key = null;
        }
        // The content type is the library's default for items: null for every index.
        scope.addItemRange(itemCount, key, NullResultFunction.instance, itemContent);
    }

    public static void addStickyItem(LazyScope stickyItem, String key, ComposableLambda content) {
        // The total item count, read before this item is added, is the index the new item will
        // take. For example, it is 6 after a 5-item range and one single item.
        int size = stickyItem.intervals.getSize();
        if (stickyItem.cache == null) {
            stickyItem.cache = new MutableIntList(16);
        }
        stickyItem.cache.add(size);
        // The item's body is wrapped so that it also receives the recorded index.
        stickyItem.addItem(key, ComposableLambdaKt.composableLambdaInstance(-1588696110, true, new ItemContent(content, size)));
    }

    @Override // androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
    public final MutableIntervalList<DragTip> getIntervals() {
        return this.intervals;
    }

    public final void addItem(String key, ComposableLambda content) {
        // Each single item adds an interval of length 1. Its content type is null for every index
        // (the item's contentType is left at its default).
        this.intervals.addInterval(1, new DragTip(new SemanticsLambda(key, 3), NullResultFunction.instance, ComposableLambdaKt.composableLambdaInstance(-857469575, true, new ItemWrapper(content, 2))));
    }

    public final void addItemRange(int count, Function1 key, Function1 type, ComposableLambda itemContent) {
        this.intervals.addInterval(count, new DragTip(key, type, itemContent));
    }
}

package app.lazy;

import app.action.ContentHolder;
import app.action.KeyIndexMap;
import app.collection.IntList;
import app.composable.ActionFunction;
import app.editor.ListRenderLambda;
import app.item.ItemWrapper;
import app.keys.ItemKeyFunction;
import app.navigation2.SemanticsLambda;
import kotlin.jvm.functions.Function1;

/**
 * intervals is initialized before the constructor body runs, so the content lambda can add items
 * straight away.
 */
public final class LazyScope extends ContentHolder {

    public IntList cache;
    public final KeyIndexMap intervals = new KeyIndexMap(0);

    public LazyScope(Function1 content) {
        content.invoke(this);
    }

    public static void addKeyedItem(LazyScope keyedItem, String key, ActionFunction content) {
        keyedItem.addItem(key, content);
    }

    public static void addItemRangeWithDefaults(LazyScope scope, int itemCount, ListRenderLambda key, ActionFunction itemContent, int defaultType) {
        // Bit 1 of defaultType means the key was defaulted, and it is then passed as null.
        if ((defaultType & 2) != 0) {
            key = null;
        }
        scope.addItemRange(itemCount, key, EmptyState.emptyKey, itemContent);
    }

    public static void addStickyItem(LazyScope stickyItem, String key, ActionFunction content) {
        // Read before addItem, so this records the map's size at the moment the sticky item was
        // added. cache stays null until the first sticky item.
        int size = stickyItem.intervals.size;
        if (stickyItem.cache == null) {
            stickyItem.cache = new IntList();
        }
        stickyItem.cache.add(size);
        stickyItem.addItem(key, new ActionFunction(-1588696110, true, new ItemContent(content, size)));
    }

    @Override // app.action.ContentHolder
    public final KeyIndexMap getIntervals() {
        return this.intervals;
    }

    public final void addItem(String key, ActionFunction content) {
        // Each single item adds an interval of length 1.
        this.intervals.add(1, new DragTip(new SemanticsLambda(key, 3), new ItemKeyFunction(18), new ActionFunction(-857469575, true, new ItemWrapper(content, 2))));
    }

    /**
     * count items share one key function, type function and content.
     */
    public final void addItemRange(int count, Function1 key, Function1 type, ActionFunction itemContent) {
        this.intervals.add(count, new DragTip(key, type, itemContent));
    }
}

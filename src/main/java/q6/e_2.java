/*
 * A read-only view over a contiguous slice of another list. get adds the stored start offset to
 * each index. A nested subList points straight at the original list with summed offsets instead of
 * wrapping this view.
 */
package q6;

import java.util.List;
import java.util.RandomAccess;

public final class e_2 extends kotlin.collections.AbstractList implements RandomAccess {
    public final kotlin.collections.AbstractList c;
    public final int d;
    public final int e;

    public e_2(kotlin.collections.AbstractList list, int fromIndex, int toIndex) {
        super();
        c = list;
        this.d = fromIndex;
        int size = list.size();
        // Throws if fromIndex exceeds toIndex or either lies outside 0..size. The size is read
        // once and never rechecked.
        kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size);
        e = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, e);
        int position = d + index;
        return c.get(position);
    }

    @Override
    public final int getSize() {
        return e;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, e);
        int offset = this.d;
        // For example, a slice starting at 5 asked for subList(1, 3) views positions 6 and 7 of
        // the backing list.
        return new e_2(c, fromIndex + offset, offset + toIndex);
    }
}

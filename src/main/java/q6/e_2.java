package q6;

import java.util.List;
import java.util.RandomAccess;

/**
 * Fixed-size view of indices d to d + e of c, with the bounds checked once at construction.
 */
public final class e_2 extends f_2 implements RandomAccess {
    public final f_2 c;
    public final int d;
    public final int e;

    public e_2(f_2 list, int fromIndex, int toIndex) {
        super(0);
        c = list;
        this.d = fromIndex;
        int size = list.size();
        c_2.c(fromIndex, toIndex, size);
        e = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        // Index is checked against this view's size e, not c's size.
        c_2.a(index, e);
        int position = d + index;
        return c.get(position);
    }

    @Override
    public final int getSize() {
        return e;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        c_2.c(fromIndex, toIndex, e);
        int offset = this.d;
        // Offsets compose without stacking views: a view from 2 given subList(1, 3) reads c's
        // positions 3 to 5.
        return new e_2(c, fromIndex + offset, offset + toIndex);
    }
}

package q6;

import java.util.AbstractList;
import java.util.List;

public abstract class h_2 extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public h_2() {}

    /**
     * remove(int) and size() are final and route to b and a, so subclasses implement those.
     */
    @Override
    public final Object remove(int index) {
        return b(index);
    }

    @Override
    public final int size() {
        return a();
    }

    /** Returns the number of elements. */
    public abstract int a();

    /** Removes and returns the element at the given index. */
    public abstract Object b(int index);

    public h_2(int marker) {}
}

/*
 * A base mutable set whose size comes from the subclass's getSize; the other set operations follow
 * AbstractSet.
 */
package q6;

import java.util.AbstractSet;
import java.util.Set;

public abstract class j_2 extends AbstractSet implements Set, kotlin.jvm.internal.markers.KMutableSet {
    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();
}

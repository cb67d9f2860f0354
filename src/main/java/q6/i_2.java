/*
 * A base for mutable maps that routes AbstractMap's entrySet, keySet, size and values to
 * getEntries, getKeys, getSize and getValues. Subclasses supply only those methods.
 */
package q6;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class i_2 extends AbstractMap implements Map, kotlin.jvm.internal.markers.KMutableMap {
    @Override
    public final Set<Map.Entry<Object, Object>> entrySet() {
        return getEntries();
    }

    /**
     * Unless overridden, this is AbstractMap's values view, built on the entry set.
     */
    public Collection<Object> getValues() {
        return super.values();
    }

    @Override
    public final Set<Object> keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<Object> values() {
        return getValues();
    }

    public abstract Set getEntries();

    public abstract Set getKeys();

    public abstract int getSize();
}

/*
 * Key for a resource item identified by its path alone. Qualifiers are always an empty set, and
 * offset and size are always -1, so equals, hashCode and toString treat them as constants.
 */
package app.resources;

public final class ResourceItemKey {
    public final String path;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ResourceItemKey) {
            ResourceItemKey resourceItemKey = (ResourceItemKey) other;
            kotlin.collections.EmptySet v_2 = kotlin.collections.EmptySet.INSTANCE;
            // Only path decides equality, because the qualifier check compares EmptySet.INSTANCE
            // with itself.
            if (v_2.equals(v_2) && this.path.equals(resourceItemKey.path)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Long.hashCode(-1L) is 0, so the hash reduces to path.hashCode() * 961 and varies only
        // with path, matching equals.
        return Long.hashCode(-1L) + (this.path.hashCode() * 31 + Long.hashCode(-1L)) * 31;
    }

    public java.lang.String toString() {
        return "ResourceItem(qualifiers=" + kotlin.collections.EmptySet.INSTANCE + ", path=" + this.path + ", offset=" + -1 + ", size=" + -1 + ')';
    }

    /**
     * The path is stored as given; equals and hashCode dereference it.
     */
    public ResourceItemKey(String str) {
        this.path = str;
    }
}

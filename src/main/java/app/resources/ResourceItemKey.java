package app.resources;

public final class ResourceItemKey {
    public final String path;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ResourceItemKey) {
            ResourceItemKey resourceItemKey = (ResourceItemKey) other;
            q6.v_2 v_2 = q6.v_2.c;
            // Only path decides equality, because the qualifier check compares q6.v_2.c with
            // itself.
            if (v_2.equals(v_2) && this.path.equals(resourceItemKey.path)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The hash mixes path with fixed -1 terms, so equal paths hash alike.
        return Long.hashCode(-1L) + a1.a_2.f(this.path.hashCode() * 31, -1L, 31);
    }

    public java.lang.String toString() {
        return "ResourceItem(qualifiers=" + q6.v_2.c + ", path=" + this.path + ", offset=" + -1 + ", size=" + -1 + ')';
    }

    public ResourceItemKey(String str) {
        this.path = str;
    }
}

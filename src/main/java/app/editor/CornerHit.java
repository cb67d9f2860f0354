/*
 * Pairs a corner number with a packed long center offset, with value equality, hash and text.
 */
package app.editor;

public final class CornerHit {
    public final int corner;
    public final long center;

    public CornerHit(int corner, long center) {
        this.corner = corner;
        this.center = center;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CornerHit) {
            CornerHit cornerHit = (CornerHit) other;
            if (corner != cornerHit.corner) {
                return false;
            }
            // center compares as an Offset only after the corner check.
            return compose.Offset.equals(center, cornerHit.center);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The hash is corner times 31 plus the hash of the raw center long; for example, corner 2
        // contributes 62.
        return (Integer.hashCode(corner) * 31) + Long.hashCode(center);
    }

    public java.lang.String toString() {
        String string = compose.Offset.toString(center);
        return "PreviewCornerHit(corner=" + corner + ", center=" + string + ')';
    }
}

/*
 * Holds three packed long values for a preview canvas: a center offset, a top-left offset and a
 * size. Equality and text go through the compose Offset and Size helpers on those longs.
 */
package app.editor;


public final class CanvasGeometry {
    public final long topLeft;
    public final long size;
    public final long center;

    /**
     * The arguments come in the order center, topLeft, size, which differs from the order the
     * fields are declared in.
     */
    public CanvasGeometry(long center, long topLeft, long size) {
        this.center = center;
        this.topLeft = topLeft;
        this.size = size;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CanvasGeometry) {
            CanvasGeometry canvasGeometry = (CanvasGeometry) other;
            // center and topLeft compare as Offsets and size as a Size; all three must
            // match.
            return compose.Offset.equals(center, canvasGeometry.center) && compose.Offset.equals(topLeft, canvasGeometry.topLeft) && compose.Size.equals(size, canvasGeometry.size);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines center, then topLeft, then size with multiplier 31 over the raw long hashes.
        return Long.hashCode(size) + ((Long.hashCode(center) * 31) + Long.hashCode(topLeft)) * 31;
    }

    public java.lang.String toString() {
        String string = compose.Offset.toString(center);
        String string2 = compose.Offset.toString(topLeft);
        String string3 = compose.Size.toString(size);
        return new StringBuilder("PreviewCanvasGeometry(center=").append(string).append(", topLeft=").append(string2).append(", size=").append(string3).append(")").toString();
    }
}

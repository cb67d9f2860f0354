package app.editor;

import a1.a_2;

import a2.b_2;
import a2.e_2;

public final class CanvasGeometry {
    public final long topLeft;
    public final long size;
    public final long center;

    /**
     * Parameters run center, topLeft, size, unlike the field declaration order.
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
            // center and topLeft compare through b_2.b and size through e_2.a; all three must
            // match.
            return b_2.b(center, canvasGeometry.center) && b_2.b(topLeft, canvasGeometry.topLeft) && e_2.a(size, canvasGeometry.size);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Long.hashCode(size) + a_2.f(Long.hashCode(center) * 31, topLeft, 31);
    }

    public java.lang.String toString() {
        // toString uses the PreviewCanvasGeometry label, not the class name.
        String string = b_2.g(center);
        String string2 = b_2.g(topLeft);
        String string3 = e_2.d(size);
        return a_2.p(a_2.t("PreviewCanvasGeometry(center=", string, ", topLeft=", string2, ", size="), string3, ")");
    }
}

package app.editor;

public final class ScreenRect {
    public final long topLeft;
    public final long size;

    public ScreenRect(long topLeft, long size) {
        this.topLeft = topLeft;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenRect)) {
            return false;
        }
        ScreenRect rect = (ScreenRect) other;
        // Equality goes through a2.b_2.b and a2.e_2.a; hashCode uses the raw longs, size plus 31
        // times topLeft.
        return a2.b_2.b(this.topLeft, rect.topLeft) && a2.e_2.a(this.size, rect.size);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.size) + (Long.hashCode(this.topLeft) * 31);
    }

    @Override
    public final String toString() {
        // Printed as PreviewScreenRect.
        return "PreviewScreenRect(topLeft=" + a2.b_2.g(this.topLeft) + ", size=" + a2.e_2.d(this.size) + ")";
    }
}

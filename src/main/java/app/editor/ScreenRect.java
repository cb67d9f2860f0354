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
        // Equality compares topLeft as an Offset and size as a Size; hashCode uses the raw longs, size
        // plus 31 times topLeft.
        return compose.Offset.equals(this.topLeft, rect.topLeft) && compose.Size.equals(this.size, rect.size);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.size) + (Long.hashCode(this.topLeft) * 31);
    }

    @Override
    public final String toString() {
        // Printed as PreviewScreenRect.
        return "PreviewScreenRect(topLeft=" + compose.Offset.toString(this.topLeft) + ", size=" + compose.Size.toString(this.size) + ")";
    }
}

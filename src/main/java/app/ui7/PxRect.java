/*
 * Immutable value type for an integer rectangle given by its left and top position and its width
 * and height, compared field by field.
 */
package app.ui7;

/**
 * Pixel-valued rectangle.
 */
public final class PxRect {

    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public PxRect(int left, int top, int width, int height) {
        this.left = left; this.top = top; this.width = width; this.height = height;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PxRect)) return false;
        PxRect other = (PxRect)o;
        if (this.left != other.left) return false;
        if (this.top != other.top) return false;
        if (this.width != other.width) return false;
        if (this.height != other.height) return false;
        return true;
    }

    /**
     * Integer.hashCode(left) is left itself, so the hash is ((left*31+top)*31+width)*31+height
     * with int wraparound; for (1, 2, 3, 4) that is 31810.
     */
    @Override public int hashCode() {
        int h = Integer.hashCode(this.left);
        h = 31 * h + this.top;
        h = 31 * h + this.width;
        h = 31 * h + this.height;
        return h;
    }

    @Override public String toString() {
        return "MorphPxRect(left=" + this.left + ", top=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
    }
}

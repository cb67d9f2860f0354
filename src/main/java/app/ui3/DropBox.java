/*
 * Immutable integer rectangle given by left, top, width and height. It has value equality over all
 * four fields and a copy helper that sets a new height and, unless told otherwise, a new top.
 */
package app.ui3;

public final class DropBox {

    public final int left;

    public final int top;

    public final int width;

    public final int height;

    public DropBox(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    // Copies the box with a new height; when bit 2 of mask is set the old top is kept.
    public static DropBox copy(DropBox dropBox, int top, int height, int mask) {
        // Example: copy(DropBox(1,2,3,4), 9, 5, 2) gives DropBox(1,2,3,5), while mask 0 gives
        // DropBox(1,9,3,5). Left and width are always kept.
        int left = dropBox.left;
        if ((mask & 2) != 0) {
            top = dropBox.top;
        }
        int newTop = top;
        int width = dropBox.width;
        return new DropBox(left, newTop, width, height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropBox)) {
            return false;
        }
        DropBox dropBox = (DropBox)obj;
        if (this.left != dropBox.left) {
            return false;
        }
        if (this.top != dropBox.top) {
            return false;
        }
        if (this.width != dropBox.width) {
            return false;
        }
        return this.height == dropBox.height;
    }

    @Override
    public final int hashCode() {
        // Equals the usual 31-multiplier fold over left, top, width and height in that order, so
        // boxes that are equal hash alike.
        return Integer.hashCode(this.height) + ((((Integer.hashCode(this.left) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.width)) * 31;
    }

    @Override
    public final String toString() {
        return "DropBox(left=" + this.left + ", top=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
    }
}

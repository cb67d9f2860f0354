/*
 * Immutable integer rectangle given by its left/top corner and its size, with value equality over
 * all four fields.
 */
package app.editor;

public final class AbsoluteRect {
    public final int width;
    public final int height;
    public final int top;
    public final int left;

    /**
     * x is stored as left and y as top; all values are kept as given.
     */
    public AbsoluteRect(int x, int y, int width, int height) {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AbsoluteRect)) {
            return false;
        } else {
            AbsoluteRect absoluteRect = (AbsoluteRect) other;
            if (left != absoluteRect.left) {
                return false;
            } else if (top != absoluteRect.top) {
                return false;
            } else if (width != absoluteRect.width) {
                return false;
            } else if (height != absoluteRect.height) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        // Folds left, top, width and height in that order with multiplier 31. For example,
        // (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(height) + ((((Integer.hashCode(left) * 31) + Integer.hashCode(top)) * 31) + Integer.hashCode(width)) * 31;
    }

    public java.lang.String toString() {
        // Prints left under the label x and top under the label y.
        StringBuilder sb = new StringBuilder("ElementEditorAbsoluteRect(x=").append(left).append(", y=").append(top).append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(')');
        return sb.toString();
    }
}

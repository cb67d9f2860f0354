/*
 * Immutable holder for five raw long color values of a context menu. Comparison and printing go
 * through Color's static helpers, while the hash uses Long.hashCode. equals and hashCode both read
 * all five fields in the same order.
 */
package app.ui.runtime;

import compose.Color;

public final class ContextMenuColors {
    /**
     * Colors are kept as plain long values, not objects, so every comparison and every text form
     * has to pass through Color's helpers.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and any other type fall through to false. Otherwise the fields are checked in
        // declaration order, and the check stops at the first pair that differs.
        if (o != null && o instanceof ContextMenuColors) {
            ContextMenuColors other = (ContextMenuColors) o;
            long otherBackground = other.backgroundColor;
            if (!Color.equals(this.backgroundColor, otherBackground)) {
                return false;
            }
            if (!Color.equals(textColor, other.textColor)) {
                return false;
            }
            if (!Color.equals(iconColor, other.iconColor)) {
                return false;
            }
            if (!Color.equals(disabledTextColor, other.disabledTextColor)) {
                return false;
            }
            if (!Color.equals(disabledIconColor, other.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the first four hashes as h = h*31 + next, then multiplies by 31 once more so the
        // last field is added in the return. If all five hashes are 1 this gives 32, 993, 30784,
        // 954304 and finally 954305. Larger values wrap around on int overflow.
        int hash = (((((Long.hashCode(backgroundColor) * 31 + Long.hashCode(textColor)) * 31) + Long.hashCode(iconColor)) * 31) + Long.hashCode(disabledTextColor)) * 31;
        return Long.hashCode(disabledIconColor) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each line writes a color followed by the label of the next field. That is why each
        // label is appended right after its color. The last color is appended directly and the
        // text closes with ')'.
        builder.append(Color.toString(backgroundColor)).append(", textColor=");
        builder.append(Color.toString(textColor)).append(", iconColor=");
        builder.append(Color.toString(iconColor)).append(", disabledTextColor=");
        builder.append(Color.toString(disabledTextColor)).append(", disabledIconColor=");
        return builder.append(Color.toString(disabledIconColor)).append(')').toString();
    }
}

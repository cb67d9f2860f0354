package app.ui.runtime;

import color.ColorKt;
import format.ComposeError;
import util.StringFormat;

public final class ContextMenuColors {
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
        if (o != null && o instanceof ContextMenuColors) {
            ContextMenuColors other = (ContextMenuColors) o;
            long otherBackground = other.backgroundColor;
            // Each field goes through colorEquals rather than ==. The first mismatch returns
            // false.
            if (!ColorKt.colorEquals(this.backgroundColor, otherBackground)) {
                return false;
            }
            if (!ColorKt.colorEquals(textColor, other.textColor)) {
                return false;
            }
            if (!ColorKt.colorEquals(iconColor, other.iconColor)) {
                return false;
            }
            if (!ColorKt.colorEquals(disabledTextColor, other.disabledTextColor)) {
                return false;
            }
            if (!ColorKt.colorEquals(disabledIconColor, other.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int marker = ColorKt.marker;
        // Folds the first four colors in field order with multiplier 31. All five fields used by
        // equals must stay in the hash so equal instances hash alike.
        int hash = StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(Long.hashCode(backgroundColor) * 31, textColor, 31), iconColor, 31), disabledTextColor, 31);
        // The last color is added without a further multiply, so field order changes the result.
        return Long.hashCode(disabledIconColor) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call writes a color followed by the label of the next field. That is
        // why each label is passed one call after its color. The last color is appended directly
        // and the text closes with ')'.
        ComposeError.appendColor(backgroundColor, builder, ", textColor=");
        ComposeError.appendColor(textColor, builder, ", iconColor=");
        ComposeError.appendColor(iconColor, builder, ", disabledTextColor=");
        ComposeError.appendColor(disabledTextColor, builder, ", disabledIconColor=");
        return builder.append((Object) ColorKt.toColorString(disabledIconColor)).append(')').toString();
    }
}

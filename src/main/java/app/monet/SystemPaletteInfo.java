/*
 * Immutable value pairing a seed color with a palette style and a spec version, with equality,
 * hashing and printing over all three.
 */
package app.monet;

import com.materialkolor.PaletteStyle;
import com.materialkolor.dynamiccolor.ColorSpec;
import compose.Color;

public final class SystemPaletteInfo {
    public final ColorSpec.SpecVersion colorSpec;
    public final PaletteStyle paletteStyle;
    public final long seedColor;

    public SystemPaletteInfo(long seedColor, PaletteStyle paletteStyle, ColorSpec.SpecVersion colorSpec) {
        this.seedColor = seedColor;
        this.paletteStyle = paletteStyle;
        this.colorSpec = colorSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemPaletteInfo)) {
            return false;
        }
        SystemPaletteInfo systemPaletteInfo = (SystemPaletteInfo) other;
        if (!Color.equals(this.seedColor, systemPaletteInfo.seedColor)) {
            return false;
        }
        // Style and spec are compared by reference with !=, not with equals.
        if (this.paletteStyle != systemPaletteInfo.paletteStyle) {
            return false;
        }
        if (this.colorSpec != systemPaletteInfo.colorSpec) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (hash(seed) * 31 + hash(style)) * 31 + hash(spec), wrapping on overflow. A
        // null style or spec makes this line throw NullPointerException, while equals and toString
        // accept nulls.
        return this.colorSpec.hashCode() + ((this.paletteStyle.hashCode() + (Long.hashCode(this.seedColor) * 31)) * 31);
    }

    @Override
    public String toString() {
        String str = Color.toString(this.seedColor);
        StringBuilder builder = new StringBuilder().append("SystemPaletteInfo(seedColor=").append(str).append(", paletteStyle=");
        // StringBuilder prints a null style or spec as null.
        builder.append(this.paletteStyle);
        builder.append(", colorSpec=");
        builder.append(this.colorSpec);
        builder.append(")");
        return builder.toString();
    }
}

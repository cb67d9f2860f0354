/*
 * Immutable setting item pairing a font number with a low-ghosting flag. equals, hashCode and
 * toString use exactly these two fields, so instances with equal values are interchangeable as map
 * or set keys.
 */
package app.ble.coroutine;

public final class FontAndGhosting extends SettingItem {
    public final int font;
    public final boolean lowGhosting;

    public FontAndGhosting(int font, boolean lowGhosting) {
        this.font = font;
        this.lowGhosting = lowGhosting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FontAndGhosting)) return false;
        FontAndGhosting other = (FontAndGhosting) o;
        return this.font == other.font && this.lowGhosting == other.lowGhosting;
    }

    @Override
    public int hashCode() {
        // Example: font 2 with lowGhosting true gives 2 * 31 + 1231 = 1293, because
        // Boolean.hashCode(true) is 1231.
        return (Integer.hashCode(this.font) * 31) + Boolean.hashCode(this.lowGhosting);
    }

    @Override
    public String toString() {
        return "FontAndGhosting(font=" + this.font + ", lowGhosting=" + this.lowGhosting + ")";
    }
}

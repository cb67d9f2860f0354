/*
 * Immutable value that describes an inner shadow: a radius, an offset whose y equals the radius, a
 * color, an alpha and a blend mode. The constructor fills in defaults for the radius, color and
 * alpha from a bit mask. equals, hashCode and toString cover all five fields. InnerShadowNode
 * reads these fields on each draw.
 */
package app.backdrop;

import compose.BlendMode;
import compose.Color;
import compose.Dp;
import compose.DpOffset;

public final class InnerShadow {
    public final float alpha;
    public final int blendMode;
    /**
     * Packed color value, compared and printed through the Color helpers.
     */
    public final long color;
    public final long offset;
    public final float radius;

    static {
        // Builds and discards an instance with mask 31. That mask has bits 1, 4 and 8 set, so
        // every default applies: radius 24, black at 0.15 alpha, and alpha 1.
        new InnerShadow(0.0F, 0.0F, 31, 0L);
    }

    // Bits of mask select defaults: 1 for the radius, 4 for the color, 8 for the alpha.
    public InnerShadow(float radius, float alpha, int mask, long color) {
        if ((mask & 1) != 0) {
            radius = 24;
        }
        // Packs a zero x and the radius as y into the offset.
        long packedOffset = (long) Float.floatToRawIntBits(0) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        long shadowColor = (mask & 4) != 0 ? Color.copy(0.15F, Color.Black) : color;
        // Mask bits 2 and 16 are never read, so a mask of 18 keeps the radius, alpha and color
        // exactly as passed.
        float shadowAlpha = (mask & 8) != 0 ? 1.0F : alpha;
        this.radius = radius;
        this.offset = packedOffset;
        this.color = shadowColor;
        this.alpha = shadowAlpha;
        // The blend mode is always 3, whatever the arguments.
        this.blendMode = 3;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InnerShadow)) {
            return false;
        }
        InnerShadow other = (InnerShadow) object;
        // The offset is compared as raw packed bits, while the radius and color go through their
        // own equality helpers.
        return Dp.equals(this.radius, other.radius) && this.offset == other.offset && Color.equals(this.color, other.color) && Float.compare(this.alpha, other.alpha) == 0 && this.blendMode == other.blendMode;
    }

    @Override
    public final int hashCode() {
        int hash = (Float.hashCode(this.radius) * 31 + Long.hashCode(this.offset)) * 31;
        int colorHash = (hash + Long.hashCode(this.color)) * 31;
        int alphaHash = (colorHash + Float.hashCode(this.alpha)) * 31;
        return Integer.hashCode(this.blendMode) + alphaHash;
    }

    @Override
    public final String toString() {
        String obj0 = Dp.toString(this.radius);
        String obj1 = DpOffset.toString(this.offset);
        String obj2 = Color.toString(this.color);
        final String obj6 = BlendMode.toString(this.blendMode);
        return new StringBuilder("InnerShadow(radius=").append(obj0).append(", offset=").append(obj1).append(", color=").append(obj2).append(", alpha=").append(this.alpha).append(", blendMode=").append(obj6).append(")").toString();
    }
}

/*
 * Immutable value holding two pixel sizes and two float icon coordinates, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package app.ui3;

public final class FloatMetrics {
   public final int widthPx;
   public final float iconCx;
   public final int heightPx;
   public final float iconCy;

   /**
    * Parameter order differs from field order: the two floats come first, then width and height.
    */
   public FloatMetrics(float iconCx, float iconCy, int widthPx, int heightPx) {
      this.widthPx = widthPx;
      this.heightPx = heightPx;
      this.iconCx = iconCx;
      this.iconCy = iconCy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FloatMetrics)) {
         return false;
      } else {
         FloatMetrics that = (FloatMetrics) other;
         if (this.widthPx != that.widthPx) {
            return false;
         } else if (this.heightPx != that.heightPx) {
            return false;
         } else if (Float.compare(this.iconCx, that.iconCx) != 0) {
            return false;
         } else {
            return Float.compare(this.iconCy, that.iconCy) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields as ((w*31 + h)*31 + hash(iconCx))*31 + hash(iconCy); with widthPx 1
      // and heightPx 2 the partial value is 1023 before the float hashes are added.
      int hash = Integer.hashCode(this.widthPx) * 31;
      hash = (hash + Integer.hashCode(this.heightPx)) * 31;
      hash = (hash + Float.hashCode(this.iconCx)) * 31;
      return Float.hashCode(this.iconCy) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FloatMetrics(widthPx=").append(this.widthPx).append(", heightPx=").append(this.heightPx).append(", iconCx=");
      builder.append(this.iconCx);
      builder.append(", iconCy=");
      builder.append(this.iconCy);
      builder.append(")");
      return builder.toString();
   }
}

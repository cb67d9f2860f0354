/*
 * Immutable pair of a float adjustedVariance and an int downScale, with value equality and a
 * matching hashCode.
 */
package app.graphics;

public final class DownScaleParams {
    public final float adjustedVariance;
    public final int downScale;

    public DownScaleParams(float adjustedVariance, int downScale) {
        this.adjustedVariance = adjustedVariance;
        this.downScale = downScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownScaleParams)) {
            return false;
        }
        DownScaleParams downScaleParams = (DownScaleParams) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // agrees with Float.hashCode, so equal objects always hash alike.
        if (Float.compare(this.adjustedVariance, downScaleParams.adjustedVariance) == 0 && this.downScale == downScaleParams.downScale) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes downScale + 31 * Float.hashCode(adjustedVariance).
        return Integer.hashCode(this.downScale) + (Float.hashCode(this.adjustedVariance) * 31);
    }

    @Override
    public final String toString() {
        return "DownScaleParams(adjustedVariance=" + this.adjustedVariance + ", downScale=" + this.downScale + ")";
    }
}

/*
 * Immutable preview canvas state holding a scale and X/Y offsets, all as percent floats, with
 * value equality over the three fields.
 */
package app.editor;

public final class CanvasState {
    public final float scalePercent;
    public final float offsetXPercent;
    public final float offsetYPercent;

    public CanvasState(float scalePercent, float offsetXPercent, float offsetYPercent) {
        this.scalePercent = scalePercent;
        this.offsetXPercent = offsetXPercent;
        this.offsetYPercent = offsetYPercent;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CanvasState)) {
            return false;
        } else {
            CanvasState canvasState = (CanvasState) other;
            // Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from -0.0f,
            // in line with Float.hashCode.
            if (Float.compare(scalePercent, canvasState.scalePercent) != 0) {
                return false;
            } else if (Float.compare(offsetXPercent, canvasState.offsetXPercent) != 0) {
                return false;
            } else if (Float.compare(offsetYPercent, canvasState.offsetYPercent) != 0) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        // Hash order is scalePercent, then offsetXPercent, then offsetYPercent, with multiplier
        // 31.
        return Float.hashCode(offsetYPercent) + ((Float.hashCode(scalePercent) * 31) + Float.hashCode(offsetXPercent)) * 31;
    }

    public java.lang.String toString() {
        return "PreviewCanvasState(scalePercent=" + scalePercent + ", offsetXPercent=" + offsetXPercent + ", offsetYPercent=" + offsetYPercent + ')';
    }
}

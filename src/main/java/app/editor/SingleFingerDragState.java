/*
 * Value object recording how a single-pointer drag began: the pointer id, the canvas offset
 * percentages at the start, the pointer's pixel offset from the canvas center, and the scale
 * percentage. Two states are equal only when all five fields match. The two packed long values are
 * compared and printed through the compose PointerId and Offset helpers rather than as plain
 * numbers.
 */
package app.editor;

public final class SingleFingerDragState implements DragState {

    public   final long pointerId;

    public final float startCanvasOffsetXPercent;

    public final float startCanvasOffsetYPercent;

    /**
     * An Offset packed into one long, so it carries both x and y. Read or print it through the
     * compose.Offset helpers, not as a number.
     */
    public final long pointerToCanvasCenterOffsetPx;

    public final float scalePercent;

    public SingleFingerDragState(long pointerId, float startCanvasOffsetXPercent, float startCanvasOffsetYPercent, long pointerToCanvasCenterOffsetPx, float scalePercent) {
        this.pointerId = pointerId;
        this.startCanvasOffsetXPercent = startCanvasOffsetXPercent;
        this.startCanvasOffsetYPercent = startCanvasOffsetYPercent;
        this.pointerToCanvasCenterOffsetPx = pointerToCanvasCenterOffsetPx;
        this.scalePercent = scalePercent;
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SingleFingerDragState)) {
            return false;
        } else {
            SingleFingerDragState that = (SingleFingerDragState) other;
            // pointerId and pointerToCanvasCenterOffsetPx are compared through PointerId.equals and
            // Offset.equals, not with ==.
            if (!compose.PointerId.equals(this.pointerId, that.pointerId)) {
                return false;
            } else if (Float.compare(this.startCanvasOffsetXPercent, that.startCanvasOffsetXPercent) != 0) {
                return false;
            } else if (Float.compare(this.startCanvasOffsetYPercent, that.startCanvasOffsetYPercent) != 0) {
                return false;
            } else if (!compose.Offset.equals(this.pointerToCanvasCenterOffsetPx, that.pointerToCanvasCenterOffsetPx)) {
                return false;
            } else {
                return Float.compare(this.scalePercent, that.scalePercent) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier chain over the fields in declaration order. The two long fields
        // are hashed by their raw bits.
        int result = Long.hashCode(this.pointerId) * 31;
        int hash = (result + Float.hashCode(this.startCanvasOffsetXPercent)) * 31;
        int combined = (((hash + Float.hashCode(this.startCanvasOffsetYPercent)) * 31) + Long.hashCode(this.pointerToCanvasCenterOffsetPx)) * 31;
        // scalePercent's hash is added last, without a further multiply.
        return Float.hashCode(this.scalePercent) + combined;
    }

    @Override
    public final String toString() {
        // Uses the helpers' text forms for the two packed values. The printed name is
        // SingleFingerDrag, not the class name.
        String pointerText = compose.PointerId.toString(this.pointerId);
        String offsetText = compose.Offset.toString(this.pointerToCanvasCenterOffsetPx);
        return "SingleFingerDrag(pointerId=" + pointerText + ", startCanvasOffsetXPercent=" + this.startCanvasOffsetXPercent + ", startCanvasOffsetYPercent=" + this.startCanvasOffsetYPercent + ", pointerToCanvasCenterOffsetPx=" + offsetText + ", scalePercent=" + this.scalePercent + ")";
    }
}

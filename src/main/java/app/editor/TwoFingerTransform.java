/*
 * Immutable value record of the state captured when a two-finger drag begins: the two pointer ids,
 * the starting coordinate and finger distance, the canvas center, and the canvas scale and X and Y
 * offsets at that moment. It implements DragState and gives value-based equals, hashCode and
 * toString over all eight fields. Fields held as packed longs go through the compose.PointerId and
 * compose.Offset helpers.
 */
package app.editor;


public final class TwoFingerTransform implements DragState {
    public final long firstPointerId;
    public final long secondPointerId;
    public final long dragScaleStartCoordinatePx;
    public final float dragStartDistancePx;
    public final long startCanvasCenterPx;
    public final float startCanvasScalePercent;
    public final float startCanvasOffsetXPercent;
    public final float startCanvasOffsetYPercent;

    /**
     * Argument order differs from field order: the four floats come first, then the four longs.
     * Callers pass the distance, scale, offset X and offset Y, then the two pointer ids, the start
     * coordinate and the center.
     */
    public TwoFingerTransform(float dragStartDistancePx, float startCanvasScalePercent, float startCanvasOffsetXPercent,
            float startCanvasOffsetYPercent, long firstPointerId, long secondPointerId, long dragScaleStartCoordinatePx,
            long startCanvasCenterPx) {
        this.firstPointerId = firstPointerId;
        this.secondPointerId = secondPointerId;
        this.dragScaleStartCoordinatePx = dragScaleStartCoordinatePx;
        this.dragStartDistancePx = dragStartDistancePx;
        this.startCanvasCenterPx = startCanvasCenterPx;
        this.startCanvasScalePercent = startCanvasScalePercent;
        this.startCanvasOffsetXPercent = startCanvasOffsetXPercent;
        this.startCanvasOffsetYPercent = startCanvasOffsetYPercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoFingerTransform)) {
            return false;
        }
        TwoFingerTransform twoFingerTransform = (TwoFingerTransform) obj;
        // Float fields are compared with Float.compare, so two NaN values count as equal and 0.0f
        // differs from -0.0f, which agrees with the Float.hashCode used in hashCode.
        return compose.PointerId.equals(this.firstPointerId, twoFingerTransform.firstPointerId) && compose.PointerId.equals(this.secondPointerId, twoFingerTransform.secondPointerId) && compose.Offset.equals(this.dragScaleStartCoordinatePx, twoFingerTransform.dragScaleStartCoordinatePx) && Float.compare(this.dragStartDistancePx, twoFingerTransform.dragStartDistancePx) == 0 && compose.Offset.equals(this.startCanvasCenterPx, twoFingerTransform.startCanvasCenterPx) && Float.compare(this.startCanvasScalePercent, twoFingerTransform.startCanvasScalePercent) == 0 && Float.compare(this.startCanvasOffsetXPercent, twoFingerTransform.startCanvasOffsetXPercent) == 0 && Float.compare(this.startCanvasOffsetYPercent, twoFingerTransform.startCanvasOffsetYPercent) == 0;
    }

    @Override
    public final int hashCode() {
        long firstId = this.firstPointerId;
        long secondId = this.secondPointerId;
        long scaleStart = this.dragScaleStartCoordinatePx;
        long centerStart = this.startCanvasCenterPx;
        // A 31-multiplier fold in the same field order as equals: each field's hash is added and
        // the sum is multiplied by 31, except the last float, which is added with no final
        // multiply. Any field added to equals must also be added here.
        int h = (Long.hashCode(firstId) * 31 + Long.hashCode(secondId)) * 31;
        h = (h + Long.hashCode(scaleStart)) * 31;
        h = (h + Float.hashCode(this.dragStartDistancePx)) * 31;
        h = (h + Long.hashCode(centerStart)) * 31;
        h = (h + Float.hashCode(this.startCanvasScalePercent)) * 31;
        h = (h + Float.hashCode(this.startCanvasOffsetXPercent)) * 31;
        return Float.hashCode(this.startCanvasOffsetYPercent) + h;
    }

    @Override
    public final String toString() {
        String firstText = compose.PointerId.toString(this.firstPointerId);
        String secondText = compose.PointerId.toString(this.secondPointerId);
        String scaleStartText = compose.Offset.toString(this.dragScaleStartCoordinatePx);
        String centerText = compose.Offset.toString(this.startCanvasCenterPx);
        // The output lists all eight fields in declaration order as name=value pairs, with pointer
        // ids and offsets rendered by their helpers instead of as raw longs.
        StringBuilder builder = new StringBuilder("TwoFingerTransform(firstPointerId=").append(firstText).append(", secondPointerId=").append(secondText).append(", dragScaleStartCoordinatePx=");
        builder.append(scaleStartText);
        builder.append(", dragStartDistancePx=");
        builder.append(this.dragStartDistancePx);
        builder.append(", startCanvasCenterPx=");
        builder.append(centerText);
        builder.append(", startCanvasScalePercent=");
        builder.append(this.startCanvasScalePercent);
        builder.append(", startCanvasOffsetXPercent=");
        builder.append(this.startCanvasOffsetXPercent);
        builder.append(", startCanvasOffsetYPercent=");
        builder.append(this.startCanvasOffsetYPercent);
        builder.append(")");
        return builder.toString();
    }
}

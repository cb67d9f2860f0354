/*
 * Keeps scroll state in snapshot state: the current offset, its upper bound, the last viewport
 * size and the orientation. After each layout, updateLayout receives a target rectangle together
 * with the viewport and content sizes. It scrolls just far enough to bring a moved target into
 * view, then clamps the offset. ResultStateCheck reads offset and maxOffset to tell whether
 * scrolling is possible in each direction.
 */
package app.compose;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextRangeKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class LayoutState {
    public final MutableFloatState offset;
    /**
     * Holds contentSize - viewportSize from the last updateLayout; it is 0 until the first call.
     */
    public final MutableFloatState maxOffset;
    /**
     * Holds the viewportSize passed to the last updateLayout.
     */
    public final MutableIntState velocity;
    /**
     * The target rectangle from the last scroll check; only its left and top edges are compared
     * with the next one.
     */
    public Rect selectionRange;
    public long anchor;
    public final MutableState animatable;
    /**
     * Saves the list [offset, orientation is Vertical] and restores from the same positions, so
     * both lambdas must keep that order. A restored state has maxOffset 0 and a zero rectangle
     * until the next updateLayout.
     */
    public static final Saver DefaultSpring = ListSaverKt.listSaver((scope, p) -> CollectionsKt.listOf(((LayoutState) p).offset.getFloatValue(), ((LayoutState) p).animatable.getValue() == Orientation.Vertical), list -> new LayoutState((Boolean) ((List) list).get(1) ? Orientation.Vertical : Orientation.Horizontal, (Float) ((List) list).get(0)));

    public LayoutState(Orientation orientation, float initialOffset) {
        this.offset = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialOffset);
        this.maxOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.velocity = SnapshotIntStateKt.mutableIntStateOf(0);
        this.selectionRange = Rect.Companion.getZero();
        this.anchor = TextRangeKt.TextRange(0);
        MutableState state = SnapshotStateKt.mutableStateOf(orientation, SnapshotStateKt.structuralEqualityPolicy());
        this.animatable = state;
    }

    /**
     * Precondition: contentSize must not be smaller than viewportSize, because coerceIn throws
     * IllegalArgumentException when maxScroll is below 0.
     */
    public final void updateLayout(Orientation orientation, Rect rect, int viewportSize, int contentSize) {
        boolean scrollBack;
        boolean scrollForward;
        float maxScroll = contentSize - viewportSize;
        this.maxOffset.setFloatValue(maxScroll);
        Rect last = this.selectionRange;
        float start = rect.getLeft();
        float top = rect.getTop();
        boolean vertical = true;
        // The scroll check runs only when the target's left or top edge moved. A change to only
        // its right or bottom edge is not followed, and selectionRange then keeps the old
        // rectangle.
        if (start != last.getLeft() || top != last.getTop()) {
            if (orientation != Orientation.Vertical) {
                vertical = false;
            }
            // In vertical orientation the target spans from top to bottom; otherwise it spans from
            // left to right.
            if (vertical) {
                start = top;
            }
            float end = vertical ? rect.getBottom() : rect.getRight();
            MutableFloatState scoreHolder = this.offset;
            float current = scoreHolder.getFloatValue();
            float viewport = viewportSize;
            float visibleEnd = current + viewport;
            // Scrolls forward when the target ends past the visible end, or when it starts before
            // the view and is longer than the viewport; in both cases the target's end is aligned
            // with the view's end.
            if (end > visibleEnd || start < current && end - start > viewport) {
                scrollForward = true;
            } else {
                scrollForward = false;
            }
            // Scrolls backward only when the target starts before the view and fits inside it; its
            // start is then aligned with the view's start.
            if (start < current && end - start <= viewport) {
                scrollBack = true;
            } else {
                scrollBack = false;
            }
            // Example: with viewport 100 and offset 50, a target from 180 to 200 gives visibleEnd
            // 150, a forward delta of 50 and offset 100; a target from 20 to 60 instead gives a
            // delta of -30 and offset 20.
            float delta = scrollForward ? end - visibleEnd : scrollBack ? start - current : 0.0f;
            scoreHolder.setFloatValue(scoreHolder.getFloatValue() + delta);
            this.selectionRange = rect;
        }
        MutableFloatState scoreHolder2 = this.offset;
        // Clamping runs on every call, so shrinking content pulls the offset back even without a
        // scroll check: offset 100 with maxScroll 80 becomes 80.
        scoreHolder2.setFloatValue(RangesKt.coerceIn(scoreHolder2.getFloatValue(), 0.0f, maxScroll));
        this.velocity.setIntValue(viewportSize);
    }
}

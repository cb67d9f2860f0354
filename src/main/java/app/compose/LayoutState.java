package app.compose;

import app.action.TypedHolder;
import app.core.AppUtils;
import app.geometry.ColorValue;
import app.gestures.Orientation;
import app.project.RestoreLambda;
import app.project.SaveLambda;
import app.project.TextRangeUtils;
import app.restore2.RememberSaveableKt;
import app.runtime.ComposerDefaults;
import app.runtime.ListCursor;
import app.runtime.ScoreHolder;
import app.runtime.State;

public final class LayoutState {
    public final ScoreHolder offset;
    public final ScoreHolder maxOffset;
    public final ListCursor velocity;
    public ColorValue selectionRange;
    public long anchor;
    public final State animatable;
    public static final TypedHolder DefaultSpring = RememberSaveableKt.createSaver(new SaveLambda(27), new RestoreLambda(22));

    public LayoutState(Orientation orientation, float initialOffset) {
        this.offset = new ScoreHolder(initialOffset);
        this.maxOffset = new ScoreHolder(0.0f);
        this.velocity = new ListCursor(0);
        this.selectionRange = ColorValue.EMPTY;
        this.anchor = TextRangeUtils.ZERO;
        State state = new State(orientation, ComposerDefaults.DEFAULT_POLICY);
        this.animatable = state;
    }

    /**
     * Scrolls so that a newly reported rect comes into view, then clamps offset to the scroll
     * range. Runs on every layout pass.
     */
    public final void updateLayout(Orientation orientation, ColorValue rect, int viewportSize, int contentSize) {
        boolean scrollBack;
        boolean scrollForward;
        // maxScroll is content minus viewport. For example, 800 - 300 gives 500.
        float maxScroll = contentSize - viewportSize;
        this.maxOffset.setFloat(maxScroll);
        ColorValue last = this.selectionRange;
        float start = rect.left;
        float top = rect.top;
        boolean vertical = true;
        // The offset moves only when the rect's left or top differs from the last one. Otherwise
        // the method only clamps.
        if (start != last.left || top != last.top) {
            if (orientation != Orientation.Vertical) {
                vertical = false;
            }
            if (vertical) {
                start = top;
            }
            float end = vertical ? rect.bottom : rect.right;
            ScoreHolder scoreHolder = this.offset;
            float current = scoreHolder.getFloat();
            float viewport = viewportSize;
            float visibleEnd = current + viewport;
            // Scroll forward when the rect ends past the visible end, or starts before it and is
            // taller than the viewport. Example: offset 100, viewport 200, rect 50..400 gives
            // delta 400 - 300 = 100.
            if (end > visibleEnd || start < current && end - start > viewport) {
                scrollForward = true;
            } else {
                scrollForward = false;
            }
            // Scroll back when the rect starts before the offset and fits. Example: offset 100,
            // viewport 200, rect 40..120 gives delta 40 - 100 = -60.
            if (start < current && end - start <= viewport) {
                scrollBack = true;
            } else {
                scrollBack = false;
            }
            // Forward takes precedence over back. When neither applies, delta is zero.
            float delta = scrollForward ? end - visibleEnd : scrollBack ? start - current : 0.0f;
            scoreHolder.setFloat(scoreHolder.getFloat() + delta);
            this.selectionRange = rect;
        }
        ScoreHolder scoreHolder2 = this.offset;
        // The clamp to 0..maxScroll runs on every call, including when the rect is unchanged but
        // the sizes changed.
        scoreHolder2.setFloat(AppUtils.coerceInFloat(scoreHolder2.getFloat(), 0.0f, maxScroll));
        this.velocity.setInt(viewportSize);
    }
}

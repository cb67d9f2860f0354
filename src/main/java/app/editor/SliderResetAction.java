package app.editor;

/**
 * Writes startValue, then endValue, into their states; when enabled is false neither state is
 * touched.
 */
public final class SliderResetAction implements a7.a_2 {
    public final boolean enabled;
    public final float startValue;
    public final float endValue;
    public final e1.p1_2 startState;
    public final e1.p1_2 endState;

    public SliderResetAction(boolean enabled, float startValue, float endValue, e1.p1_2 startState, e1.p1_2 endState) {
        this.enabled = enabled;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            startState.i(startValue);
            endState.i(endValue);
        }
        return p6.a0_2.a;
    }
}

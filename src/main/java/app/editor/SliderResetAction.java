/*
 * Action that writes the two stored values back into two float state holders when enabled, and
 * does nothing when disabled.
 */
package app.editor;

public final class SliderResetAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final float startValue;
    public final float endValue;
    public final androidx.compose.runtime.MutableFloatState startState;
    public final androidx.compose.runtime.MutableFloatState endState;

    public SliderResetAction(boolean enabled, float startValue, float endValue, androidx.compose.runtime.MutableFloatState startState, androidx.compose.runtime.MutableFloatState endState) {
        this.enabled = enabled;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Object invoke() {
        // enabled is fixed at construction, so a disabled action always stays a no-op; a new
        // instance is needed to change that.
        if (enabled) {
            startState.setFloatValue(startValue);
            // endState is written after startState, so both holders end up with the stored pair.
            endState.setFloatValue(endValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}

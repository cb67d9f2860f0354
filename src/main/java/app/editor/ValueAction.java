/*
 * Deferred action with two modes set by the constructor. Mode 0 writes the formatted scale into a
 * MutableState and then sets holder to true. Mode 1 computes a signed, scaled value from an
 * Animatable's current value relative to a float state. The state field holds either a
 * MutableState or an Animatable, so its cast in invoke follows mode.
 */
package app.editor;

public final class ValueAction implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final float scale;
    public final androidx.compose.runtime.MutableState holder;
    public final Object state;

    public ValueAction(float scale, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState holder) {
        this.mode = 0;
        this.scale = scale;
        this.state = state;
        this.holder = holder;
    }

    public ValueAction(androidx.compose.animation.core.Animatable state, float scale, androidx.compose.runtime.MutableFloatState holder) {
        this.mode = 1;
        this.state = state;
        this.scale = scale;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((androidx.compose.runtime.MutableState) this.state).setValue(EditorComponents.formatFloatOrZero(this.scale));
                // Runs only after the formatted value has been written.
                this.holder.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) this.state;
                androidx.compose.runtime.MutableFloatState scoreHolder = (androidx.compose.runtime.MutableFloatState) this.holder;
                float value = 0.0f;
                // A zero divisor returns 0 instead of dividing.
                if (scoreHolder.getFloatValue() != 0.0f) {
                    // Normalized position clamped to [-1, 1], then eased by magnitude.
                    float ratio = kotlin.ranges.RangesKt.coerceIn(((Number) animatable.getValue()).floatValue() / scoreHolder.getFloatValue(), -1.0f, 1.0f);
                    float magnitude = Math.abs(ratio);
                    // The result is the ratio's sign times scale times n.x_2.a.b applied to the
                    // magnitude.
                    value = (Math.signum(ratio) * this.scale) * n.x_2.a.b(magnitude);
                }
                return value;
        }
    }
}

/*
 * Reads a value from the n.c_2 argument with d(), passes it as a float to f on the stored e2.c_2,
 * and then runs the function in the stored i0_2's c field. Each call returns Unit.
 */
package app.action;

import app.action.i0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderBinding implements Function1 {
    public final int kind;
    public final e2.c_2 slider;
    public final i0_2 callbacks;

    public SliderBinding(e2.c_2 sliderModel, i0_2 sliderCallbacks, int kind) {
        this.kind = kind;
        this.slider = sliderModel;
        this.callbacks = sliderCallbacks;
    }

    @Override
    public final Object invoke(Object state) {
        // The kind 0 branch and the default branch run identical steps, so the kind value never
        // changes the result.
        switch (this.kind) {
            case 0: {
                n.c_2 animatable = (n.c_2) state;
                // d() must return a Number. A null or any other type makes this line throw before
                // f or the callback runs.
                float value = ((Number) animatable.d()).floatValue();
                this.slider.f(value);
                this.callbacks.c.invoke();
                return Unit.INSTANCE;
            }
            default: {
                n.c_2 animatable = (n.c_2) state;
                float value = ((Number) animatable.d()).floatValue();
                this.slider.f(value);
                this.callbacks.c.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}

package app.ble.ui;

import app.functions.Function1;
import app.functions.Function2;

import ranges.ClosedFloatRange;

import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Recomposition lambda that calls LabeledSlider again with the captured arguments. The defaults
 * argument is not stored.
 */
public final class ComposableInvoker implements Function2 {

    public final float size;
    public final ClosedFloatRange range;
    public final boolean enabled;
    public final String name;

    public ComposableInvoker(String name, float size, ClosedFloatRange range, boolean enabled, Function1 onValueChange, int defaults) {
        this.name = name;
        this.size = size;
        this.range = range;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is never read, so the slider gets flags derived from 1 on every call.
        int changedFlags = ComposerUtils.updateChangedFlags(1);

        ScreenComponentsKt.LabeledSlider(
                this.name,
                this.size,
                this.range,

                this.enabled,
                this.onValueChange,
                composer,

                changedFlags);

        return lazy.Unit.INSTANCE;
    }

    public final Function1 onValueChange;
}

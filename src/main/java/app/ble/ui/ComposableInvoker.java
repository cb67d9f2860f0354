/*
 * Wraps one LabeledSlider call in a Function2, so the name, value, range, enabled flag and change
 * callback captured at construction can be replayed with any Composer. invoke does not read its
 * changed argument: it always passes updateChangedFlags(1) and returns kotlin.Unit.INSTANCE.
 */
package app.ble.ui;

import app.functions.Function1;
import app.functions.Function2;

import kotlin.ranges.ClosedFloatingPointRange;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements Function2 {

    public final float size;
    public final ClosedFloatingPointRange range;
    public final boolean enabled;
    public final String name;

    public ComposableInvoker(String name, float size, ClosedFloatingPointRange range, boolean enabled, Function1 onValueChange, int defaults) {
        this.name = name;
        this.size = size;
        this.range = range;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        // onValueChange is cast to kotlin's Function1 here. The object given to the constructor
        // must also implement that interface, or the call throws ClassCastException.
        ScreenComponentsKt.LabeledSlider(
                this.name,
                this.size,
                this.range,

                this.enabled,
                (kotlin.jvm.functions.Function1) this.onValueChange,
                composer,

                changedFlags, 0);

        return kotlin.Unit.INSTANCE;
    }

    public final Function1 onValueChange;
}

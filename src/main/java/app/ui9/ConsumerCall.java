/*
 * Binds a PaletteStyle to a one-argument callback so it can be passed on as a no-argument
 * Function0. Invoking it hands the stored value to the callback and returns Unit. Both switch
 * branches make the same call, so the variant has no effect.
 */
package app.ui9;

import settings.PaletteStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumerCall implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PaletteStyle value;

    public ConsumerCall(Function1 function1, PaletteStyle paletteStyle, int i) {
        this.variant = i;
        this.callback = function1;
        this.value = paletteStyle;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}

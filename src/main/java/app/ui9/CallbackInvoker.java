/*
 * Wraps a one-argument callback together with a stored ThemeMode as a no-argument function, so
 * invoking it later hands that stored value to the callback and returns Unit.
 */
package app.ui9;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import settings.ThemeMode;

public final class CallbackInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final ThemeMode state;

    public CallbackInvoker(Function1 function1, ThemeMode settingsSink, int i) {
        this.variant = i;
        this.callback = function1;
        this.state = settingsSink;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so variant does not change the result.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.state);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.state);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Action that hands the captured NavigationBarStyle to the captured callback and returns Unit.
 */
package app.ui9;

import kotlin.jvm.functions.Function0;
import app.functions.Function1;
import settings.NavigationBarStyle;
import kotlin.Unit;

public final class InvokeContentAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final NavigationBarStyle style;

    public InvokeContentAction(Function1 callback, NavigationBarStyle style, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.style = style;
    }

    @Override
    public Object invoke() {
        Function1 f;
        // Both branches do the same thing, so the result does not depend on kind. The callback's
        // return value is discarded.
        switch (kind) {
            case 0:
                f = this.callback;
                f.invoke(this.style);
                break;
            default:
                f = this.callback;
                f.invoke(this.style);
                break;
        }
        return Unit.INSTANCE;
    }
}

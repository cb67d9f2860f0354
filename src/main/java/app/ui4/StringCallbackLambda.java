/*
 * Passes the stored item's name to callback when invoked. The three variant branches do the same,
 * so the variant does not change what happens.
 */
package app.ui4;

import app.update.VectorIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda implements Function0
{
    public final int variant;
    public final Function1 callback;
    /**
     * Its name field is read on each invoke, and that name is what callback receives.
     */
    public final VectorIcon item;

    public StringCallbackLambda(Function1 callback, VectorIcon item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String name;
        switch (variant) {
            case 0: name = this.item.name;
                this.callback.invoke(name);
                break;
            case 1: name = this.item.name;
                this.callback.invoke(name);
                break;
            default: name = this.item.name;
                this.callback.invoke(name);
                break;
        }
        return Unit.INSTANCE;
    }
}

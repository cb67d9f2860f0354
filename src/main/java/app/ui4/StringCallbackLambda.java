package app.ui4;

import app.update.VectorIcon;

public final class StringCallbackLambda implements a7.a_2
{
    public final int variant;
    public final a7.c_2 callback;
    public final VectorIcon item;

    public StringCallbackLambda(a7.c_2 callback, VectorIcon item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String name;
        // Every variant does the same thing: item.name goes to callback and the unit value is
        // returned.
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
        return p6.a0_2.a;
    }
}

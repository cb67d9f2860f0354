package app.ui4;

import e1.b3_2;

public abstract class StaticHolder {
    public static final b3_2 holder;

    static {
        h0.i_2 factory = new h0.i_2(27);
        holder = new b3_2(factory);
    }
}

package app.monet;

import e1.b3_2;

public abstract class MonetDefaults {
    public static final b3_2 defaultPalette;

    static {
        // Runs once at class initialisation, and every reader shares this one instance.
        h0.i_2 defaultFactory = new h0.i_2(3);
        defaultPalette = new b3_2(defaultFactory);
    }
}

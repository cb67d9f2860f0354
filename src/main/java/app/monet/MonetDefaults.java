/*
 * Exposes one static composition local whose default value comes from a factory object built with
 * the argument 3.
 */
package app.monet;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class MonetDefaults {
    public static final StaticProvidableCompositionLocal defaultPalette;

    static {
        h0.i_2 defaultFactory = new h0.i_2(3);
        defaultPalette = new StaticProvidableCompositionLocal(defaultFactory);
    }
}

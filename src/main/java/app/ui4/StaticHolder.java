/*
 * Creates a static composition local whose default factory is an h0.i_2 built with 27.
 */
package app.ui4;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class StaticHolder {
    public static final StaticProvidableCompositionLocal holder;

    static {
        h0.i_2 factory = new h0.i_2(27);
        holder = new StaticProvidableCompositionLocal(factory);
    }
}

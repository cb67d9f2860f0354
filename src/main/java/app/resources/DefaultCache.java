/*
 * Defines a static composition local whose default factory is an i_2 built with argument 16,
 * created once in the static initializer.
 */
package app.resources;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.compose.i_2;

public abstract class DefaultCache {
    public static final StaticProvidableCompositionLocal defaultCache;

    static {
        i_2 clientFactory = new i_2(16);
        StaticProvidableCompositionLocal staticCompositionLocalKey = new StaticProvidableCompositionLocal(clientFactory);
        defaultCache = staticCompositionLocalKey;
    }
}

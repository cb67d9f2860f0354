package app.resources;

import e1.b3_2;

import app.compose.i_2;

public abstract class DefaultCache {
    public static final b3_2 defaultCache;

    static {
        i_2 clientFactory = new i_2(16);
        b3_2 staticCompositionLocalKey = new b3_2(clientFactory);
        defaultCache = staticCompositionLocalKey;
    }
}

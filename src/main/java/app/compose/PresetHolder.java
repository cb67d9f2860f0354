package app.compose;

import app.defaults.DefaultLocalFactory;
import app.runtime.LocalProvider;

/**
 * Composition locals. fallbackSpec takes its default from the color that DefaultInsetsProvider
 * returns.
 */
public abstract class PresetHolder {
    public static final LocalProvider defaultSpec;
    public static final LocalProvider fallbackSpec;

    static {
        defaultSpec = new LocalProvider(new DefaultLocalFactory(29));
        fallbackSpec = new LocalProvider(DefaultInsetsProvider.INSTANCE);
    }
}

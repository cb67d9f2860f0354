/*
 * Supplies a key function, which by default returns null for any index.
 */
package app.action;

import kotlin.jvm.functions.Function1;

public interface KeyProvider {
    default Function1 getDefaultKey() {
        return NullResultFunction.instance;
    }

    Function1 getKey();
}

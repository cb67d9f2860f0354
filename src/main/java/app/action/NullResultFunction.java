/*
 * A shared Function1 that reads its argument as a Number and always returns null. The cast throws
 * if the argument is not a Number.
 */
package app.action;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction implements Function1 {
    public static final NullResultFunction instance = new NullResultFunction();

    @Override
    public final Object invoke(Object index) {
        ((Number) index).intValue();
        return null;
    }
}

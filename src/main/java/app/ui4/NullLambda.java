/*
 * A singleton function whose invoke always returns null; DefaultHolder uses it as its default.
 */
package app.ui4;

public final class NullLambda implements kotlin.jvm.functions.Function0 {
    public static final NullLambda INSTANCE = new NullLambda();
    @Override
    public final Object invoke() {
        return null;
    }
}

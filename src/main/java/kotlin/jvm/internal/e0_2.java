package kotlin.jvm.internal;

/**
 * R8's name for a captured value that a lambda reads through its field {@code c}
 * (app.action.LambdaDispatcher kind 6, whose record is in no file).
 */
public final class e0_2 {
    public Object c;
}

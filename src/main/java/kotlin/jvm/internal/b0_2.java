package kotlin.jvm.internal;

/**
 * R8's name for a captured Boolean that a lambda writes (Kotlin's Ref.BooleanRef):
 * app.action.LambdaDispatcher kind 22's tilt listener keeps whether it has a previous reading.
 */
public final class b0_2 {
    public boolean element;
}

package kotlin.jvm.internal;

/**
 * R8's name for a captured Float that a lambda writes (Kotlin's Ref.FloatRef, which Kotlin code
 * cannot name as a type): OverscrollState's decay fling keeps the last value in it.
 */
public final class c0_2 {
    public float element;
}

package app.grid;

/**
 * An interval entry for the grid. key is null when no item key was given, and a() exposes the span
 * function.
 */
public final class KeyedPair implements a0.b0_2 {
    public final a7.c_2 key;
    public final a7.c_2 span;
    public final a7.c_2 type;
    public final o1.f_2 content;

    public KeyedPair(a7.c_2 key, a7.c_2 span, a7.c_2 type, o1.f_2 content) {
        this.key = key;
        this.span = span;
        this.type = type;
        this.content = content;
    }

    @Override
    public final a7.c_2 a() {
        return this.span;
    }

    @Override
    public final a7.c_2 getKey() {
        return this.key;
    }
}

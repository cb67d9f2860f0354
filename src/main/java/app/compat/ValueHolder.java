package app.compat;

/**
 * state is fixed at construction and never replaced.
 */
public final class ValueHolder {
    public final a7.c_2 state;

    public ValueHolder(a7.c_2 state) {
        this.state = state;
    }
}

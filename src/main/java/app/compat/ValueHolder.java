/*
 * Keeps a single Function1, handed in at construction, in the final field state and has no
 * behavior of its own.
 */
package app.compat;

public final class ValueHolder {
    public final kotlin.jvm.functions.Function1 state;

    public ValueHolder(kotlin.jvm.functions.Function1 state) {
        this.state = state;
    }
}

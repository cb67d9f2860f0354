/*
 * Writes one fixed index into a shared MutableIntState each time it is invoked and returns Unit,
 * so it can act as a click or select handler in Compose. Calling it repeatedly keeps writing the
 * same value.
 */
package app.ui;

/**
 * Every variant calls state.setIntValue(index) in the same way; variant does not change the behaviour.
 */
public final class IndexedAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final int index;
    /**
     * Composition that reads this state is recomposed after a write changes its value.
     */
    public final androidx.compose.runtime.MutableIntState state;

    public IndexedAction(int index, androidx.compose.runtime.MutableIntState state, int variant) {
        this.variant = variant;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                state.setIntValue(index);
                break;
            case 1:
                state.setIntValue(index);
                break;
            default:
                state.setIntValue(index);
                break;
        }
        // Returns Unit because Function0 has to return an object.
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui;

/**
 * Every variant calls state.i(index) in the same way; variant does not change the behaviour.
 */
public final class IndexedAction implements a7.a_2 {
    public final int variant;
    public final int index;
    public final e1.q1_2 state;

    public IndexedAction(int index, e1.q1_2 state, int variant) {
        this.variant = variant;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                state.i(index);
                break;
            case 1:
                state.i(index);
                break;
            default:
                state.i(index);
                break;
        }
        return p6.a0_2.a;
    }
}

package app.ui;

import java.util.Set;

/**
 * Kinds 0 and 1, and any kind other than 2, store value in state unchanged.
 */
public final class SetStateAction implements a7.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final String value;
    public final e1.j1_2 state;

    public SetStateAction(String str, e1.j1_2 mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return p6.a0_2.a;
            case 1:
                this.state.setValue(this.value);
                return p6.a0_2.a;
            case 2:
                // Toggles the value's membership in the stored set.
                e1.j1_2 mutableState = this.state;
                // Kind 2 needs state to hold a Set, because anything else fails this cast.
                Set set = (Set) mutableState.getValue();
                String str = this.value;
                mutableState.setValue(set.contains(str) ? k3.n_2.C(str, (Set) mutableState.getValue()) : k3.n_2.N(str, (Set) mutableState.getValue()));
                return p6.a0_2.a;
            default:
                this.state.setValue(this.value);
                return p6.a0_2.a;
        }
    }
}

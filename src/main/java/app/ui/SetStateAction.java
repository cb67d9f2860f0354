/*
 * Holds one string and one MutableState and, when invoked, updates the state according to kind.
 * Kinds 0, 1 and any value above 2 replace the state with the string; kind 2 treats the state as a
 * set.
 */
package app.ui;

import java.util.Set;

public final class SetStateAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final String value;
    public final androidx.compose.runtime.MutableState state;

    public SetStateAction(String str, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Toggles the value's membership in the stored set.
                androidx.compose.runtime.MutableState mutableState = this.state;
                Set set = (Set) mutableState.getValue();
                String str = this.value;
                // With a set {"a"}, value "a" gives {} and value "b" gives {"a", "b"}; a new set
                // is stored each time rather than changing the old one.
                mutableState.setValue(set.contains(str) ? kotlin.collections.SetsKt.minus((Set) mutableState.getValue(), str) : kotlin.collections.SetsKt.plus((Set) mutableState.getValue(), str));
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}

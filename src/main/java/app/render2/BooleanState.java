package app.render2;

import e1.a3_2;

public final class BooleanState implements a3_2 {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    @Override
    public final Object getValue() {
        // value is final, so every read returns the same boxed result.
        return Boolean.valueOf(this.value);
    }
}

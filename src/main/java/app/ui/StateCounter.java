package app.ui;

import androidx.compose.runtime.MutableIntState;

/**
 * Kind 0 adds one to the stored int and returns Unit. Every other kind returns the current
 * value boxed.
 */
public final class StateCounter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableIntState state;

    public StateCounter(MutableIntState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableIntState counter = this.state;
                // int arithmetic wraps: a stored Integer.MAX_VALUE becomes Integer.MIN_VALUE.
                counter.setIntValue(counter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            case 1:
                MutableIntState counter2 = this.state;
                return Integer.valueOf(counter2.getIntValue());
            default:
                // R8 left an unused read of a CompositionLocal static here (NavigationBarKt.indicatorSpring,
                // an invented name with no library counterpart); it has no effect and is not kept.
                MutableIntState counter3 = this.state;
                return Integer.valueOf(counter3.getIntValue());
        }
    }
}

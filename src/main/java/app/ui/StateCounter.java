package app.ui;

import app.backdrop.NavigationBarKt;

/**
 * Kind 0 adds one to the stored int and returns p6.a0_2.a. Every other kind returns the current
 * value boxed.
 */
public final class StateCounter implements a7.a_2 {
    public final int kind;
    public final e1.q1_2 state;

    public StateCounter(e1.q1_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                e1.q1_2 counter = this.state;
                // int arithmetic wraps: a stored Integer.MAX_VALUE becomes Integer.MIN_VALUE.
                counter.i(counter.h() + 1);
                return p6.a0_2.a;
            case 1:
                e1.q1_2 counter2 = this.state;
                return Integer.valueOf(counter2.h());
            default:
                e1.b3_2 local = NavigationBarKt.indicatorSpring;
                e1.q1_2 counter3 = this.state;
                return Integer.valueOf(counter3.h());
        }
    }
}

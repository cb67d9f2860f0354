package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAndInvoke implements Function0 {
    public final int variant;
    public final k2.a_2 feedback;
    public final Function0 action;

    public CancelAndInvoke(k2.a_2 feedback, Function0 action, int i) {
        this.variant = i;
        this.feedback = feedback;
        this.action = action;
    }

    /**
     * feedback is cast to k2.c_2 at call time, so any other k2.a_2 type throws ClassCastException.
     * a(6) always runs before action.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((k2.c_2) this.feedback).a(6);
                this.action.invoke();
                break;
            default:
                ((k2.c_2) this.feedback).a(6);
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

package app.action;

import app.action.d1_2;
import app.action.n1_2;
import app.action.u_2;
import e1.n0_2;
import e1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import u1.q_2;

public final class ActionRunner implements Function2 {
    public final Function0 action;
    public final q_2 scope;
    public final n1_2 state;
    public final d1_2 flow;

    /**
     * The fifth argument is not stored. Field names differ from parameter names: modifier goes to
     * scope, stateHolder to state, rectStrings to flow.
     */
    public ActionRunner(Function0 action, q_2 modifier, n1_2 stateHolder, d1_2 rectStrings, int unused) {
        this.action = action;
        this.scope = modifier;
        this.state = stateHolder;
        this.flow = rectStrings;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        n0_2 c = (n0_2) composer;
        ((Integer) flags).getClass();
        // Re-runs the content with forced changed flags.
        int flagsValue = t_2.x(1);
        u_2.a(this.action, this.scope, this.state, this.flow, c, flagsValue);
        return Unit.INSTANCE;
    }
}

package app.ui9;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an initial value by switching. It gives FALSE for 0 to 5, Integer 0 for 6 and every
 * value above 7, and Long 0 for 7.
 */
public final class DefaultValueLambda implements Function0 {
    public final int switching;

    @Override
    public final Object invoke() {
        switch (this.switching) {
            case 0:
                return e1.t_2.n(Boolean.FALSE);
            case 1:
                return e1.t_2.n(Boolean.FALSE);
            case 2:
                return e1.t_2.n(Boolean.FALSE);
            case 3:
                return e1.t_2.n(Boolean.FALSE);
            case 4:
                return e1.t_2.n(Boolean.FALSE);
            case 5:
                return e1.t_2.n(Boolean.FALSE);
            case 6:
                return e1.t_2.n(0);
            // Only this case wraps a Long, so a reader must treat this value as Long, not Integer.
            case 7:
                return e1.t_2.n(0L);
            default:
                return e1.t_2.n(0);
        }
    }

    public DefaultValueLambda(int i) {
        this.switching = i;
    }
}

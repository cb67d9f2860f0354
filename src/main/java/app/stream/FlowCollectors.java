package app.stream;

import u1.q_2;

public abstract class FlowCollectors {
    /**
     * Returns modifier.c applied to a new ProgressElement built from both arguments.
     */
    public static final q_2 attachProgressSource(q_2 modifier, ProgressSource progressSource, AppContext appContext) {
        return modifier.c(new ProgressElement(progressSource, appContext));
    }
}

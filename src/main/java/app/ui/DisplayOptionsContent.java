package app.ui;

import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import java.util.List;
import java.util.Map;

/**
 * Holds every argument for showClickableItemsList so the call can be made later through the
 * two-argument invoke.
 */
public final class DisplayOptionsContent implements Function2 {
    public final List list;
    public final Map Present;
    public final Map pending;
    public final boolean blocking;
    public final boolean secondFlag;
    public final String label;
    public final Action action;
    public final Function1 firstCallback;
    public final Function2 pairCallback;
    public final Function1 secondCallback;

    public DisplayOptionsContent(List list, Map Present, Map pending, boolean blocking, boolean secondFlag,
            String label, Action action, Function1 firstCallback, Function2 pairCallback, Function1 secondCallback,
            int unused) {
        this.list = list;
        this.Present = Present;
        this.pending = pending;
        this.blocking = blocking;
        this.secondFlag = secondFlag;
        this.label = label;
        this.action = action;
        this.firstCallback = firstCallback;
        this.pairCallback = pairCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only checked to be a non-null Integer, and its value is not forwarded.
        e1.n0_2 composer = (e1.n0_2) composerArg;
        ((Integer) changedArg).getClass();
        // x(1) is passed as the changed value no matter what the caller supplied.
        int changed = e1.t_2.x(1);
        FileListKt.showClickableItemsList(list, Present, pending, blocking, secondFlag, label, action, firstCallback,
                pairCallback, secondCallback, composer, changed);
        return p6.a0_2.a;
    }
}

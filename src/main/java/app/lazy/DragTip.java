package app.lazy;

import app.action.KeyProvider;
import app.composable.ActionFunction;
import kotlin.jvm.functions.Function1;

/**
 * Interval entry. getKey returns $start and defaultKey returns $end.
 */
public final class DragTip implements KeyProvider {

    @Override // app.action.KeyProvider
    public final Function1 defaultKey() {
        return this.$end;
    }

    @Override // app.action.KeyProvider
    public final Function1 getKey() {
        return this.$start;
    }

    public final Function1 $start;
    public final Function1 $end;
    public final ActionFunction $content;

    public DragTip(Function1 start, Function1 end, ActionFunction content) {
        this.$start = start;
        this.$end = end;
        this.$content = content;
    }
}

package app.lazy;

import app.action.KeyProvider;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

/**
 * Interval entry. getKey returns $start and getDefaultKey returns $end.
 */
public final class DragTip implements KeyProvider {

    @Override // app.action.KeyProvider
    public final Function1 getDefaultKey() {
        return this.$end;
    }

    @Override // app.action.KeyProvider
    public final Function1 getKey() {
        return this.$start;
    }

    public final Function1 $start;
    public final Function1 $end;
    public final ComposableLambda $content;

    public DragTip(Function1 start, Function1 end, ComposableLambda content) {
        this.$start = start;
        this.$end = end;
        this.$content = content;
    }
}

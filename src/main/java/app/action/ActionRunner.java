/*
 * Calls LazyLayout again with the action, modifier, prefetch state and measure policy stored at
 * construction each time it is invoked with a composer and a flags value, then returns Unit.
 */
package app.action;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ActionRunner implements Function2 {
    public final Function0 action;
    public final Modifier scope;
    public final LazyLayoutPrefetchState state;
    public final LazyLayoutMeasurePolicy flow;

    public ActionRunner(Function0 action, Modifier modifier, LazyLayoutPrefetchState stateHolder, LazyLayoutMeasurePolicy rectStrings, int unused) {
        this.action = action;
        this.scope = modifier;
        this.state = stateHolder;
        this.flow = rectStrings;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The first argument must be a Composer and the second an Integer. The getClass call
        // throws NullPointerException when the flags value is null.
        Composer c = (Composer) composer;
        ((Integer) flags).getClass();
        // Re-runs the content with forced changed flags.
        int flagsValue = RecomposeScopeImplKt.updateChangedFlags(1);
        LazyLayoutKt.LazyLayout(this.action, this.scope, this.state, this.flow, c, flagsValue, 0);
        return Unit.INSTANCE;
    }
}

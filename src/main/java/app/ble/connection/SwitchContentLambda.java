/*
 * Defers one compose.TabKt.Tab call. The constructor stores the seven Tab arguments and two flag
 * ints, and invoke forwards them positionally together with the composer it receives, then returns
 * Unit.
 */
package app.ble.connection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import compose.TabKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays material3 Tab (compose.TabKt.Tab) with the captured arguments, using the composer handed to invoke.
 */
public final class SwitchContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onValueChange;
    public final Modifier modifier;
    public final boolean selected;
    public final Function2 content;
    public final long containerColor;
    public final long contentColor;
    /**
     * On each invoke, changedFlags is ORed with 1 and passed through updateChangedFlags, while
     * extraFlags reaches Tab unchanged.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The arguments are stored in the order Tab takes them, so reordering either side would
     * misassign the two booleans or the two colours without any error.
     */
    public SwitchContentLambda(boolean enabled, Function0 onValueChange, Modifier modifier, 
                                               boolean selected, Function2 content, long containerColor, 
                                               long contentColor, int changedFlags, int extraFlags) {
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.selected = selected;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignore) {
        Composer comp = (Composer) composer;
        // Unboxing a null second argument throws NullPointerException, even though the value is
        // not used.
        int unused = (Integer) ignore;
        
        TabKt.Tab(this.enabled, this.onValueChange, this.modifier, this.selected, 
                this.content, this.containerColor, this.contentColor, comp, 
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        
        return Unit.INSTANCE;
    }
}

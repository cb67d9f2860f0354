/*
 * Adapts AboutScreenKt.bulletList to a Function2 of composer and flags. It holds the modifier and
 * the selection callback that it forwards. The second invoke argument is never read, so the flags
 * a caller supplies are dropped.
 */
package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemSelectionLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function1 onSelect;

    /**
     * The first int parameter is not stored, and only the second one becomes variant.
     */
    public ItemSelectionLambda(int changedFlags, int i2, Function1 function1, Modifier modifier) {
        this.variant = i2;
        this.modifier = modifier;
        this.onSelect = function1;
    }

    /**
     * Both branches are identical. Each passes updateChangedFlags(1) as the flag argument, whatever flags
     * the caller had.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer before the switch, so a non-Composer value throws
        // ClassCastException whatever the variant is.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenKt.bulletList(this.modifier, this.onSelect, composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenKt.bulletList(this.modifier, this.onSelect, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

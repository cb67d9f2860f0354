/*
 * Draws BleScreens.EmptyDeviceList with the two flags captured at construction, each time it is
 * invoked.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ignores the int i and the incoming int, and always forwards enabled, visible and RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class BooleanToggleAction implements Function2 {
    public final boolean enabled;
    public final boolean visible;

    public BooleanToggleAction(int i, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int x = RecomposeScopeImplKt.updateChangedFlags(1);
        // The flags are passed in field order, enabled first and then visible.
        BleScreens.EmptyDeviceList(this.enabled, this.visible, composer, x);
        return Unit.INSTANCE;
    }
}

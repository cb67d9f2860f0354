/*
 * Re-invokes BleScreens.RadioOption or BleScreens.PickerDialog with captured arguments.
 * Constructor argument order sets $r8$classId: (int, boolean, …) gives id 0 and RadioOption,
 * (boolean, int, …) gives id 1 and PickerDialog.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import app.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/* Shared lambda class: $r8$classId selects which body invoke runs. */
public final class ParamForwardLambda implements Function2 {
    public final int $r8$classId;
    public final int label;
    public final boolean $state;
    public final Function2 $value;
    public final Function0 $slot;

    public ParamForwardLambda(boolean z, int i, Function2 function2, Function0 action, int flags) {
        this.$r8$classId = 1;
        this.$state = z;
        this.label = i;
        this.$value = function2;
        this.$slot = action;
    }

    public ParamForwardLambda(int i, boolean z, Function2 function2, Function0 action, int flags) {
        this.$r8$classId = 0;
        this.label = i;
        this.$state = z;
        this.$value = function2;
        this.$slot = action;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming int is only cast, which throws if it is null, and its value is not
                // used; the call passes updateChangedFlags(3073) instead, with arguments ordered
                // label, flags, $slot, $value, composer, $state.
                BleScreens.RadioOption(this.label, RecomposeScopeImplKt.updateChangedFlags(3073), this.$slot, this.$value, composer, this.$state);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same forwarding as the RadioOption body, so both targets must accept that
                // argument order.
                BleScreens.PickerDialog(this.label, RecomposeScopeImplKt.updateChangedFlags(3073), this.$slot, this.$value, composer2, this.$state);
                return Unit.INSTANCE;
        }
    }
}

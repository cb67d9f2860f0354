package app.ui;

import java.util.List;

import form.FormScreenKt;
import kotlinx.coroutines.CoroutineScope;
import app.ble.coroutine.SetupViewModel;
import app.action.StateSetter;

/**
 * Holds the captured values of two composable lambdas. Kinds 0 and 1 store different types in the
 * same fields, so every cast in invoke must match the constructor that set that kind.
 */
public final class ContentStateLambda implements a7.e_2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object stateA;
    public final Object stateB;
    public final Object scope;
    public final boolean flag;
    public final int count;
    public final a7.a_2 callback;
    public final Object stateC;
    public final Object model;

    /**
     * Kind 1 calls FormScreen again with these arguments. The extra actions go into stateA, stateB
     * and stateC, the function into scope and the font families into model.
     */
    public ContentStateLambda(String str, String str2, boolean z, a7.a_2 action, a7.a_2 action2, a7.a_2 action3, a7.a_2 action4, a7.c_2 function1, k3.k_2 fontFamilies, int i) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.flag = z;
        this.callback = action;
        this.stateA = action2;
        this.stateB = action3;
        this.stateC = action4;
        this.scope = function1;
        this.model = fontFamilies;
        this.count = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e1.n0_2 composer = (e1.n0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits decide the second argument: flags 6 give 6 & 3 = 2, so false,
                // and flags 7 give 3, so true.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    ActivationResult result = (ActivationResult) ((e1.j1_2) this.stateC).getValue();
                    e1.f_2 function0 = e1.n_2.a;
                    if (result instanceof ImageMeta) {
                        composer.a0(1207797027);
                        // Only first, second, stateA, stateB and scope are checked, so a change to
                        // stateC alone does not rebuild the action.
                        boolean changed = composer.i(this.first) | composer.i(this.second) | composer.g((e1.j1_2) this.stateA) | composer.g((e1.j1_2) this.stateB) | composer.i(this.scope);
                        Object obj3 = composer.O();
                        if (changed || obj3 == function0) {
                            obj3 = new DeviceTaskLambda((SetupViewModel) this.first, (List) this.second, (e1.j1_2) this.stateC, (e1.j1_2) this.stateA, (e1.j1_2) this.stateB, (CoroutineScope) this.scope, 0);
                            composer.k0(obj3);
                        }
                        // Enabled only when flag is set, both stored strings are non-empty, count
                        // is positive and the view model is not loading. Both states must hold
                        // non-null strings.
                        y0.o1_2.b((a7.a_2) obj3, null, this.flag && ((String) ((e1.j1_2) this.stateA).getValue()).length() > 0 && ((String) ((e1.j1_2) this.stateB).getValue()).length() > 0 && this.count > 0 && !((Boolean) ((SetupViewModel) this.first).isLoading.getValue()).booleanValue(), null, null, null, null, null, ActionIcons.readyButtonContent, composer, 805306368, 506);
                        composer.q(false);
                    } else if (result instanceof CodeResult) {
                        composer.a0(1209177147);
                        o1.f_2 actionFunction = ActionIcons.codeButtonContent;
                        y0.o1_2.b(this.callback, null, false, null, null, null, null, null, actionFunction, composer, 805306368, 510);
                        composer.q(false);
                    } else if (result instanceof LoadError) {
                        composer.a0(1209368789);
                        Object obj4 = composer.O();
                        // This action is built once and then kept, so a later model is not picked
                        // up.
                        if (obj4 == function0) {
                            obj4 = new StateCounter((e1.q1_2) this.model, 0);
                            composer.k0(obj4);
                        }
                        y0.o1_2.b((a7.a_2) obj4, null, false, null, null, null, null, null, ActionIcons.loadErrorButtonContent, composer, 805306374, 510);
                        composer.q(false);
                    } else if (result instanceof ActivateError) {
                        composer.a0(1209571002);
                        Object obj5 = composer.O();
                        if (obj5 == function0) {
                            obj5 = new StateSetter((e1.j1_2) this.stateC, 23);
                            composer.k0(obj5);
                        }
                        y0.o1_2.b((a7.a_2) obj5, null, false, null, null, null, null, null, ActionIcons.activateErrorButtonContent, composer, 805306374, 510);
                        composer.q(false);
                    } else {
                        composer.a0(731761061);
                        composer.q(false);
                    }
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            default:
                e1.n0_2 composer2 = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit before count is passed on, so 4 becomes 5.
                int changedFlags = e1.t_2.x(this.count | 1);
                FormScreenKt.FormScreen((String) this.first, (String) this.second, this.flag, this.callback, (a7.a_2) this.stateA, (a7.a_2) this.stateB, (a7.a_2) this.stateC, (a7.c_2) this.scope, (k3.k_2) this.model, composer2, changedFlags);
                return p6.a0_2.a;
        }
    }

    /**
     * Kind 0 shows a button chosen by the activation result held in mutableState3.
     */
    public ContentStateLambda(SetupViewModel setupViewModel, List list, e1.j1_2 mutableState, e1.j1_2 mutableState2, CoroutineScope coroutineScope, boolean z, int i, a7.a_2 action, e1.j1_2 mutableState3, e1.q1_2 listCursor) {
        this.kind = 0;
        this.first = setupViewModel;
        this.second = list;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.scope = coroutineScope;
        this.flag = z;
        this.count = i;
        this.callback = action;
        this.stateC = mutableState3;
        this.model = listCursor;
    }
}

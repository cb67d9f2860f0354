/*
 * Renders either an action button that follows an activation result or a form screen, picked by a
 * kind fixed in the constructor. Kind 0 reads an ActivationResult from stateC and, for each known
 * subtype, calls y0.o1_2.b inside its own replace group with a Function0, an enabled flag and one
 * of ActionIcons' content lambdas. Kind 1 forwards its stored strings, flag, actions and model to
 * FormScreenKt.FormScreen. Fields hold different types per kind, so each constructor must store
 * what its branch casts.
 */
package app.ui;

import java.util.List;

import form.FormScreenKt;
import kotlinx.coroutines.CoroutineScope;
import app.ble.coroutine.SetupViewModel;
import app.action.StateSetter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentStateLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object stateA;
    public final Object stateB;
    public final Object scope;
    public final boolean flag;
    public final int count;
    public final Function0 callback;
    public final Object stateC;
    public final Object model;

    /**
     * Kind 1; here stateA, stateB and stateC hold Function0 actions, scope holds a Function1 and
     * model the font value.
     */
    public ContentStateLambda(String str, String str2, boolean z, Function0 action, Function0 action2, Function0 action3, Function0 action4, Function1 function1, Object fontFamilies, int i) {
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
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags 2 let the composer skip the whole button; other flag values go on to build
                // it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ActivationResult result = (ActivationResult) ((MutableState) this.stateC).getValue();
                    Object function0 = e1.n_2.a;
                    // Each result type gets its own replace group key, so a change of result type
                    // replaces the group's slots instead of reusing them.
                    if (result instanceof NoOpPlaceholder) {
                        composer.startReplaceGroup(1207797027);
                        // The remembered task is rebuilt only when one of these five captured
                        // inputs changes or nothing differs from the marker object read above;
                        // stateC is captured but not checked here.
                        boolean changed = composer.changedInstance(this.first) | composer.changedInstance(this.second) | composer.changed((MutableState) this.stateA) | composer.changed((MutableState) this.stateB) | composer.changedInstance(this.scope);
                        Object obj3 = composer.rememberedValue();
                        if (changed || obj3 == function0) {
                            obj3 = new DeviceTaskLambda((SetupViewModel) this.first, (List) this.second, (MutableState) this.stateC, (MutableState) this.stateA, (MutableState) this.stateB, (CoroutineScope) this.scope, 0);
                            composer.updateRememberedValue(obj3);
                        }
                        // Enabled only when flag is true, both text states are non-empty, count >
                        // 0 and the view model is not loading; stateA "abc" with an empty stateB
                        // gives false.
                        y0.o1_2.b((Function0) obj3, null, this.flag && ((String) ((MutableState) this.stateA).getValue()).length() > 0 && ((String) ((MutableState) this.stateB).getValue()).length() > 0 && this.count > 0 && !((Boolean) ((SetupViewModel) this.first).isLoading.getValue()).booleanValue(), null, null, null, null, null, ActionIcons.readyButtonContent, composer, 805306368, 506);
                        composer.endReplaceGroup();
                    } else if (result instanceof CodeResult) {
                        composer.startReplaceGroup(1209177147);
                        Function3 actionFunction = ActionIcons.codeButtonContent;
                        // A code result uses the stored callback with the button passed false.
                        y0.o1_2.b(this.callback, null, false, null, null, null, null, null, actionFunction, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else if (result instanceof LoadError) {
                        composer.startReplaceGroup(1209368789);
                        Object obj4 = composer.rememberedValue();
                        // Unlike the first branch, this callback is created once and never
                        // rebuilt, since only the marker comparison decides it.
                        if (obj4 == function0) {
                            obj4 = new StateCounter((MutableIntState) this.model, 0);
                            composer.updateRememberedValue(obj4);
                        }
                        y0.o1_2.b((Function0) obj4, null, false, null, null, null, null, null, ActionIcons.loadErrorButtonContent, composer, 805306374, 510);
                        composer.endReplaceGroup();
                    } else if (result instanceof ActivateError) {
                        composer.startReplaceGroup(1209571002);
                        Object obj5 = composer.rememberedValue();
                        if (obj5 == function0) {
                            obj5 = new StateSetter((MutableState) this.stateC, 23);
                            composer.updateRememberedValue(obj5);
                        }
                        y0.o1_2.b((Function0) obj5, null, false, null, null, null, null, null, ActionIcons.activateErrorButtonContent, composer, 805306374, 510);
                        composer.endReplaceGroup();
                    } else {
                        // Any other result opens and closes an empty group, so the group structure
                        // stays consistent across recompositions.
                        composer.startReplaceGroup(731761061);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return p6.a0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of count before conversion; a count of 6 becomes 7.
                int changedFlags = e1.t_2.x(this.count | 1);
                FormScreenKt.FormScreen((String) this.first, (String) this.second, this.flag, this.callback, (Function0) this.stateA, (Function0) this.stateB, (Function0) this.stateC, (Function1) this.scope, (Object) this.model, composer2, changedFlags);
                return p6.a0_2.a;
        }
    }

    /**
     * Kind 0; stateC must hold an ActivationResult and model the list cursor used by the
     * load-error branch.
     */
    public ContentStateLambda(SetupViewModel setupViewModel, List list, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, boolean z, int i, Function0 action, MutableState mutableState3, MutableIntState listCursor) {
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

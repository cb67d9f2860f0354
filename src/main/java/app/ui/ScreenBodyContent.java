/*
 * Chooses between two scaffold layouts by the Boolean in expandedState. When it is true, the
 * layout is built from the focus manager and both MutableState fields; when false, from the setup
 * state, the refresh action and a batch-actions body holding the other callbacks. Reading
 * expandedState during composition ties recomposition to it, so flipping it switches layouts.
 */
package app.ui;

import app.action.ComposeLambdaSlot;
import app.ble.coroutine.AdvancedSetupState;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import focus.FocusManager;
import java.util.ArrayList;
import lambdas.ComposableLambdaFactory;
import lazy.Unit;
import material.ScaffoldKt;
import runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ScreenBodyContent implements Function2 {
    public final Function1 onAction;
    public final Action onConfirm;
    public final Action onDismiss;
    public final MutableState expandedFlag;
    public final MutableState expandedState;
    public final AdvancedSetupState itemList;
    public final Action onItemClick;
    public final Action onRefresh;
    public final FocusManager uiState;
    public final ArrayList statusState;

    public ScreenBodyContent(MutableState mutableState, FocusManager focusManager, MutableState mutableState2, AdvancedSetupState advancedSetupState, Action action, ArrayList arrayList, Action action2, Function1 function1, Action action3, Action action4) {
        this.expandedState = mutableState;
        this.uiState = focusManager;
        this.expandedFlag = mutableState2;
        this.itemList = advancedSetupState;
        this.onRefresh = action;
        this.statusState = arrayList;
        this.onItemClick = action2;
        this.onAction = function1;
        this.onDismiss = action3;
        this.onConfirm = action4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MutableState mutableState = this.expandedState;
            // The state must hold a non-null Boolean; the unboxing cast throws a
            // NullPointerException on null.
            if ((Boolean) mutableState.getValue()) {
                // Each branch has its own group key, so when the flag flips the composer discards
                // the other branch's remembered lambdas instead of reusing them in the wrong
                // layout.
                composer.startReplaceGroup(-1566218920);
                MutableState mutableState2 = this.expandedFlag;
                // Three remembered lambdas fill the first, third and fourth scaffold arguments,
                // each under its own fixed key; all three receive expandedFlag.
                ScaffoldKt.scaffold(ComposableLambdaFactory.remember(-118872012, new ComposeLambdaSlot(10, this.uiState, mutableState2), composer), null,
                        ComposableLambdaFactory.remember(-758841230, new SettingsRowLambda(0, mutableState, mutableState2), composer),
                        ComposableLambdaFactory.remember(-347306519, new ToolbarButtons(mutableState2, 0), composer), 0.0F,
                        null, null, null, composer, 3462, 498);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1564335391);
                AdvancedSetupState advancedSetupState = this.itemList;
                // This branch passes expandedState to BatchActionsContent along with the item
                // callbacks; itemList feeds both the first slot and that body.
                ScaffoldKt.scaffold(ComposableLambdaFactory.remember(804586301, new SetupStateLambda(7, advancedSetupState), composer), null,
                        ComposableLambdaFactory.remember(1854198523, new ActionLambda(4, this.onRefresh), composer),
                        ComposableLambdaFactory.remember(-1756542414, new BatchActionsContent(this.statusState, this.onItemClick, this.onAction, advancedSetupState, this.onDismiss, this.onConfirm, mutableState), composer), 0.0F,
                        null, null, null, composer, 3462, 498);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * One Function2 class holds three composable bodies, and the constructor used fixes caseId at 0, 1
 * or 2. The eight fields are untyped slots whose meaning depends on that kind, so invoke casts
 * them back per case. Kind 0 remembers a ButtonClickAction keyed on a State, the AppContainer and
 * a String, then passes it with enabled and ScreenComponentsKt.lambdaSlotAc to y0.o1_2.x. Kind 1
 * hands its stored button arguments to y0.o1_2.f, and the third kind hands its values to
 * y0.y4_2.e, each with a flag word from e1.t_2.x. Only kind 0 reads the Integer second argument of
 * invoke.
 */
package app.ble.ui;

import app.actions.ButtonClickAction;
import app.update.AppContainer;

import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BleCompositionLambda implements Function2 {
    /**
     * Set only by the three constructors, to 0, 1 or 2; invoke treats any value other than 0 and 1
     * as the third kind.
     */
    public final int caseId;
    /**
     * Kind 0 keeps the State read for the click action here, kind 1 the click Function0, and the
     * third kind its first Function1.
     */
    public final Object owner;
    /**
     * Named for kind 1's Modifier, but kind 0 stores its AppContainer here, so a cast in the wrong
     * case fails with ClassCastException.
     */
    public final Object modifier;
    /**
     * Every kind forwards this boolean unchanged: as the third argument in kinds 0 and 1, as the
     * first in the third kind.
     */
    public final boolean enabled;
    /**
     * first to fourth hold different types per kind; the constructor that sets them is the only
     * guide to the casts invoke needs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the button arguments in the same order invoke later passes them to y0.o1_2.f.
     */
    public BleCompositionLambda(Function0 function0, Modifier modifier, boolean z, Shape shape, ButtonColors colors, ButtonElevation elevation, Function3 content, int i5) {
        this.caseId = 1;
        this.owner = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.first = shape;
        this.second = colors;
        this.third = elevation;
        this.fourth = content;
    }

    /**
     * enabled is the boolean handed to the button. str is one of the three inputs whose change
     * rebuilds the click action.
     * (Kind 0 is the log sheet's 发送 HEX 命令 dialog's confirm button, which BleLogSheetContent
     * builds under the name SendConfirmButton: the send status, the app container, the no-device
     * message, whether a send may start, the picked devices, the hex text and the dialog's flag.)
     */
    public BleCompositionLambda(State mutableState, AppContainer appContainer, String str, boolean z, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.caseId = 0;
        this.owner = mutableState;
        this.modifier = appContainer;
        // first holds the string that is both a ButtonClickAction argument and one of the three
        // remember keys.
        this.first = str;
        this.enabled = z;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    /**
     * enabled comes first here because y0.y4_2.e takes it as its first argument in invoke.
     */
    public BleCompositionLambda(boolean z, Function1 function1, Modifier modifier, Function1 function12, Alignment alignment, Function1 function13, Function1 function14, int i5) {
        this.caseId = 2;
        this.enabled = z;
        this.owner = function1;
        this.modifier = modifier;
        this.first = function12;
        this.second = alignment;
        this.third = function13;
        this.fourth = function14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 1 and 2 break to the shared return at the end, while kind 0 returns from inside
        // its case.
        switch (this.caseId){
            case 0: {
                State readableState = (State) this.owner;
                AppContainer appContainer = (AppContainer) this.modifier;
                String str = (String) this.first;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                MutableState mutableState3 = (MutableState) this.fourth;
                Composer composer = (Composer) obj;
                // The caller's changed-flag word; its low bits decide below whether the body has
                // to run this pass.
                int intValue = (Integer) obj2;
                int i5 = intValue & 1;
                // Low two bits equal to 2 mean the caller reports no change, so z is false and
                // shouldExecute may let the body be skipped.
                boolean z = (intValue & 3) != 2;

                if (composer.shouldExecute(z, i5)) {
                    // Uses | rather than || so all three changed calls run on every pass, since
                    // each one reads and writes its own slot in the composer. The three
                    // MutableStates are not keys, so a new action is built only when the State,
                    // the container's identity or the string changes.
                    boolean changed = composer.changed(readableState) | composer.changedInstance(appContainer) | composer.changed(str);
                    Object remembered = composer.rememberedValue();
                    // Build the click action once and keep it until its inputs change
                    if (changed || remembered == e1.n_2.a) {
                        ButtonClickAction clickAction = new ButtonClickAction(appContainer, str, mutableState, readableState, mutableState2, mutableState3);
                        // Stored so the next pass finds it through composer.rememberedValue().
                        composer.updateRememberedValue(clickAction);
                        remembered = clickAction;
                    }
                    Function0 action = (Function0) remembered;
                    Function3 f = ScreenComponentsKt.lambdaSlotAc;
                    // Passes the remembered action and this.enabled, with null in the other
                    // optional positions and lambdaSlotAc as content.
                    y0.o1_2.x(action, null, this.enabled, null, null, null, f, composer, 805306368, 506);
                } else {
                    // With nothing changed and skipping allowed, the output from the previous pass
                    // is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;}
            case 1: {
                Function0 action = (Function0) this.owner;
                Modifier modifier = (Modifier) this.modifier;
                Shape shape = (Shape) this.first;
                ButtonColors colors = (ButtonColors) this.second;
                ButtonElevation elevation = (ButtonElevation) this.third;
                Function3 content = (Function3) this.fourth;
                Composer composer = (Composer) obj;
                // Kind 1 ignores obj2 and builds its flag word from a fixed constant through
                // e1.t_2.x.
                int changedFlags = e1.t_2.x(12582961);
                y0.o1_2.f(action, modifier, this.enabled, shape, colors, elevation, content, composer, changedFlags);
                break;}
            default: {
                Function1 function1 = (Function1) this.owner;
                Modifier modifier = (Modifier) this.modifier;
                Function1 function12 = (Function1) this.first;
                Alignment alignment = (Alignment) this.second;
                Function1 function13 = (Function1) this.third;
                Function1 function14 = (Function1) this.fourth;
                Composer composer2 = (Composer) obj;
                // Same pattern as kind 1 but with a different constant; each constant belongs to
                // its own target call.
                int changedFlags = e1.t_2.x(12582913);
                y0.y4_2.e(this.enabled, function1, modifier, function12, alignment, function13, function14, composer2, changedFlags);
                break;}
        }
        // Reached only by kinds 1 and 2, after their break.
        return Unit.INSTANCE;
    }
}

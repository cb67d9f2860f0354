/*
 * One class holds restart and content lambdas for several composables. caseId picks the target,
 * and six untyped slots plus an int flags hold its arguments. Cases 0 and 4 call PresetScreen and
 * renderLayout with flags passed through updateChangedFlags, and cases 1 and 2 invoke a stored
 * ComposableLambda with the five other slots. Case 3 shows the update dialog, passing flags as an
 * ordinary argument. Kind 5 throws IllegalStateException when shouldExecute lets its body run, and
 * every caseId outside 0 to 5 throws. Each constructor decides how the slots are filled, so
 * invoke's casts must match the constructor that was used.
 */
package app.ble.ui;

import java.util.List;
import java.util.Set;

import app.events.CommandSessionBase;
import app.fetch.ImageHistoryViewModel;
import app.ui4.DialogComposablesKt;
import app.ui7.StateHolder;
import app.ui7.MorphController;
import app.ui7.TableRendererKt;
import app.ui7.TableRenderer;
import app.update.UpdateInfo;
import app.update.StateFlowHolder;
import app.update.UpdateStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class DeviceScreenLambda implements Function2 {
    public final int caseId;
    /**
     * In cases 0, 1, 2 and 4 this is the caller's changed-flag word, while case 3 passes it as
     * showUpdateDialog's third argument.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds kind 6, whose fifth slot holds plain WindowInsets; kind 5 differs only in holding a
     * MutableWindowInsets there.
     */
    public DeviceScreenLambda(int i5, Function2 function2, ComposableLambda content, Function2 function22, Function2 function23, WindowInsets insets, Function2 function24, int i6) {
        this.caseId = 6;
        this.flags = i5;
        this.first = function2;
        this.second = content;
        this.third = function22;
        this.fourth = function23;
        this.fifth = insets;
        this.sixth = function24;
    }

    public DeviceScreenLambda(int i5, Function2 function2, ComposableLambda content, Function2 function22, Function2 function23, androidx.compose.material3.internal.MutableWindowInsets observableValue, Function2 function24) {
        this.caseId = 5;
        this.flags = i5;
        this.first = function2;
        this.second = content;
        this.third = function22;
        this.fourth = function23;
        this.fifth = observableValue;
        this.sixth = function24;
    }

    /**
     * The last parameter becomes caseId and i5 becomes flags, so the six objects must be given in
     * the order the cast code of that case expects.
     */
    public DeviceScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i5, int i6) {
        this.caseId = i6;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.flags = i5;
    }

    /**
     * Kind 1 keeps a Boolean in the third slot, which invoke casts and passes as the content's
     * second argument.
     */
    public DeviceScreenLambda(ComposableLambda content, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i5) {
        this.caseId = 1;
        this.first = content;
        this.second = obj;
        this.third = bool;
        this.fourth = obj2;
        this.fifth = obj3;
        this.sixth = obj4;
        this.flags = i5;
    }

    /**
     * The four actions are stored out of parameter order: action and action2 go to fifth and
     * sixth, action3 and action4 to third and fourth. Case 3 reads them back in the matching
     * order, so showUpdateDialog gets them in the order given here.
     */
    public DeviceScreenLambda(UpdateStatus updateStatus, UpdateInfo updateInfo, int i5, Function0 action, Function0 action2, Function0 action3, Function0 action4, int i6) {
        this.caseId = 3;
        this.first = updateStatus;
        this.second = updateInfo;
        this.flags = i5;
        this.fifth = action;
        this.sixth = action2;
        this.third = action3;
        this.fourth = action4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId){
            case 0: {
                StateFlowHolder updateState = (StateFlowHolder) this.first;
                CommandSessionBase deviceModel = (CommandSessionBase) this.second;
                List list = (List) this.third;
                ImageHistoryViewModel viewModel = (ImageHistoryViewModel) this.fourth;
                Function0 action = (Function0) this.fifth;
                Function0 action2 = (Function0) this.sixth;
                Composer composer = (Composer) obj;
                // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the
                // restarted call.
                ScreenComponentsKt.PresetScreen(updateState, deviceModel, list, viewModel, action, action2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;}
            case 1: {
                ComposableLambda content = (ComposableLambda) this.first;
                Boolean bool = (Boolean) this.third;
                Composer composer2 = (Composer) obj;
                // Here updateChangedFlags runs first and bit 0 is set on its result, the reverse
                // of the order in cases 0 and 4.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                // The content receives slots two to six, then the composer and flag word; case 2
                // does the same without casting the Boolean.
                content.invoke(this.second, bool, this.fourth, this.fifth, this.sixth, composer2, changedFlags);
                break;}
            case 2: {
                ComposableLambda content2 = (ComposableLambda) this.first;
                Composer composer3 = (Composer) obj;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                content2.invoke(this.second, this.third, this.fourth, this.fifth, this.sixth, composer3, changedFlags2);
                break;}
            case 3: {
                UpdateStatus updateStatus = (UpdateStatus) this.first;
                UpdateInfo updateInfo = (UpdateInfo) this.second;
                Function0 action3 = (Function0) this.fifth;
                Function0 action4 = (Function0) this.sixth;
                Function0 action5 = (Function0) this.third;
                Function0 action6 = (Function0) this.fourth;
                Composer composer4 = (Composer) obj;
                // The changed word comes from a fixed constant, because flags is already used as
                // showUpdateDialog's third argument.
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1797121);
                DialogComposablesKt.showUpdateDialog(updateStatus, updateInfo, this.flags, action3, action4, action5, action6, composer4, changedFlags3);
                break;}
            case 4: {
                MorphController tableRenderer = (MorphController) this.first;
                StateHolder stateHolder = (StateHolder) this.second;
                Modifier modifier = (Modifier) this.third;
                Set set = (Set) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Function2 content3 = (Function2) this.sixth;
                Composer composer5 = (Composer) obj;
                // The MorphController is passed first, followed by the StateHolder, modifier, set,
                // callback and content in slot order.
                TableRendererKt.renderLayout(tableRenderer, stateHolder, modifier, set, function1, content3, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;}
            case 5: {
                Function2 function2 = (Function2) this.first;
                ComposableLambda content4 = (ComposableLambda) this.second;
                Function2 function22 = (Function2) this.third;
                Function2 function23 = (Function2) this.fourth;
                androidx.compose.material3.internal.MutableWindowInsets observableValue = (androidx.compose.material3.internal.MutableWindowInsets) this.fifth;
                Function2 function24 = (Function2) this.sixth;
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                // Only a pass that shouldExecute allows reaches the throw; a skipped pass returns
                // Unit normally.
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // material3's Scaffold content (javap of 1.5.0-alpha18: Scaffold_TvnljyQ$lambda$2, its
                    // Surface's content over the MutableWindowInsets) calls ScaffoldLayout-FMILGgc, which is
                    // private to ScaffoldKt; no caller in the program constructs this kind.
                    throw new IllegalStateException("DeviceScreenLambda kind 5 is not written: material3 1.5.0-alpha18 ScaffoldKt's private ScaffoldLayout-FMILGgc");
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;}
            default: {
                Function2 function25 = (Function2) this.first;
                ComposableLambda content5 = (ComposableLambda) this.second;
                Function2 function26 = (Function2) this.third;
                Function2 function27 = (Function2) this.fourth;
                WindowInsets insets = (WindowInsets) this.fifth;
                Function2 function28 = (Function2) this.sixth;
                Composer composer7 = (Composer) obj;
                // The default case reads its slots and computes a flag word but then throws on
                // every call, whatever obj2 holds, for any caseId outside 0 to 5.
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // ScaffoldLayout's restart (javap of material3 1.5.0-alpha18: ScaffoldLayout_FMILGgc$lambda$7),
                // calling the private ScaffoldKt.ScaffoldLayout-FMILGgc; no caller in the program constructs this kind.
                throw new IllegalStateException("DeviceScreenLambda kind 6 is not written: material3 1.5.0-alpha18 ScaffoldKt's private ScaffoldLayout-FMILGgc");}
        }
        // Reached by cases 0 to 4 after their break.
        return Unit.INSTANCE;
    }
}

package app.ble.ui;

import java.util.List;
import java.util.Set;

import app.events.CommandSessionBase;
import app.fetch.ImageHistoryViewModel;
import app.ui4.DialogComposables;
import app.ui7.StateHolder;
import app.ui7.TableLayoutKt;
import app.ui7.TableRenderer;
import app.update.UpdateInfo;
import app.update.StateFlowHolder;
import app.update.UpdateStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w.i2_2;

/**
 * Composable call dispatched on caseId through six shared untyped slots. Slot types depend on the
 * case, and a wrong type throws ClassCastException in invoke.
 */
public final class DeviceScreenLambda implements Function2 {
    public final int caseId;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Fixed at case 6, which is also the default branch. It differs from case 5 in passing insets
     * and x(1), and in not checking the render test.
     */
    public DeviceScreenLambda(int i5, Function2 function2, o1.f_2 content, Function2 function22, Function2 function23, i2_2 insets, Function2 function24, int i6) {
        this.caseId = 6;
        this.flags = i5;
        this.first = function2;
        this.second = content;
        this.third = function22;
        this.fourth = function23;
        this.fifth = insets;
        this.sixth = function24;
    }

    /**
     * Fixed at case 5. The call runs only when the render test passes and gets 0 as its last
     * argument.
     */
    public DeviceScreenLambda(int i5, Function2 function2, o1.f_2 content, Function2 function22, Function2 function23, z0.j1_2 observableValue, Function2 function24) {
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
     * caseId comes from the last argument and flags from the one before it. Cases 0, 2 and 4 have
     * no other constructor. An id not listed in invoke ends up in case 6.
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
     * third must be a Boolean because invoke casts it before the call.
     */
    public DeviceScreenLambda(o1.f_2 content, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i5) {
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
     * The actions go into fifth, sixth, third and fourth in that order. Case 3 reads them back the
     * same way, so UpdateDialog gets action, action2, action3, action4 in parameter order. flags
     * is passed through as a plain argument.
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
                e1.n0_2 composer = (e1.n0_2) obj;
                ScreenComponentsKt.PresetScreen(updateState, deviceModel, list, viewModel, action, action2, composer, e1.t_2.x(this.flags | 1));
                break;}
            case 1: {
                o1.f_2 content = (o1.f_2) this.first;
                Boolean bool = (Boolean) this.third;
                e1.n0_2 composer2 = (e1.n0_2) obj;
                // Here bit 0 is ORed after x, while cases 0 and 4 OR it into flags before x. Keep
                // each form where it is.
                int changedFlags = e1.t_2.x(this.flags) | 1;
                content.f(this.second, bool, this.fourth, this.fifth, this.sixth, composer2, changedFlags);
                break;}
            case 2: {
                o1.f_2 content2 = (o1.f_2) this.first;
                e1.n0_2 composer3 = (e1.n0_2) obj;
                int changedFlags2 = e1.t_2.x(this.flags) | 1;
                content2.j(this.second, this.third, this.fourth, this.fifth, this.sixth, composer3, changedFlags2);
                break;}
            case 3: {
                UpdateStatus updateStatus = (UpdateStatus) this.first;
                UpdateInfo updateInfo = (UpdateInfo) this.second;
                Function0 action3 = (Function0) this.fifth;
                Function0 action4 = (Function0) this.sixth;
                Function0 action5 = (Function0) this.third;
                Function0 action6 = (Function0) this.fourth;
                e1.n0_2 composer4 = (e1.n0_2) obj;
                int changedFlags3 = e1.t_2.x(1797121);
                DialogComposables.UpdateDialog(updateStatus, updateInfo, this.flags, action3, action4, action5, action6, composer4, changedFlags3);
                break;}
            case 4: {
                TableRenderer tableRenderer = (TableRenderer) this.first;
                StateHolder stateHolder = (StateHolder) this.second;
                u1.q_2 modifier = (u1.q_2) this.third;
                Set set = (Set) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                o1.f_2 content3 = (o1.f_2) this.sixth;
                e1.n0_2 composer5 = (e1.n0_2) obj;
                TableLayoutKt.renderLayout(tableRenderer, stateHolder, modifier, set, function1, content3, composer5, e1.t_2.x(this.flags | 1));
                break;}
            case 5: {
                Function2 function2 = (Function2) this.first;
                o1.f_2 content4 = (o1.f_2) this.second;
                Function2 function22 = (Function2) this.third;
                Function2 function23 = (Function2) this.fourth;
                z0.j1_2 observableValue = (z0.j1_2) this.fifth;
                Function2 function24 = (Function2) this.sixth;
                e1.n0_2 composer6 = (e1.n0_2) obj;
                int intValue6 = (Integer) obj2;
                // intValue6 of 2 skips the call, while 0, 1 and 3 render.
                if (composer6.R(intValue6 & 1, (intValue6 & 3) != 2)) {
                    y0.q9.b(this.flags, function2, content4, function22, function23, observableValue, function24, composer6, 0);
                } else {
                    composer6.U();
                }
                // Returns directly; the result is the same Unit as the shared return below.
                return Unit.INSTANCE;}
            // Reached by caseId 6 and by any value not matched above.
            default: {
                Function2 function25 = (Function2) this.first;
                o1.f_2 content5 = (o1.f_2) this.second;
                Function2 function26 = (Function2) this.third;
                Function2 function27 = (Function2) this.fourth;
                i2_2 insets = (i2_2) this.fifth;
                Function2 function28 = (Function2) this.sixth;
                e1.n0_2 composer7 = (e1.n0_2) obj;
                int changedFlags4 = e1.t_2.x(1);
                y0.q9.b(this.flags, function25, content5, function26, function27, insets, function28, composer7, changedFlags4);
                break;}
        }
        return Unit.INSTANCE;
    }
}

/*
 * Recomposition callback for two screens in one class. Kinds 0, 1 and 2 call the OTA content
 * composable, and every other kind calls the firmware setup panel. The untyped fields hold
 * different types depending on the kind and are cast back in invoke, so the stored kind must match
 * the constructor that filled the fields. The second invoke argument is unboxed and dropped; the
 * stored flags, with the lowest bit set, are what reach the callee.
 */
package app.ui9;

import app.ble.coroutine.AdvancedSetupState;
import app.ble.coroutine.SetupViewModel;
import app.events.CommandSessionBase;
import app.ota.BaseOtaSetupState;
import app.ui.BleScreens;
import app.update.ConnectionType;
import app.update.StateFlowHolder;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0, 1 and 2 behave the same. Any other value, negatives included, takes the setup
     * panel branch.
     */
    public final int switching;
    /**
     * A StateFlowHolder for the OTA kinds, or an AdvancedSetupState for the setup panel.
     */
    public final Object model;
    /**
     * A DeviceScreenPhaseState for the OTA kinds, or a SetupViewModel for the setup panel.
     */
    public final Object viewModel;
    /**
     * A ConnectionType for the OTA kinds, or a one-argument function for the setup panel.
     */
    public final Object onLoginClick;
    /**
     * A CommandSessionBase for the OTA kinds, or a zero-argument action for the setup panel.
     */
    public final Object onLogoutClick;
    /**
     * A BaseOtaSetupState for the OTA kinds, or a one-argument function for the setup panel.
     */
    public final Object phoneOtpState;
    public final Function0 onPhoneLogin;
    public final Function0 onOtpSendRequest;
    public final Function0 onOtpVerify;
    /**
     * Typed only as Function so it can hold either the five-argument OTA callback or the
     * one-argument setup callback.
     */
    public final Function onOtpDismiss;
    /**
     * A four-argument callback for the OTA kinds, or a Modifier for the setup panel.
     */
    public final Object onNavigateToEntry;
    /**
     * Changed flags of the original call. Both branches OR in 1 before passing them through
     * updateChangedFlags.
     */
    public final int onNavigateToBots;

    /**
     * OTA constructor: i holds the flags and i2 the kind. The kind must be 0, 1 or 2 so that the
     * OTA casts in invoke match the stored types.
     */
    public ScreenContentLambda(StateFlowHolder stateFlowHolder, DeviceScreenPhaseState deviceScreenPhaseState, ConnectionType connectionType, CommandSessionBase commandSessionBase, BaseOtaSetupState baseOtaSetupState, Function0 action, Function0 action2, Function0 action3, Function5 dismissCallback, Function4 entryCallback, int i, int i2) {
        this.switching = i2;
        this.model = stateFlowHolder;
        this.viewModel = deviceScreenPhaseState;
        this.onLoginClick = connectionType;
        this.onLogoutClick = commandSessionBase;
        this.phoneOtpState = baseOtaSetupState;
        this.onPhoneLogin = action;
        this.onOtpSendRequest = action2;
        this.onOtpVerify = action3;
        this.onOtpDismiss = dismissCallback;
        this.onNavigateToEntry = entryCallback;
        this.onNavigateToBots = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch first casts the fields back to the types its constructor stored. The three
        // OTA branches run identical code.
        switch (this.switching) {
            case 0:
                {
                    StateFlowHolder stateFlowHolder = (StateFlowHolder) this.model;
                    DeviceScreenPhaseState deviceScreenPhaseState = (DeviceScreenPhaseState) this.viewModel;
                    ConnectionType connectionType = (ConnectionType) this.onLoginClick;
                    CommandSessionBase commandSessionBase = (CommandSessionBase) this.onLogoutClick;
                    BaseOtaSetupState baseOtaSetupState = (BaseOtaSetupState) this.phoneOtpState;
                    Function5 dismissCallback = (Function5) this.onOtpDismiss;
                    Function4 entryCallback = (Function4) this.onNavigateToEntry;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // For example, stored flags of 4 become 5 here. The same value goes to
                    // OtaContent whichever of the three OTA kinds is set.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onNavigateToBots | 1);
                    ScreenComposablesKt.OtaContent(stateFlowHolder, deviceScreenPhaseState, connectionType, commandSessionBase, baseOtaSetupState, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, dismissCallback, entryCallback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StateFlowHolder stateFlowHolder = (StateFlowHolder) this.model;
                    DeviceScreenPhaseState deviceScreenPhaseState = (DeviceScreenPhaseState) this.viewModel;
                    ConnectionType connectionType = (ConnectionType) this.onLoginClick;
                    CommandSessionBase commandSessionBase = (CommandSessionBase) this.onLogoutClick;
                    BaseOtaSetupState baseOtaSetupState = (BaseOtaSetupState) this.phoneOtpState;
                    Function5 dismissCallback = (Function5) this.onOtpDismiss;
                    Function4 entryCallback = (Function4) this.onNavigateToEntry;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onNavigateToBots | 1);
                    ScreenComposablesKt.OtaContent(stateFlowHolder, deviceScreenPhaseState, connectionType, commandSessionBase, baseOtaSetupState, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, dismissCallback, entryCallback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StateFlowHolder stateFlowHolder = (StateFlowHolder) this.model;
                    DeviceScreenPhaseState deviceScreenPhaseState = (DeviceScreenPhaseState) this.viewModel;
                    ConnectionType connectionType = (ConnectionType) this.onLoginClick;
                    CommandSessionBase commandSessionBase = (CommandSessionBase) this.onLogoutClick;
                    BaseOtaSetupState baseOtaSetupState = (BaseOtaSetupState) this.phoneOtpState;
                    Function5 dismissCallback = (Function5) this.onOtpDismiss;
                    Function4 entryCallback = (Function4) this.onNavigateToEntry;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onNavigateToBots | 1);
                    ScreenComposablesKt.OtaContent(stateFlowHolder, deviceScreenPhaseState, connectionType, commandSessionBase, baseOtaSetupState, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, dismissCallback, entryCallback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Setup panel branch. It reads the fields as the second constructor filled
                    // them, so its casts only match values from that constructor.
                    AdvancedSetupState advancedSetupState = (AdvancedSetupState) this.model;
                    SetupViewModel setupViewModel = (SetupViewModel) this.viewModel;
                    Function1 function1 = (Function1) this.onLoginClick;
                    Function0 action = (Function0) this.onLogoutClick;
                    Function1 function12 = (Function1) this.phoneOtpState;
                    Function1 function13 = (Function1) this.onOtpDismiss;
                    Modifier modifier = (Modifier) this.onNavigateToEntry;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onNavigateToBots | 1);
                    // The arguments come out in the same order as the second constructor's
                    // parameters. As a result, action4, held in onLogoutClick, lands seventh,
                    // after the three other zero-argument actions and the first one-argument
                    // function.
                    BleScreens.FirmwareSetupPanel(advancedSetupState, setupViewModel, this.onPhoneLogin, function1, this.onOtpSendRequest, this.onOtpVerify, action, function12, function13, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets the kind to 3 so invoke takes the setup panel branch. Function13 is kept under the
     * general Function type of onOtpDismiss and cast back to Function1 when used.
     */
    public ScreenContentLambda(AdvancedSetupState advancedSetupState, SetupViewModel setupViewModel, Function0 action, Function1 function1, Function0 action2, Function0 action3, Function0 action4, Function1 function12, Function1 function13, Modifier modifier, int i) {
        this.switching = 3;
        this.model = advancedSetupState;
        this.viewModel = setupViewModel;
        this.onPhoneLogin = action;
        this.onLoginClick = function1;
        this.onOtpSendRequest = action2;
        this.onOtpVerify = action3;
        this.onLogoutClick = action4;
        this.phoneOtpState = function12;
        this.onOtpDismiss = function13;
        this.onNavigateToEntry = modifier;
        this.onNavigateToBots = i;
    }
}

/*
 * Recomposition callback that calls the device list screen again with the view model, state
 * holder, actions, OTA setup state and two multi-argument callbacks it captured. The composer
 * arrives as the first argument. The second argument is only unboxed, and the flags handed on come
 * from the stored int.
 */
package app.ui9;

import app.firmware.DeviceViewModel;
import app.ota.BaseOtaSetupState;
import app.update.StateFlowHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderLambda implements Function2 {
    public final DeviceViewModel viewModel;
    public final StateFlowHolder onLoginClick;
    public final Function0 onLogoutClick;
    public final Function0 phoneOtpState;
    public final BaseOtaSetupState onPhoneLogin;
    public final Function0 onOtpSendRequest;
    public final Function5 onOtpVerify;
    public final Function4 onOtpDismiss;
    /**
     * Changed flags from the original call, reused here so the restarted call receives them.
     */
    public final int onNavigateToEntry;

    public HeaderLambda(DeviceViewModel deviceViewModel, StateFlowHolder stateFlowHolder, Function0 action, Function0 action2, BaseOtaSetupState baseOtaSetupState, Function0 action3, Function5 dismissCallback, Function4 entryCallback, int i) {
        this.viewModel = deviceViewModel;
        this.onLoginClick = stateFlowHolder;
        this.onLogoutClick = action;
        this.phoneOtpState = action2;
        this.onPhoneLogin = baseOtaSetupState;
        this.onOtpSendRequest = action3;
        this.onOtpVerify = dismissCallback;
        this.onOtpDismiss = entryCallback;
        this.onNavigateToEntry = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets the lowest bit before updateChangedFlags adjusts the value. For
        // example, a stored 6 becomes 7 and a stored 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onNavigateToEntry | 1);
        ScreenComposablesKt.DeviceListScreen(this.viewModel, this.onLoginClick, this.onLogoutClick, this.phoneOtpState, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, this.onOtpDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

package app.ui9;

import app.firmware.DeviceViewModel;
import app.ota.BaseOtaSetupState;
import app.update.StateFlowHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls DeviceListScreen again with the captured arguments. onOtpVerify holds the dismiss callback
 * and onOtpDismiss the entry callback, matching the constructor's parameter order.
 */
public final class HeaderLambda implements Function2 {
    public final DeviceViewModel viewModel;
    public final StateFlowHolder onLoginClick;
    public final Function0 onLogoutClick;
    public final Function0 phoneOtpState;
    public final BaseOtaSetupState onPhoneLogin;
    public final Function0 onOtpSendRequest;
    public final a7.h_2 onOtpVerify;
    public final a7.g_2 onOtpDismiss;
    public final int onNavigateToEntry;

    public HeaderLambda(DeviceViewModel deviceViewModel, StateFlowHolder stateFlowHolder, Function0 action, Function0 action2, BaseOtaSetupState baseOtaSetupState, Function0 action3, a7.h_2 dismissCallback, a7.g_2 entryCallback, int i) {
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
        e1.n0_2 composer = (e1.n0_2) obj;
        ((Integer) obj2).intValue();
        // onNavigateToEntry holds the caller's flags. The low bit is forced on, so 8 becomes 9,
        // and 9 stays 9.
        int updateChangedFlags = e1.t_2.x(this.onNavigateToEntry | 1);
        ScreenComposablesKt.DeviceListScreen(this.viewModel, this.onLoginClick, this.onLogoutClick, this.phoneOtpState, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, this.onOtpDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

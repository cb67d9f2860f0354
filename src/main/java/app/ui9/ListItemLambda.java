/*
 * Recomposition callback that calls the about page again with the ten values it captured: a state
 * holder, an update status, an int, three flags, three actions, a one-argument callback and a
 * painter. The composer is the first argument. The Integer second argument is unboxed and dropped.
 */
package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.action.StateHolder;
import app.update.UpdateStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final StateHolder onLoginClick;
    public final UpdateStatus onLogoutClick;
    public final int onPhoneLogin;
    public final boolean onOtpSendRequest;
    public final Function0 onOtpVerify;
    public final Function0 onOtpDismiss;
    public final boolean onNavigateToEntry;
    public final Function1 onNavigateToBots;
    public final Function0 phoneOtpState;
    public final Painter onPhoneLogin2;

    public ListItemLambda(StateHolder stateHolder, UpdateStatus updateStatus, int i, boolean z, Function0 action, Function0 action2, boolean z2, Function1 function1, Function0 action3, Painter painter, int i2) {
        this.onLoginClick = stateHolder;
        this.onLogoutClick = updateStatus;
        this.onPhoneLogin = i;
        this.onOtpSendRequest = z;
        this.onOtpVerify = action;
        this.onOtpDismiss = action2;
        this.onNavigateToEntry = z2;
        this.onNavigateToBots = function1;
        this.phoneOtpState = action3;
        this.onPhoneLogin2 = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails at this cast before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow the constructor's parameter order. The flags are always
        // updateChangedFlags(1), so the caller's flags never reach AboutPage, and all
        // per-parameter bits start at zero, leaving every argument for the callee to compare.
        AboutScreenKt.AboutPage(this.onLoginClick, this.onLogoutClick, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, this.onOtpDismiss, this.onNavigateToEntry, this.onNavigateToBots, this.phoneOtpState, this.onPhoneLogin2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

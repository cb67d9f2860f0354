package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls InfoRow again with the captured arguments in constructor order. The two longs follow the
 * image vector, and the action comes before the modifier.
 */
public final class SectionLambda implements Function2 {
    public final String onLoginClick;
    public final String onLogoutClick;
    public final i2.f_2 onPhoneLogin;
    public final long onOtpSendRequest;
    public final long onOtpVerify;
    public final Function0 onOtpDismiss;
    public final u1.q_2 onNavigateToEntry;

    public SectionLambda(String str, String str2, i2.f_2 imageVector, long j, long j2, Function0 action, u1.q_2 modifier, int i) {
        this.onLoginClick = str;
        this.onLogoutClick = str2;
        this.onPhoneLogin = imageVector;
        this.onOtpSendRequest = j;
        this.onOtpVerify = j2;
        this.onOtpDismiss = action;
        this.onNavigateToEntry = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.n0_2 composer = (e1.n0_2) obj;
        ((Integer) obj2).intValue();
        // Every call passes the same flags value, built from the constant 1.
        ScreenComposablesKt.InfoRow(this.onLoginClick, this.onLogoutClick, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, this.onOtpDismiss, this.onNavigateToEntry, composer, e1.t_2.x(1));
        return Unit.INSTANCE;
    }
}

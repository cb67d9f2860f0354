/*
 * Recomposition callback that calls InfoRow again with the two strings, image vector, two longs,
 * action and modifier it captured. The composer is the first argument, and the second is unboxed
 * and dropped.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final String onLoginClick;
    public final String onLogoutClick;
    public final androidx.compose.ui.graphics.vector.ImageVector onPhoneLogin;
    public final long onOtpSendRequest;
    public final long onOtpVerify;
    public final Function0 onOtpDismiss;
    public final androidx.compose.ui.Modifier onNavigateToEntry;

    public SectionLambda(String str, String str2, androidx.compose.ui.graphics.vector.ImageVector imageVector, long j, long j2, Function0 action, androidx.compose.ui.Modifier modifier, int i) {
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
        // A first argument that is not a Composer fails at this cast, and InfoRow is never
        // reached.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are always updateChangedFlags(1), whatever the caller passed, so every
        // per-parameter bit starts at zero. The two longs go through in the order they were
        // stored.
        ScreenComposablesKt.InfoRow(this.onLoginClick, this.onLogoutClick, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, this.onOtpDismiss, this.onNavigateToEntry, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

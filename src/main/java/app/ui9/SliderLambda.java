/*
 * Recomposition callback that calls TemplateCard again with the my-projects state, modifier,
 * float, action and one-argument callback it captured, in that order. The composer is the first
 * argument, and the Integer second argument is unboxed and dropped.
 */
package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.feed.TemplateMyProjectsUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final TemplateMyProjectsUiState onLoginClick;
    public final Modifier onLogoutClick;
    public final float onPhoneLogin;
    public final Function0 onOtpSendRequest;
    public final Function1 onOtpVerify;

    public SliderLambda(TemplateMyProjectsUiState templateMyProjectsUiState, Modifier modifier, float f, Function0 action, Function1 function1, int i) {
        this.onLoginClick = templateMyProjectsUiState;
        this.onLogoutClick = modifier;
        this.onPhoneLogin = f;
        this.onOtpSendRequest = action;
        this.onOtpVerify = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The fixed flags leave every per-parameter bit at zero. TemplateCard therefore gets no
        // skip hints from this call, whatever flags the caller sent.
        ScreenComposablesKt.TemplateCard(this.onLoginClick, this.onLogoutClick, this.onPhoneLogin, this.onOtpSendRequest, this.onOtpVerify, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

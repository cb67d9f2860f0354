package app.ui9;

import java.util.List;

import app.feed.TemplateCommunityUiState;
import app.ui4.StateSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Content keyed by page index. Page 1 shows ProjectsList with an aligned button over it. Every
 * other page, including 0 and negatives, shows TemplateFilterBar.
 */
public final class ContentLambda2 implements Function3 {
    public final TemplateCommunityUiState painter;
    public final boolean tint;
    public final Function0 alpha;
    public final Function1 onClick;
    public final Function1 iconTint;
    public final Function1 onLoginClick;
    public final Function1 onLogoutClick;
    public final Function1 onPhoneLogin;
    public final Function1 onOtpSendRequest;
    public final float onOtpVerify;
    public final List onOtpDismiss;
    public final Function1 onNavigateToEntry;
    public final Function1 onNavigateToBots;
    public final Function0 phoneOtpState;
    public final e1.j1_2 onPhoneLogin2;
    public final e1.j1_2 onOtpSendRequest2;

    public ContentLambda2(TemplateCommunityUiState templateCommunityUiState, boolean z, Function0 action, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, float f, List list, Function1 function17, Function1 function18, Function0 action2, e1.j1_2 mutableState, e1.j1_2 mutableState2) {
        this.painter = templateCommunityUiState;
        this.tint = z;
        this.alpha = action;
        this.onClick = function1;
        this.iconTint = function12;
        this.onLoginClick = function13;
        this.onLogoutClick = function14;
        this.onPhoneLogin = function15;
        this.onOtpSendRequest = function16;
        this.onOtpVerify = f;
        this.onOtpDismiss = list;
        this.onNavigateToEntry = function17;
        this.onNavigateToBots = function18;
        this.phoneOtpState = action2;
        this.onPhoneLogin2 = mutableState;
        this.onOtpSendRequest2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is the page index and the third the caller's change flags. Both are
        // unboxed, so null throws NullPointerException.
        int page = (Integer) obj;
        e1.n0_2 composer = (e1.n0_2) obj2;
        int changed = (Integer) obj3;
        // Bits under mask 6 are filled in only when the caller left them zero: 4 if
        // composer.e(page) is true, else 2. So 0 becomes 4 or 2, while 6 stays 6.
        if ((changed & 6) == 0) {
            changed |= composer.e(page) ? 4 : 2;
        }
        // The second argument is false only when changed masked with 0x13 equals 18, as for 18 or
        // 22, while 20 gives true. When R returns false, only composer.U runs.
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            // inset is used by both branches. It goes to ProjectsList and the button's bottom
            // padding, or to TemplateFilterBar.
            float inset = this.onOtpVerify;
            if (page == 1) {
                composer.a0(1564407449);
                // Box layout node holding the project list and the action button
                w.c0_2 fillModifier = w.y1_2.c;
                t2.p0_2 measurePolicy = w.o_2.d(u1.b_2.a, false);
                // Long.hashCode folds the 64-bit value into an int by XOR of its high and low
                // halves. For example, 0x100000002 gives 3.
                int compositeKeyHash = Long.hashCode(composer.T);
                e1.y1_2 localMap = composer.m();
                u1.q_2 materialized = u1.a_2.c(composer, fillModifier);
                v2.f_2 nodeFactory = v2.g_2.b;
                composer.d0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.n0();
                }
                e1.t_2.v(v2.g_2.f, composer, measurePolicy);
                e1.t_2.v(v2.g_2.e, composer, localMap);
                Integer keyHash = compositeKeyHash;
                e1.t_2.v(v2.g_2.g, composer, keyHash);
                e1.t_2.r(v2.g_2.h, composer);
                e1.t_2.v(v2.g_2.d, composer, materialized);
                Object rememberedFirst = composer.O();
                e1.f_2 empty = e1.n_2.a;
                // Each StateSetter is built only when the read value equals e1.n_2.a, and is then
                // passed to composer.k0. Otherwise the object that was read is cast to Function1
                // and reused.
                if (rememberedFirst == empty) {
                    rememberedFirst = new StateSetter(this.onPhoneLogin2, 16);
                    composer.k0(rememberedFirst);
                }
                Function1 firstSetter = (Function1) rememberedFirst;
                Object rememberedSecond = composer.O();
                if (rememberedSecond == empty) {
                    rememberedSecond = new StateSetter(this.onOtpSendRequest2, 17);
                    composer.k0(rememberedSecond);
                }
                Function1 secondSetter = (Function1) rememberedSecond;
                // firstSetter wraps onPhoneLogin2 with 16 and secondSetter wraps onOtpSendRequest2
                // with 17. ProjectsList receives them after the list and its two Function1
                // arguments.
                ScreenComposablesKt.ProjectsList(this.onOtpDismiss, this.onNavigateToEntry, this.onNavigateToBots, firstSetter, secondSetter, inset, composer, 27648);
                u1.i_2 alignment = u1.b_2.i;
                u1.q_2 alignedModifier = w.r_2.a.a(u1.n_2.a, alignment);
                float padding = 16;
                // the bottom padding also clears the inset passed in
                u1.q_2 paddedModifier = w.c_2.D(alignedModifier, 0.0F, 0.0F, padding, padding + inset, 3);
                y0.q4_2.a(ScreenComposablesKt.actionButtonText, ScreenComposablesKt.actionButtonIcon, this.phoneOtpState, paddedModifier, false, null, 0L, 0L, null, composer, 54);
                composer.q(true);
                composer.q(false);
            } else {
                composer.a0(1565544095);
                ScreenComposablesKt.TemplateFilterBar(this.painter, this.tint, this.alpha, this.onClick, this.iconTint, this.onLoginClick, this.onLogoutClick, this.onPhoneLogin, this.onOtpSendRequest, inset, composer, 0);
                composer.q(false);
            }
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}

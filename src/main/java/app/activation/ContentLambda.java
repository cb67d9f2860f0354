package app.activation;

import app.action.ComposeLambdaSlot;

import app.i18n.StringResources;

import app.ota.BaseOtaSetupState;

import app.settings.ui.SettingsScreens;

import app.ui.ChangelogEntry;
import app.ui.ComposeLambda;
import app.ui.ContentLambda2;
import app.ui.DialogContentLambda;
import app.ui.ItemsMenuContent;
import app.ui.StateMapper;
import app.ui.StateResetAction2;
import app.ui.StateUpdater;

import e1.a3_2;
import e1.b3_2;
import e1.j1_2;
import e1.n0_2;
import e1.y1_2;

import app.project.p0_2;

import k3.y_2;

import kotlinx.coroutines.CoroutineScope;

import lazy.a0_2;

import v2.d2_2;

import w.p1_2;
import w.t1_2;
import w.u1_2;

import app.ble.connection.a9_2;
import app.ble.connection.bd;
import app.ble.connection.e6_2;
import app.ble.connection.g6;
import app.ble.connection.j8_2;
import app.ble.connection.o0_2;
import app.ble.connection.o1_2;
import app.ble.connection.vb;

public final class ContentLambda implements a7.e_2 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int switchId;
    /**
     * Meaning depends on switchId. In case 0 it is the coroutine scope, in case 1 the account
     * points (an Integer that may be null), and in case 2 the app context.
     */
    public final Object scope;
    public final Object param1;
    public final Object param2;
    public final String label;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    public final Object param6;
    public final Object param7;
    /**
     * In case 0 this gates the action button. In case 1 it picks which message shows when there
     * are no points. In case 2 it is passed straight through to the setup screen.
     */
    public final boolean enabled;
    public final Object param8;

    /**
     * Builds the case 0 body, the action row under the activation screen. The fields are filled
     * out of parameter order, so codeState lands in param3, phaseState in param4 and the last j1_2
     * in param5.
     */
    public ContentLambda(CoroutineScope appContext, j1_2 recordState, j1_2 pointsState, j1_2 codeState, a7.c_2 mutableState, String provisionController, boolean param1, j1_2 phaseState, a7.c_2 param2, a7.c_2 param3, j1_2 param4) {
        this.switchId = 0;
        this.scope = appContext;
        this.param1 = recordState;
        this.param2 = pointsState;
        this.param3 = codeState;
        this.param8 = mutableState;
        this.label = provisionController;
        this.enabled = param1;
        this.param4 = phaseState;
        this.param6 = param2;
        this.param7 = param3;
        this.param5 = param4;
    }

    /**
     * Builds the case 1 body, the activation form. The parameter names do not match the fields
     * they fill: scope goes to param1 and is the load state read in invoke, while the Integer goes
     * to scope.
     */
    public ContentLambda(j1_2 scope, Integer provisionController, boolean phaseState, j1_2 param1, ProvOption param2, j1_2 param3, j1_2 param4, j1_2 param5, j1_2 param6, j1_2 param7, String param8) {
        this.switchId = 1;
        this.param1 = scope;
        this.scope = provisionController;
        this.enabled = phaseState;
        this.param2 = param1;
        this.param8 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.param7 = param7;
        this.label = param8;
    }

    /**
     * Builds the body used by the default branch. param9 is accepted but never stored.
     */
    public ContentLambda(AppContext mutableState, ProvisionController provisionController, BaseOtaSetupState phaseState, String param1, a7.a_2 param2, a7.a_2 param3, a7.g_2 param4, String param5, String param6, boolean param7, a7.c_2 param8, int param9) {
        this.switchId = 2;
        this.scope = mutableState;
        this.param1 = provisionController;
        this.param2 = phaseState;
        this.label = param1;
        this.param3 = param2;
        this.param4 = param3;
        this.param5 = param4;
        this.param6 = param5;
        this.param7 = param6;
        this.enabled = param7;
        this.param8 = param8;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.switchId) {
            case 0: {
                n0_2 composer2 = (n0_2) composer;
                int changed = (Integer) i;
                // When R returns false, nothing is emitted and U is called instead.
                if (composer2.R(changed & 1, (changed & 3) != 2)) {
                    LoadState loadState = (LoadState) ((j1_2) this.param4).getValue();
                    if (loadState instanceof Ready) {
                        composer2.a0(-963179549);
                        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                        j1_2 mutableState = (j1_2) this.param1;
                        j1_2 mutableState2 = (j1_2) this.param2;
                        j1_2 mutableState3 = (j1_2) this.param3;
                        a7.c_2 function1 = (a7.c_2) this.param8;
                        j1_2 mutableState4 = (j1_2) this.param4;
                        String str = this.label;
                        // Every input the action captures is listed here except mutableState4. A
                        // change to any listed input rebuilds the remembered ActivateAction.
                        boolean inputsChanged = composer2.i(coroutineScope) | composer2.g(mutableState) | composer2.g(mutableState2) | composer2.g(mutableState3) | composer2.g(function1) | composer2.g(str);
                        Object remembered = composer2.O();
                        // e1.n_2.a marks an empty slot, so the action is also built on first
                        // composition.
                        if (inputsChanged || remembered == e1.n_2.a) {
                            remembered = new ActivateAction(coroutineScope, function1, str, mutableState4, mutableState, mutableState2, mutableState3);
                            composer2.k0(remembered);
                        }
                        // The button is enabled only when enabled is true, the first two text
                        // states are non-empty, and x0 returns false for the third. With an empty
                        // first field it stays disabled whatever the flag says.
                        o1_2.b((a7.a_2) remembered, null, this.enabled && ((String) mutableState.getValue()).length() > 0 && ((String) mutableState2.getValue()).length() > 0 && !i7.i_2.x0((String) mutableState3.getValue()), null, null, null, null, null, ActivationScreen.titleContent, composer2, 805306368, 506);
                        composer2.q(false);
                        return a0_2.a;
                    }
                    if (loadState instanceof ActivationResult) {
                        composer2.a0(-961039092);
                        ActivationResult activationResult = (ActivationResult) loadState;
                        // Row with 8 spacing holding the two result buttons.
                        u1_2 rowPolicy = t1_2.a(w.i_2.g(8), u1.b_2.k, composer2, 54);
                        int hash = Long.hashCode(composer2.T);
                        y1_2 localMap = composer2.m();
                        u1.q_2 modifier = u1.a_2.c(composer2, u1.n_2.a);
                        v2.f_2 nodeFactory = v2.g_2.b;
                        composer2.d0();
                        // When S is set, a new node is created from the factory; otherwise n0 is
                        // called. The setters below run in both cases.
                        if (composer2.S) {
                            composer2.l(nodeFactory);
                        } else {
                            composer2.n0();
                        }
                        v2.e_2 setMeasure = v2.g_2.f;
                        e1.t_2.v(setMeasure, composer2, rowPolicy);
                        v2.e_2 setLocals = v2.g_2.e;
                        e1.t_2.v(setLocals, composer2, localMap);
                        v2.e_2 setHashCode = v2.g_2.g;
                        e1.t_2.v(setHashCode, composer2, Integer.valueOf(hash));
                        v2.d_2 setApplier = v2.g_2.h;
                        e1.t_2.r(setApplier, composer2);
                        v2.e_2 setModifierChain = v2.g_2.d;
                        e1.t_2.v(setModifierChain, composer2, modifier);
                        a7.c_2 function14 = (a7.c_2) this.param6;
                        // Keyed on the state object too, so a new ActivationResult rebuilds the
                        // action. The final argument, 0 here and 1 below, distinguishes the two
                        // buttons that share ActivateAction2.
                        boolean firstChanged = composer2.g(function14) | composer2.g(loadState);
                        Object remembered2 = composer2.O();
                        if (firstChanged || remembered2 == e1.n_2.a) {
                            remembered2 = new ActivateAction2(function14, activationResult, 0);
                            composer2.k0(remembered2);
                        }
                        o1_2.q((a7.a_2) remembered2, null, false, null, null, null, null, ActivationScreen.subtitleContent, composer2, 805306368, 510);
                        a7.c_2 function15 = (a7.c_2) this.param7;
                        boolean secondChanged = composer2.g(function15) | composer2.g(loadState);
                        Object remembered3 = composer2.O();
                        if (secondChanged || remembered3 == e1.n_2.a) {
                            remembered3 = new ActivateAction2(function15, activationResult, 1);
                            composer2.k0(remembered3);
                        }
                        p1_2 defaultPadding = o0_2.a;
                        b3_2 themeLocal = g6.a;
                        o1_2.b((a7.a_2) remembered3, null, false, null, o0_2.a(((e6_2) composer2.k(themeLocal)).a.l, ((e6_2) composer2.k(themeLocal)).a.m, 0L, 0L, composer2, 12), null, null, null, ActivationScreen.buttonContent, composer2, 805306368, 494);
                        // The first call closes the row node and the second closes the branch
                        // group.
                        composer2.q(true);
                        composer2.q(false);
                        return a0_2.a;
                    }
                    if (loadState instanceof LoadError) {
                        composer2.a0(-959858984);
                        Object remembered4 = composer2.O();
                        // Built only once, with no input keys, so the reset action keeps the
                        // param5 state seen at first composition.
                        if (remembered4 == e1.n_2.a) {
                            remembered4 = new StateResetAction2((j1_2) this.param5, 11);
                            composer2.k0(remembered4);
                        }
                        o1_2.b((a7.a_2) remembered4, null, false, null, null, null, null, null, ActivationScreen.iconContent, composer2, 805306374, 510);
                        composer2.q(false);
                        return a0_2.a;
                    }
                    if (loadState instanceof ActivateError) {
                        composer2.a0(-959670070);
                        Object remembered5 = composer2.O();
                        if (remembered5 == e1.n_2.a) {
                            // Resets param4, the same state the branch was read from, whereas
                            // LoadError above resets param5.
                            remembered5 = new StateResetAction2((j1_2) this.param4, 12);
                            composer2.k0(remembered5);
                        }
                        o1_2.b((a7.a_2) remembered5, null, false, null, null, null, null, null, ActivationScreen.dividerContent, composer2, 805306374, 510);
                        composer2.q(false);
                        return a0_2.a;
                    }
                    // Any other state, such as LayoutRun or FetchingCode, opens and closes an
                    // empty group and shows no button.
                    composer2.a0(-959497214);
                    composer2.q(false);
                    return a0_2.a;
                }
                composer2.U();
                return a0_2.a;
            }
            case 1: {
                n0_2 composer3 = (n0_2) composer;
                int changed = (Integer) i;
                d2_2 composerNode = composer3.a_3;
                if (composer3.R(changed & 1, (changed & 3) != 2)) {
                    a3_2 phaseState = (j1_2) this.param1;
                    LoadState loadState2 = (LoadState) phaseState.getValue();
                    // The load states are checked in a fixed order. A state type with no branch
                    // below reaches the throw at the end.
                    if (loadState2 instanceof LayoutRun) {
                        composer3.a0(-8826097);
                        // Full width with vertical padding 16. The same layout is repeated for
                        // FetchingCode.
                        u1.q_2 paddedModifier = w.c_2.B(w.y1_2.c(u1.n_2.a, 1.0f), 0.0f, 16, 1);
                        w.u_2 columnPolicy = w.t_2.a(w.i_2.g(12), u1.b_2.n, composer3, 54);
                        int hash2 = Long.hashCode(composer3.T);
                        y1_2 localMap2 = composer3.m();
                        u1.q_2 modifier2 = u1.a_2.c(composer3, paddedModifier);
                        v2.f_2 nodeFactory2 = v2.g_2.b;
                        composer3.d0();
                        if (composer3.S) {
                            composer3.l(nodeFactory2);
                        } else {
                            composer3.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer3, columnPolicy);
                        e1.t_2.v(v2.g_2.e, composer3, localMap2);
                        e1.t_2.v(v2.g_2.g, composer3, Integer.valueOf(hash2));
                        e1.t_2.r(v2.g_2.h, composer3);
                        e1.t_2.v(v2.g_2.d, composer3, modifier2);
                        a9_2.a(w.y1_2.m(u1.n_2.a, 36), 0L, 0.0f, 0L, 0, 0.0f, composer3, 6, 62);
                        bd.b(StringResources.localized("正在加载固件列表...", new Object[0], composer3), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((e6_2) composer3.k(g6.a)).b.k, composer3, 0, 0, 131070);
                        composer3.q(true);
                        composer3.q(false);
                        return a0_2.a;
                    }
                    if (loadState2 instanceof LoadError) {
                        composer3.a0(-8227208);
                        String str2 = ((LoadError) loadState2).msg;
                        b3_2 themeLocal = g6.a;
                        p0_2 textStyle = ((e6_2) composer3.k(themeLocal)).b.k;
                        // Error text uses the theme's w color, as in the ActivateError branch.
                        bd.b(str2, null, ((e6_2) composer3.k(themeLocal)).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 131066);
                        composer3.q(false);
                        return a0_2.a;
                    }
                    if (loadState2 instanceof FetchingCode) {
                        composer3.a0(-7933328);
                        u1.q_2 paddedModifier2 = w.c_2.B(w.y1_2.c(u1.n_2.a, 1.0f), 0.0f, 16, 1);
                        w.u_2 columnPolicy2 = w.t_2.a(w.i_2.g(12), u1.b_2.n, composer3, 54);
                        int hash3 = Long.hashCode(composer3.T);
                        y1_2 localMap3 = composer3.m();
                        u1.q_2 modifier3 = u1.a_2.c(composer3, paddedModifier2);
                        v2.f_2 nodeFactory3 = v2.g_2.b;
                        composer3.d0();
                        if (composer3.S) {
                            composer3.l(nodeFactory3);
                        } else {
                            composer3.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer3, columnPolicy2);
                        e1.t_2.v(v2.g_2.e, composer3, localMap3);
                        e1.t_2.v(v2.g_2.g, composer3, Integer.valueOf(hash3));
                        e1.t_2.r(v2.g_2.h, composer3);
                        e1.t_2.v(v2.g_2.d, composer3, modifier3);
                        a9_2.a(w.y1_2.m(u1.n_2.a, 36), 0L, 0.0f, 0L, 0, 0.0f, composer3, 6, 62);
                        bd.b(StringResources.localized("正在获取激活码...", new Object[0], composer3), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((e6_2) composer3.k(g6.a)).b.k, composer3, 0, 0, 131070);
                        composer3.q(true);
                        composer3.q(false);
                        return a0_2.a;
                    }
                    if (loadState2 instanceof ActivateError) {
                        composer3.a0(-7331432);
                        String str3 = ((ActivateError) loadState2).msg;
                        b3_2 themeLocal2 = g6.a;
                        p0_2 textStyle2 = ((e6_2) composer3.k(themeLocal2)).b.k;
                        bd.b(str3, null, ((e6_2) composer3.k(themeLocal2)).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer3, 0, 0, 131066);
                        composer3.q(false);
                        return a0_2.a;
                    }
                    if (loadState2 instanceof ActivationResult) {
                        composer3.a0(-7042698);
                        u1.q_2 fillModifier = w.y1_2.c(u1.n_2.a, 1.0f);
                        // The same value sets both the column spacing and the card corner radius,
                        // so changing it changes both.
                        float spacing = 10;
                        w.u_2 columnPolicy3 = w.t_2.a(w.i_2.g(spacing), u1.b_2.m, composer3, 6);
                        int hash4 = Long.hashCode(composer3.T);
                        y1_2 localMap4 = composer3.m();
                        u1.q_2 modifier4 = u1.a_2.c(composer3, fillModifier);
                        v2.f_2 nodeFactory4 = v2.g_2.b;
                        composer3.d0();
                        if (composer3.S) {
                            composer3.l(nodeFactory4);
                        } else {
                            composer3.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer3, columnPolicy3);
                        e1.t_2.v(v2.g_2.e, composer3, localMap4);
                        e1.t_2.v(v2.g_2.g, composer3, Integer.valueOf(hash4));
                        e1.t_2.r(v2.g_2.h, composer3);
                        e1.t_2.v(v2.g_2.d, composer3, modifier4);
                        String codeTitle = StringResources.localized("激活码已获取", new Object[0], composer3);
                        b3_2 themeLocal3 = g6.a;
                        p0_2 textStyle3 = ((e6_2) composer3.k(themeLocal3)).b.n;
                        bd.b(codeTitle, null, ((e6_2) composer3.k(themeLocal3)).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer3, 0, 0, 131066);
                        f0.f_2 cardShape = f0.h_2.b(spacing);
                        long cardColor = ((e6_2) composer3.k(themeLocal3)).a.c;
                        vb.a(w.y1_2.c(u1.n_2.a, 1.0f), cardShape, cardColor, 0L, 0.0f, 0.0f, null, o1.l_2.d(257681298, new ContentLambda2(10, (ActivationResult) loadState2), composer3), composer3, 12582918, 120);
                        composer3.q(true);
                        composer3.q(false);
                        return a0_2.a;
                    }
                    // Ready is the last accepted state. Anything else fails composition here
                    // instead of rendering nothing, so a new LoadState subtype needs its own
                    // branch.
                    if (!(loadState2 instanceof Ready)) {
                        throw p.p1_2.e(-138825985, composer3, false);
                    }
                    composer3.a0(-5660532);
                    u1.q_2 scrollModifier = p.n_2.w(w.y1_2.c(u1.n_2.a, 1.0f), p.n_2.s(composer3), false, 14);
                    w.u_2 columnPolicy5 = w.t_2.a(w.i_2.g(10), u1.b_2.m, composer3, 6);
                    int hash5 = Long.hashCode(composer3.T);
                    y1_2 localMap5 = composer3.m();
                    u1.q_2 modifier5 = u1.a_2.c(composer3, scrollModifier);
                    v2.f_2 nodeFactory5 = v2.g_2.b;
                    composer3.d0();
                    if (composer3.S) {
                        composer3.l(nodeFactory5);
                    } else {
                        composer3.n0();
                    }
                    v2.e_2 setMeasure5 = v2.g_2.f;
                    e1.t_2.v(setMeasure5, composer3, columnPolicy5);
                    v2.e_2 setLocals5 = v2.g_2.e;
                    e1.t_2.v(setLocals5, composer3, localMap5);
                    v2.e_2 setHashCode5 = v2.g_2.g;
                    e1.t_2.v(setHashCode5, composer3, Integer.valueOf(hash5));
                    v2.d_2 setApplier5 = v2.g_2.h;
                    e1.t_2.r(setApplier5, composer3);
                    v2.e_2 setModifierChain5 = v2.g_2.d;
                    e1.t_2.v(setModifierChain5, composer3, modifier5);
                    Integer num = (Integer) this.scope;
                    // Points are shown when known. When they are null, enabled picks between the
                    // login prompt (false) and the not-yet-synced note (true).
                    if (num != null) {
                        composer3.a0(262094499);
                        String pointsText = StringResources.localized("当前账户积分：%s", new Object[]{num}, composer3);
                        b3_2 pointsTheme = g6.a;
                        p0_2 pointsStyle = ((e6_2) composer3.k(pointsTheme)).b.n;
                        bd.b(pointsText, null, ((e6_2) composer3.k(pointsTheme)).a.a, 0L, null, y_2.i, null, 0L, null, 0L, 0, false, 0, 0, pointsStyle, composer3, 1572864, 0, 131002);
                        composer3.q(false);
                    } else if (!this.enabled) {
                        composer3.a0(262496817);
                        String loginText = StringResources.localized("未登录，请先在设置中登录账号", new Object[0], composer3);
                        b3_2 loginTheme = g6.a;
                        p0_2 loginStyle = ((e6_2) composer3.k(loginTheme)).b.n;
                        bd.b(loginText, null, ((e6_2) composer3.k(loginTheme)).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, loginStyle, composer3, 0, 0, 131066);
                        composer3.q(false);
                    } else {
                        composer3.a0(262809297);
                        String syncText = StringResources.localized("当前账户积分暂未同步", new Object[0], composer3);
                        b3_2 syncTheme = g6.a;
                        p0_2 syncStyle = ((e6_2) composer3.k(syncTheme)).b.n;
                        bd.b(syncText, null, ((e6_2) composer3.k(syncTheme)).a.a, 0L, null, y_2.i, null, 0L, null, 0L, 0, false, 0, 0, syncStyle, composer3, 1572864, 0, 131002);
                        composer3.q(false);
                    }
                    j1_2 codeState = (j1_2) this.param2;
                    String str4 = (String) codeState.getValue();
                    u1.q_2 fieldModifier = w.y1_2.c(u1.n_2.a, 1.0f);
                    b3_2 theme = g6.a;
                    p0_2 monoStyle = p0_2.a(((e6_2) composer3.k(theme)).b.k, 0L, 0L, null, k3.k_2.e, 0L, 0L, null, 16777183);
                    // Only codeState is a key, so the updater is rebuilt when a different state
                    // object is passed in.
                    boolean codeChanged = composer3.g(codeState);
                    Object remembered6 = composer3.O();
                    if (codeChanged || remembered6 == e1.n_2.a) {
                        remembered6 = new StateUpdater(codeState, 9);
                        composer3.k0(remembered6);
                    }
                    j8_2.a(str4, (a7.c_2) remembered6, fieldModifier, false, false, monoStyle, ActivationScreen.listContent, null, null, null, false, null, null, null, true, 0, 0, null, null, composer3, 1573248, 12582912, 8257432);
                    u1.i_2 topStart = u1.b_2.a;
                    // Box holding the first dropdown field and its menu. It reuses the column's
                    // node factory and setters.
                    t2.p0_2 boxPolicy = w.o_2.d(topStart, false);
                    int hash6 = Long.hashCode(composer3.T);
                    y1_2 localMap6 = composer3.m();
                    u1.q_2 modifier6 = u1.a_2.c(composer3, u1.n_2.a);
                    composer3.d0();
                    if (composer3.S) {
                        composer3.l(nodeFactory5);
                    } else {
                        composer3.n0();
                    }
                    e1.t_2.v(setMeasure5, composer3, boxPolicy);
                    e1.t_2.v(setLocals5, composer3, localMap6);
                    p.p1_2.v(hash6, composer3, setHashCode5, composer3, setApplier5);
                    e1.t_2.v(setModifierChain5, composer3, modifier6);
                    ProvOption provOption = (ProvOption) this.param8;
                    // A null option, or an option with a null name, falls back to the placeholder
                    // text.
                    String str5 = provOption != null ? provOption.name : null;
                    // Each branch opens a different group key, but both are closed by the single
                    // q(false) after the if.
                    if (str5 == null) {
                        composer3.a0(998273263);
                        str5 = StringResources.localized("-- 请选择 --", new Object[0], composer3);
                    } else {
                        composer3.a0(998272488);
                    }
                    composer3.q(false);
                    u1.q_2 dropdownModifier = w.y1_2.c(u1.n_2.a, 1.0f);
                    Object remembered7 = composer3.O();
                    // The mapper is created once and never rebuilt, since it has no inputs.
                    if (remembered7 == e1.n_2.a) {
                        remembered7 = new StateMapper(10);
                        composer3.k0(remembered7);
                    }
                    a7.c_2 function16 = (a7.c_2) remembered7;
                    j1_2 expandedState = (j1_2) this.param3;
                    // The leading icon gets expandedState, and the reset action below also targets
                    // it.
                    o1.f_2 leadingIcon = o1.l_2.d(-734495853, new ChangelogEntry(expandedState, 6), composer3);
                    j8_2.a(str5, function16, dropdownModifier, false, true, null, ActivationScreen.selectLabelContent, null, leadingIcon, null, false, null, null, null, false, 0, 0, null, null, composer3, 806904240, 0, 8388008);
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object remembered8 = composer3.O();
                    if (remembered8 == e1.n_2.a) {
                        remembered8 = new StateResetAction2(expandedState, 9);
                        composer3.k0(remembered8);
                    }
                    y0.l_2.a(expanded, (a7.a_2) remembered8, null, 0L, null, null, null, 0L, 0.0f, 0.0f, o1.l_2.d(1484169537, new ItemsMenuContent((j1_2) this.param4, (j1_2) this.param5, (j1_2) this.param6, expandedState, 1), composer3), composer3, 48, 2044);
                    // Closes the first dropdown box before the second one starts.
                    composer3.q(true);
                    t2.p0_2 boxPolicy2 = w.o_2.d(topStart, false);
                    int hash7 = Long.hashCode(composer3.T);
                    y1_2 localMap7 = composer3.m();
                    u1.q_2 modifier7 = u1.a_2.c(composer3, u1.n_2.a);
                    composer3.d0();
                    if (composer3.S) {
                        composer3.l(nodeFactory5);
                    } else {
                        composer3.n0();
                    }
                    e1.t_2.v(setMeasure5, composer3, boxPolicy2);
                    e1.t_2.v(setLocals5, composer3, localMap7);
                    p.p1_2.v(hash7, composer3, setHashCode5, composer3, setApplier5);
                    e1.t_2.v(setModifierChain5, composer3, modifier7);
                    composer3.a0(1881983858);
                    String str6 = (String) ((j1_2) this.param6).getValue();
                    // An empty selection shows the same placeholder as the first dropdown.
                    if (str6.length() == 0) {
                        str6 = StringResources.localized("-- 请选择 --", new Object[0], composer3);
                    }
                    composer3.q(false);
                    u1.q_2 dropdownModifier2 = w.y1_2.c(u1.n_2.a, 1.0f);
                    // The second dropdown is enabled only after an option is chosen in the first.
                    boolean z = provOption != null;
                    Object remembered9 = composer3.O();
                    if (remembered9 == e1.n_2.a) {
                        remembered9 = new StateMapper(11);
                        composer3.k0(remembered9);
                    }
                    a7.c_2 function17 = (a7.c_2) remembered9;
                    j1_2 expandedState2 = (j1_2) this.param7;
                    o1.f_2 leadingIcon2 = o1.l_2.d(-228616502, new ComposeLambdaSlot(13, provOption, expandedState2), composer3);
                    j8_2.a(str6, function17, dropdownModifier2, z, true, null, ActivationScreen.secondSelectLabelContent, null, leadingIcon2, null, false, null, null, null, false, 0, 0, null, null, composer3, 806904240, 0, 8388000);
                    boolean expanded2 = (Boolean) expandedState2.getValue();
                    Object remembered10 = composer3.O();
                    if (remembered10 == e1.n_2.a) {
                        remembered10 = new StateResetAction2(expandedState2, 10);
                        composer3.k0(remembered10);
                    }
                    // The menu items get the chosen option and the param6 state, so selecting an
                    // item updates the field text above.
                    y0.l_2.a(expanded2, (a7.a_2) remembered10, null, 0L, null, null, null, 0L, 0.0f, 0.0f, o1.l_2.d(1605044472, new ComposeLambda(provOption, (j1_2) this.param6, expandedState2, 2), composer3), composer3, 48, 2044);
                    // Closes the second dropdown box.
                    composer3.q(true);
                    f0.f_2 cardShape2 = f0.h_2.b(8);
                    long cardColor2 = ((e6_2) composer3.k(theme)).a.r;
                    vb.a(w.y1_2.c(u1.n_2.a, 1.0f), cardShape2, cardColor2, 0L, 0.0f, 0.0f, null, o1.l_2.d(-779435279, new DialogContentLambda(this.label, 8), composer3), composer3, 12582918, 120);
                    // Closes the scrolling column opened for Ready, then the branch group.
                    composer3.q(true);
                    composer3.q(false);
                    return a0_2.a;
                }
                composer3.U();
                return a0_2.a;
            }
            default:
                // Used for switchId 2 and any other value. All fields are cast back to the types
                // the case 2 constructor took, so building this body through another constructor
                // fails at these casts.
                SettingsScreens.setupScreen((AppContext) this.scope, (ProvisionController) this.param1, (BaseOtaSetupState) this.param2, this.label, (a7.a_2) this.param3, (a7.a_2) this.param4, (a7.g_2) this.param5, (String) this.param6, (String) this.param7, this.enabled, (a7.c_2) this.param8, (n0_2) composer, e1.t_2.x(1));
                return a0_2.a;
        }
    }
}

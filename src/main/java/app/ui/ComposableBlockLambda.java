package app.ui;

import java.util.ArrayList;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.ble.coroutine.AdvancedSetupState;
import app.core.AppUtils;
import app.editor.EditorComponents;
import app.editor.TemplateEditorRectangleColorOption;
import app.feed.TemplateCommunityMyItem;
import app.i18n.StringResources;
import app.monet.MonetScheme;
import settings.AppSettings;
import app.ui7.ComposeComponentsKt;
import app.ui9.ScreenComposablesKt;
import e1.MutableState;
import e1.State;
import lazy.Unit;
import app.ble.connection.bd;
import app.ble.connection.e5_2;
import app.ble.connection.e6_2;
import app.ble.connection.g6;
import app.ble.connection.q4_2;
import app.ble.connection.vb;

/**
 * One class serves seven composable bodies, chosen by mode. action and content hold different
 * types in each mode and are cast per branch, so pairing a mode with the wrong objects throws
 * ClassCastException.
 */
public final class ComposableBlockLambda implements Function2 {
    public final int mode;
    public final Object action;
    public final boolean enabled;
    public final Object content;

    /**
     * This constructor fixes mode 0, the firmware file row. content must be the AdvancedSetupState
     * it reads.
     */
    public ComposableBlockLambda(Function0 action, boolean enabled, AdvancedSetupState advancedSetupState) {
        this.mode = 0;
        this.action = action;
        this.enabled = enabled;
        this.content = advancedSetupState;
    }

    /**
     * item is stored as content and action as action, which matches the casts in mode 1 and the
     * default branch.
     */
    public ComposableBlockLambda(Object item, boolean enabled, Function0 action, int changed, int mode) {
        this.mode = mode;
        this.content = item;
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * Fixes mode 3. Here action holds the label String and content the Function1.
     */
    public ComposableBlockLambda(String text, boolean enabled, Function1 function1, int changed) {
        this.mode = 3;
        this.action = text;
        this.enabled = enabled;
        this.content = function1;
    }

    /**
     * first becomes action and second becomes content. Modes 2, 4 and 5 cast them in that order.
     */
    public ComposableBlockLambda(boolean enabled, Object first, Object second, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = first;
        this.content = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iHashCode;
        u1.g_2 horizontal = u1.b_2.m;
        u1.h_2 vertical = u1.b_2.k;
        u1.n_2 companion = u1.n_2.a;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object action = this.action;
        Object content = this.content;
        switch (this.mode) {
            case 0:
                Function0 onClick = (Function0) action;
                AdvancedSetupState advancedSetupState = (AdvancedSetupState) content;
                e1.n0_2 composer = (e1.n0_2) obj;
                int changed = ((Integer) obj2).intValue();
                // This is false only when the two low bits equal exactly 2. For example, changed =
                // 6 gives 6 & 3 = 2.
                boolean shouldCompose = (changed & 3) != 2;
                int forceBit = changed & 1;
                v2.d2_2 applier = composer.a_3;
                if (composer.R(forceBit, shouldCompose)) {
                    u1.q_2 modifierL = p.n_2.l(w.y1_2.c(companion, 1.0f), false, null, onClick, 15);
                    float f = 14;
                    u1.q_2 modifierA = w.c_2.A(modifierL, 16, f);
                    w.u1_2 rowPolicy = w.t1_2.a(w.i_2.g(f), vertical, composer, 54);
                    // The sequence from d0 through the last setter is repeated for the inner
                    // column below with the same setters. Keep both copies in the same order.
                    iHashCode = Long.hashCode(composer.T);
                    e1.y1_2 compositionLocalMapM = composer.m();
                    u1.q_2 modifierC = u1.a_2.c(composer, modifierA);
                    v2.h_2.b.getClass();
                    v2.f_2 nodeConstructor = v2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    v2.e_2 measurePolicySetter = v2.g_2.f;
                    e1.t_2.v(measurePolicySetter, composer, rowPolicy);
                    v2.e_2 localMapSetter = v2.g_2.e;
                    e1.t_2.v(localMapSetter, composer, compositionLocalMapM);
                    Integer numValueOf = Integer.valueOf(iHashCode);
                    v2.e_2 composeNodeSetter = v2.g_2.g;
                    e1.t_2.v(composeNodeSetter, composer, numValueOf);
                    v2.d_2 composeNodeUpdater = v2.g_2.h;
                    e1.t_2.r(composeNodeUpdater, composer);
                    v2.e_2 composeNodeSetter2 = v2.g_2.d;
                    e1.t_2.v(composeNodeSetter2, composer, modifierC);
                    f0.f_2 surfaceShape = f0.h_2.a;
                    long surfaceColor;
                    // Every enabled or disabled branch opens with a0 and its own constant and
                    // closes with q(false). Any new branch should keep that pairing.
                    if (enabled) {
                        composer.a0(734533151);
                        surfaceColor = ((e6_2) composer.k(g6.a)).a.a;
                        composer.q(false);
                    } else {
                        composer.a0(734535467);
                        surfaceColor = b2.x_2.c(0.12f, ((e6_2) composer.k(g6.a)).a.s);
                        composer.q(false);
                    }
                    vb.a(w.y1_2.m(companion, 46), surfaceShape, surfaceColor, 0L, 0.0f, 0.0f, null,
                            o1.l_2.d(370780435, new FolderIconComposable(enabled, 0, (byte) 0), composer), composer, 12582918, 120);
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    w.e1_2 weight = new w.e1_2(1.0f, true);
                    w.u_2 columnPolicy = w.t_2.a(w.i_2.c, horizontal, composer, 0);
                    int iHashCode2 = Long.hashCode(composer.T);
                    e1.y1_2 compositionLocalMapM2 = composer.m();
                    u1.q_2 modifierC2 = u1.a_2.c(composer, weight);
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e1.t_2.v(measurePolicySetter, composer, columnPolicy);
                    e1.t_2.v(localMapSetter, composer, compositionLocalMapM2);
                    p.p1_2.v(iHashCode2, composer, composeNodeSetter, composer, composeNodeUpdater);
                    e1.t_2.v(composeNodeSetter2, composer, modifierC2);
                    String str;
                    if (enabled) {
                        composer.a0(1790065150);
                        composer.q(false);
                        // Only the enabled path reads firmwareFileName, firmwareTotalBytes and
                        // firmwareCrc. The disabled path shows fixed text and does not touch the
                        // state.
                        str = advancedSetupState.firmwareFileName;
                    } else {
                        composer.a0(1790065853);
                        str = StringResources.localize("未选择固件", new Object[0], composer);
                        composer.q(false);
                    }
                    g3.p0_2 titleStyle = y0.o1_2.J(composer).k;
                    k3.y_2 fontWeight = k3.y_2.i;
                    long titleColor;
                    if (enabled) {
                        composer.a0(1790075168);
                        titleColor = y0.o1_2.H(composer).d;
                        composer.q(false);
                    } else {
                        composer.a0(1790077406);
                        titleColor = y0.o1_2.H(composer).s;
                        composer.q(false);
                    }
                    bd.b(str, null, titleColor, 0L, null, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer,
                            1572864, 24960, 110522);
                    w.c_2.h(composer, w.y1_2.d(companion, 2));
                    String strA;
                    if (enabled) {
                        composer.a0(1790082037);
                        // The pattern has two %s slots, filled in order by total bytes and then
                        // CRC. Changing the placeholders means changing the array to match.
                        strA = StringResources.localize("%s 字节  ·  CRC %s", new Object[]{advancedSetupState.firmwareTotalBytes, advancedSetupState.firmwareCrc}, composer);
                        composer.q(false);
                    } else {
                        composer.a0(1790085088);
                        strA = StringResources.localize("点击选择固件文件", new Object[0], composer);
                        composer.q(false);
                    }
                    g3.p0_2 subtitleStyle = y0.o1_2.J(composer).o;
                    long subtitleColor;
                    if (enabled) {
                        composer.a0(1790090560);
                        subtitleColor = b2.x_2.c(0.6f, y0.o1_2.H(composer).d);
                        composer.q(false);
                    } else {
                        composer.a0(1790093344);
                        subtitleColor = b2.x_2.c(0.6f, y0.o1_2.H(composer).s);
                        composer.q(false);
                    }
                    bd.b(strA, null, subtitleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    // This closes the column's children. The final q(true) below closes the row,
                    // matching the two d0 calls.
                    composer.q(true);
                    // Build the chevron icon once and cache it
                    i2.f_2 chevronIcon = u0.a_2.e;
                    if (chevronIcon == null) {
                        i2.e_2 builder = new i2.e_2("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = i2.j0_2.a;
                        b2.d1_2 fillBrush = new b2.d1_2(b2.x_2.b);
                        // 32 only presizes the list. The path uses seven nodes.
                        ArrayList pathNodes = new ArrayList<>(32);
                        // Points are in the 24 by 24 units given to the builder, so y = 12 lies on
                        // the vertical centre line.
                        pathNodes.add(new i2.o_2(10.0f, 6.0f));
                        pathNodes.add(new i2.n_2(8.59f, 7.41f));
                        pathNodes.add(new i2.n_2(13.17f, 12.0f));
                        pathNodes.add(new i2.v_2(-4.58f, 4.59f));
                        pathNodes.add(new i2.n_2(10.0f, 18.0f));
                        pathNodes.add(new i2.v_2(6.0f, -6.0f));
                        pathNodes.add(i2.k_2.c);
                        i2.e_2.d(builder, pathNodes, fillBrush, 14336);
                        chevronIcon = builder.e();
                        u0.a_2.e = chevronIcon;
                    }
                    long iconTint;
                    if (enabled) {
                        composer.a0(734592875);
                        // The tint is 0.45f when enabled and 0.35f when disabled, while the
                        // subtitle uses 0.6f in both states.
                        iconTint = b2.x_2.c(0.45f, y0.o1_2.H(composer).d);
                        composer.q(false);
                    } else {
                        composer.a0(734595563);
                        iconTint = b2.x_2.c(0.35f, y0.o1_2.H(composer).s);
                        composer.q(false);
                    }
                    e5_2.b(chevronIcon, null, null, iconTint, composer, 48, 4);
                    composer.q(true);
                } else {
                    composer.U();
                }
                return unit;
            // For modes 1 and 3 and the default branch, the incoming mask is unboxed only as a
            // type check. The callee always gets the mask built from 1.
            case 1:
                ((Integer) obj2).intValue();
                EditorComponents.RectangleColorOptionItem((TemplateEditorRectangleColorOption) content, enabled, (Function0) action, (e1.n0_2) obj, e1.t_2.x(1));
                return unit;
            case 2:
                MonetScheme monetScheme = (MonetScheme) action;
                o1.f_2 actionFunction = (o1.f_2) content;
                e1.n0_2 composer2 = (e1.n0_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    // When enabled, the content is wrapped by ApplyMonetScheme with the given
                    // scheme. Otherwise it is invoked directly and monetScheme is not used.
                    if (enabled) {
                        composer2.a0(804004366);
                        AppUtils.ApplyMonetScheme(monetScheme, null, actionFunction, composer2, 0);
                        composer2.q(false);
                    } else {
                        composer2.a0(804180012);
                        actionFunction.invoke(composer2, 0);
                        composer2.q(false);
                    }
                } else {
                    composer2.U();
                }
                return unit;
            case 3:
                ((Integer) obj2).intValue();
                ComposeComponentsKt.LabeledSwitch((String) action, enabled, (Function1) content, (e1.n0_2) obj, e1.t_2.x(1));
                return unit;
            case 4:
                o1.f_2 actionFunction2 = (o1.f_2) action;
                o1.f_2 actionFunction3 = (o1.f_2) content;
                e1.n0_2 composer3 = (e1.n0_2) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.R(changed3 & 1, (changed3 & 3) != 2)) {
                    // enabled drives the padding, the size, the arrangement and the flag passed
                    // with the second slot, so all of these change together.
                    float f3 = enabled ? q4_2.a : 0;
                    float f4 = enabled ? q4_2.c : 0;
                    u1.q_2 modifierD = w.c_2.D(w.y1_2.p(companion, enabled ? q4_2.d : d1.b0_2.c, 0.0f, 0.0f, 14), f3, 0.0f, f4, 0.0f,
                            10);
                    w.u1_2 rowPolicy2 = w.t1_2.a(enabled ? w.i_2.a : w.i_2.e, vertical, composer3, 48);
                    iHashCode = Long.hashCode(composer3.T);
                    e1.y1_2 compositionLocalMapM3 = composer3.m();
                    u1.q_2 modifierC3 = u1.a_2.c(composer3, modifierD);
                    v2.h_2.b.getClass();
                    v2.f_2 nodeConstructor2 = v2.g_2.b;
                    composer3.d0();
                    if (composer3.S) {
                        composer3.l(nodeConstructor2);
                    } else {
                        composer3.n0();
                    }
                    e1.t_2.v(v2.g_2.f, composer3, rowPolicy2);
                    e1.t_2.v(v2.g_2.e, composer3, compositionLocalMapM3);
                    e1.t_2.v(v2.g_2.g, composer3, Integer.valueOf(iHashCode));
                    e1.t_2.r(v2.g_2.h, composer3);
                    e1.t_2.v(v2.g_2.d, composer3, modifierC3);
                    // actionFunction2 is composed on every pass. actionFunction3 is wrapped in
                    // ContentSlot and handed over together with enabled and the two transitions.
                    actionFunction2.invoke(composer3, 0);
                    m.z0_2 enterTransition = m.u0_2.d(y0.o1_2.M(d1.r0_2.DefaultEffects, composer3), 2)
                            .a(m.u0_2.a(y0.o1_2.M(d1.r0_2.FastSpatial, composer3), horizontal, 12));
                    m.a1_2 exitTransition = m.u0_2.e(y0.o1_2.M(d1.r0_2.FastEffects, composer3), 2)
                            .a(m.u0_2.f(y0.o1_2.M(d1.r0_2.DefaultSpatial, composer3), horizontal, 12));
                    o1.f_2 animatedContent = o1.l_2.d(-660008666, new ContentSlot(actionFunction3, 4), composer3);
                    m.f0_2.b(w.w1_2.a, enabled, null, enterTransition, exitTransition, null, animatedContent, composer3, 1572870);
                    composer3.q(true);
                } else {
                    composer3.U();
                }
                return unit;
            case 5:
                State mutableState = (MutableState) action;
                a0.m2_2 stateHolder = (a0.m2_2) content;
                e1.n0_2 composer4 = (e1.n0_2) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer4.R(changed4 & 1, (changed4 & 3) != 2)) {
                    // This is true when dynamic colour is off in the settings or enabled is false.
                    // The state must hold a non-null AppSettings.
                    m.f0_2.d(!((AppSettings) mutableState.getValue()).useDynamicColor || !enabled, null, m.u0_2.c(null, 15), m.u0_2.h(null, 15),
                            null, o1.l_2.d(1115660832, new ComposeLambda4(19, stateHolder, mutableState), composer4), composer4, 1600512, 18);
                } else {
                    composer4.U();
                }
                return unit;
            // The default branch covers mode 6 and every other value not listed, and it casts
            // content to TemplateCommunityMyItem.
            default:
                ((Integer) obj2).intValue();
                ScreenComposablesKt.MyItemCard((TemplateCommunityMyItem) content, enabled, (Function0) action, (e1.n0_2) obj, e1.t_2.x(1));
                return unit;
        }
    }
}

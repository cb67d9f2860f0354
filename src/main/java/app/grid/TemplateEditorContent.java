package app.grid;

import app.ui7.ComposeComponentsKt;
import app.editor.StyleStatusContent;
import app.events.CommandSessionBase;
import app.feed.TemplateCommunityUiState;
import app.i18n.StringResources;
import app.screens.Busy;
import app.ui9.Connected;
import app.screens.Idle;
import app.ui9.ScreenComposablesKt;
import app.ui.DispatchAction;
import app.update.StateFlowHolder;

import b2.d1_2;
import b2.h0_2;

import e1.a3_2;
import e1.j1_2;
import e1.n0_2;

import i2.j0_2;

import p.s1_2;

import s.q1_2;

import t2.p0_2;

import v2.d2_2;

import w.p1_2;
import w.t1_2;
import w.u1_2;
import w.y1_2;

import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * One lambda class serves three composables chosen by kind: 0 is a grid, 1 is the device label
 * row, 2 is community content. The meaning of each generic field depends on kind.
 */
public final class TemplateEditorContent implements a7.e_2 {
    public final int kind;
    public final float amount;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Kind 1: the device row with a send progress overlay, a device label and two action icons.
     */
    public TemplateEditorContent(float amount, j1_2 sendingState, CommandSessionBase session, String primaryText, String secondaryText,
            boolean flag, a7.a_2 onSwitch, StateFlowHolder flowHolder, a3_2 tintState, j1_2 dialogState) {
        this.kind = 1;
        this.amount = amount;
        this.first = sendingState;
        this.second = session;
        this.third = primaryText;
        this.fourth = secondaryText;
        this.flag = flag;
        this.fifth = onSwitch;
        this.sixth = flowHolder;
        this.seventh = tintState;
        this.eighth = dialogState;
    }

    /**
     * Kind 0: forwards all arguments to a.a_2.c.
     */
    public TemplateEditorContent(GridSizer sizer, u1.q_2 modifier, UnitValue state, p1_2 contentPadding, float amount,
            w.f_2 arrangement, q1_2 behavior, boolean flag, s1_2 effect, a7.c_2 content, int changed) {
        this.kind = 0;
        this.first = sizer;
        this.second = modifier;
        this.third = state;
        this.fourth = contentPadding;
        this.amount = amount;
        this.fifth = arrangement;
        this.sixth = behavior;
        this.flag = flag;
        this.seventh = effect;
        this.eighth = content;
    }

    /**
     * Kind 2: primaryHandler goes into eighth, not third, and invoke reads it back from there.
     */
    public TemplateEditorContent(TemplateCommunityUiState uiState, boolean flag, a7.a_2 action, a7.c_2 primaryHandler,
            a7.c_2 firstHandler, a7.c_2 secondHandler, a7.c_2 thirdHandler, a7.c_2 fourthHandler, a7.c_2 fifthHandler,
            float amount, int changed) {
        this.kind = 2;
        this.first = uiState;
        this.flag = flag;
        this.second = action;
        this.eighth = primaryHandler;
        this.third = firstHandler;
        this.fourth = secondHandler;
        this.fifth = thirdHandler;
        this.sixth = fourthHandler;
        this.seventh = fifthHandler;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        p6.a0_2 unit = p6.a0_2.a;
        switch (kind) {
            case 0: {
                GridSizer sizer = (GridSizer) first;
                u1.q_2 modifier = (u1.q_2) second;
                UnitValue state = (UnitValue) third;
                p1_2 contentPadding = (p1_2) fourth;
                w.f_2 arrangement = (w.f_2) fifth;
                q1_2 behavior = (q1_2) sixth;
                s1_2 effect = (s1_2) seventh;
                a7.c_2 content = (a7.c_2) eighth;
                n0_2 composer = (n0_2) o;
                // The changed flags are a fixed value here rather than taken from the second
                // argument.
                int updatedChanged = e1.t_2.x(1769521);
                a.a_2.c(sizer, modifier, state, contentPadding, amount, arrangement, behavior, flag, effect, content, composer, updatedChanged);
                return unit;
            }
            case 1: {
                a3_2 sendingState = (j1_2) first;
                CommandSessionBase session = (CommandSessionBase) second;
                String primaryText = (String) third;
                String secondaryText = (String) fourth;
                a7.a_2 onSwitch = (a7.a_2) fifth;
                StateFlowHolder flowHolder = (StateFlowHolder) sixth;
                a3_2 tintState = (a3_2) seventh;
                j1_2 dialogState = (j1_2) eighth;
                n0_2 composer = (n0_2) o;
                int changed = (Integer) o2;
                // When the low two bits equal 2, the composer may skip this body. Then the else
                // branch calls composer.U() and emits nothing.
                boolean shouldCompose = (changed & 3) != 2;
                int forceBit = changed & 1;
                d2_2 applier = composer.a_3;
                if (composer.R(forceBit, shouldCompose)) {
                    // Box with an optional progress overlay, followed by a row with the device label and two action icons.
                    float rowHeight = 34;
                    u1.n_2 modifierCompanion = u1.n_2.a;
                    u1.q_2 boxModifier = y1_2.d(modifierCompanion, rowHeight);
                    u1.i_2 topStart = u1.b_2.a;
                    p0_2 boxPolicy = w.o_2.d(topStart, false);
                    int compositeKey = Long.hashCode(composer.T);
                    e1.y1_2 localMap = composer.m();
                    u1.q_2 boxMaterialized = u1.a_2.c(composer, boxModifier);
                    v2.f_2 nodeFactory = v2.g_2.b;
                    // While composer.S is set, a new node is created from the factory; otherwise
                    // the existing node is reused. The overlay and the row repeat this pattern.
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    v2.e_2 setMeasurePolicy = v2.g_2.f;
                    // The measure policy, local map, composite key and modifier are applied in
                    // this order for every node in this body.
                    e1.t_2.v(setMeasurePolicy, composer, boxPolicy);
                    v2.e_2 setLocalMap = v2.g_2.e;
                    e1.t_2.v(setLocalMap, composer, localMap);
                    Integer keyValue = compositeKey;
                    v2.e_2 setCompositeKey = v2.g_2.g;
                    e1.t_2.v(setCompositeKey, composer, keyValue);
                    v2.d_2 updateCompositeKey = v2.g_2.h;
                    e1.t_2.r(updateCompositeKey, composer);
                    v2.e_2 setModifier = v2.g_2.d;
                    e1.t_2.v(setModifier, composer, boxMaterialized);
                    float progress;
                    // The overlay appears only while sending and with positive progress. progress
                    // is assigned only when sendingState is true.
                    if ((Boolean) sendingState.getValue() && (progress = amount) > 0.0F) {
                        // Each branch opens a group with its own key and closes it with q(false),
                        // so the composer keeps the two shapes apart.
                        composer.a0(2004734308);
                        w.r_2 boxScope = w.r_2.a;
                        u1.q_2 overlayModifier = boxScope.b();
                        p0_2 overlayPolicy = w.o_2.d(topStart, false);
                        int overlayKey = Long.hashCode(composer.T);
                        e1.y1_2 overlayLocalMap = composer.m();
                        u1.q_2 overlayMaterialized = u1.a_2.c(composer, overlayModifier);
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e1.t_2.v(setMeasurePolicy, composer, overlayPolicy);
                        e1.t_2.v(setLocalMap, composer, overlayLocalMap);
                        p.p1_2.v(overlayKey, composer, setCompositeKey, composer, updateCompositeKey);
                        e1.t_2.v(setModifier, composer, overlayMaterialized);
                        w.o_2.a(p.n_2.h(boxScope.a(y1_2.c(y1_2.b, progress), u1.b_2.f),
                                b2.x_2.c(0.4F, ((e6_2) composer.k(g6.a)).a.p_3), h0_2.b), composer, 0);
                        // q(true) closes the overlay node, then q(false) closes the group.
                        composer.q(true);
                        composer.q(false);
                    } else {
                        composer.a0(2005154265);
                        composer.q(false);
                    }
                    // The row uses the same 34 height as the box it follows.
                    u1.q_2 rowModifier = w.c_2.D(y1_2.d(modifierCompanion, rowHeight), 12, 0.0F, 3, 0.0F, 10);
                    u1_2 rowPolicy = t1_2.a(w.i_2.a, u1.b_2.k, composer, 48);
                    int rowKey = Long.hashCode(composer.T);
                    e1.y1_2 rowLocalMap = composer.m();
                    u1.q_2 rowMaterialized = u1.a_2.c(composer, rowModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, composer, rowPolicy);
                    e1.t_2.v(setLocalMap, composer, rowLocalMap);
                    p.p1_2.v(rowKey, composer, setCompositeKey, composer, updateCompositeKey);
                    e1.t_2.v(setModifier, composer, rowMaterialized);
                    // The label is Connected only when the session and both texts are non-null.
                    // Otherwise it is Busy when flag is set and Idle when not.
                    Object labelState = (session == null || primaryText == null || secondaryText == null)
                            ? flag ? Busy.INSTANCE : Idle.INSTANCE
                            : new Connected(primaryText, secondaryText);
                    m.m_2.a(labelState, null, null, null, "TemplateEditorDeviceLabel", null,
                            o1.l_2.d(1543756323, new StyleStatusContent(primaryText, secondaryText, tintState), composer),
                            composer, 1597440, 46);
                    // The icon is built on first use and cached in u2.b_2.z; later compositions
                    // reuse the cached vector.
                    i2.f_2 swapIcon = u2.b_2.z;
                    if (swapIcon == null) {
                        i2.e_2 iconBuilder = new i2.e_2("Filled.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = j0_2.a;
                        d1_2 fill = new d1_2(b2.x_2.b);
                        i2.g_2 pathBuilder = new i2.g_2(0);
                        pathBuilder.h(6.99F, 11.0F);
                        pathBuilder.f(3.0F, 15.0F);
                        pathBuilder.g(3.99F, 4.0F);
                        pathBuilder.m(-3.0F);
                        pathBuilder.d(14.0F);
                        pathBuilder.m(-2.0F);
                        pathBuilder.d(6.99F);
                        pathBuilder.m(-3.0F);
                        pathBuilder.a();
                        pathBuilder.h(21.0F, 9.0F);
                        pathBuilder.g(-3.99F, -4.0F);
                        pathBuilder.m(3.0F);
                        pathBuilder.d(10.0F);
                        pathBuilder.m(2.0F);
                        pathBuilder.e(7.01F);
                        pathBuilder.m(3.0F);
                        pathBuilder.f(21.0F, 9.0F);
                        pathBuilder.a();
                        i2.e_2.d(iconBuilder, pathBuilder.a, fill, 14336);
                        swapIcon = iconBuilder.e();
                        u2.b_2.z = swapIcon;
                    }
                    String switchLabel = StringResources.stringResource("切换设备", new Object[0], composer);
                    long switchTint = ((b2.x_2) tintState.getValue()).a;
                    float buttonSize = 30;
                    ComposeComponentsKt.actionIcon(swapIcon, switchLabel, onSwitch, y1_2.m(modifierCompanion, buttonSize), false,
                            switchTint, null, 0, null, y1_2.m(modifierCompanion, 20), null, composer, 3072, 6, 3024);
                    i2.f_2 actionIcon = ((Boolean) sendingState.getValue()).booleanValue() ? u0.a_2.d() : k3.n_2.v();
                    String actionLabel;
                    if ((Boolean) sendingState.getValue()) {
                        // Both label branches open groups with distinct keys; the single q(false)
                        // after them closes whichever one was opened.
                        composer.a0(963238355);
                        actionLabel = StringResources.stringResource("取消发送", new Object[0], composer);
                    } else {
                        composer.a0(963238993);
                        actionLabel = StringResources.stringResource("上传", new Object[0], composer);
                    }
                    composer.q(false);
                    // The action is enabled only when the session, flowHolder and both texts are
                    // all non-null.
                    boolean enabled = (session == null || flowHolder == null || primaryText == null || secondaryText == null) ? false : true;
                    long actionTint = ((b2.x_2) tintState.getValue()).a;
                    u1.q_2 actionModifier = y1_2.m(modifierCompanion, buttonSize);
                    u1.q_2 actionIconModifier = y1_2.m(modifierCompanion, 16);
                    // The callback is rebuilt only when sendingState or the session changes, or
                    // when the slot still holds the empty marker. Otherwise the remembered
                    // instance is reused.
                    boolean inputsChanged = composer.g(sendingState) | composer.i(session);
                    Object onAction = composer.O();
                    if (inputsChanged || onAction == e1.n_2.a) {
                        onAction = new DispatchAction((Object) session, (Object) sendingState, (Object) dialogState, 19);
                        composer.k0(onAction);
                    }
                    ComposeComponentsKt.actionIcon(actionIcon, actionLabel, (a7.a_2) onAction, actionModifier, enabled, actionTint,
                            null, 0, null, actionIconModifier, null, composer, 3072, 6, 3008);
                    // These close the row node and then the outer box node.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                TemplateCommunityUiState uiState = (TemplateCommunityUiState) first;
                a7.a_2 action = (a7.a_2) second;
                a7.c_2 primaryHandler = (a7.c_2) eighth;
                a7.c_2 firstHandler = (a7.c_2) third;
                a7.c_2 secondHandler = (a7.c_2) fourth;
                a7.c_2 thirdHandler = (a7.c_2) fifth;
                a7.c_2 fourthHandler = (a7.c_2) sixth;
                a7.c_2 fifthHandler = (a7.c_2) seventh;
                n0_2 composer = (n0_2) o;
                int updatedChanged = e1.t_2.x(1);
                ScreenComposablesKt.templateCommunityContent(uiState, flag, action, primaryHandler, firstHandler, secondHandler,
                        thirdHandler, fourthHandler, fifthHandler, amount, composer, updatedChanged);
                return unit;
            }
        }
    }
}

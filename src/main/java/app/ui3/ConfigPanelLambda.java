package app.ui3;

import app.ui.FirmwareFilterContent;

import app.ui.compose.PointerHandler;

import e1.b3_2;
import e1.j1_2;
import e1.p1_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import template.TemplateProjectInfo;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementDragState;

import v2.d2_2;

import w.t1_2;
import w.u1_2;
import w.w1_2;
import w.y1_2;

import app.ble.connection.a9_2;
import app.ble.connection.bd;
import app.ble.connection.c5_2;
import app.ble.connection.e5_2;
import app.ble.connection.e6_2;
import app.ble.connection.g6;
import app.ble.connection.o1_2;
import app.ble.connection.w2_2;
import app.ble.connection.z4_2;

import app.backdrop.DragState;

/**
 * One class serves four unrelated bodies. Each constructor fixes variant and decides which
 * argument goes into each shared Object field. The casts in that variant's case must match this
 * mapping. Adding or reordering a constructor without changing its case causes ClassCastException
 * in invoke.
 */
public final class ConfigPanelLambda implements a7.e_2 {
    // Selects which of the four bodies in invoke runs.
    public final int variant;
    public final Object subject;
    public final Object source;
    public final Object detail;
    public final boolean flag;
    public final Object options;
    public final Object extra;

    /**
     * Variant 0: detail holds the first String and options holds the second.
     */
    public ConfigPanelLambda(ProjectEditorViewModel projectEditorViewModel, TemplateEditorElementDragState templateEditorElementDragState, String str, String str2, boolean z, RelBridge relBridge) {
        this.variant = 0;
        this.subject = projectEditorViewModel;
        this.source = templateEditorElementDragState;
        this.detail = str;
        this.options = str2;
        this.flag = z;
        this.extra = relBridge;
    }

    /**
     * Variant 1: changedFlags is not kept. Case 1 sends a constant instead.
     */
    public ConfigPanelLambda(a7.a_2 action, c5_2 deviceSession, u1.q_2 modifier, boolean z, z4_2 actionOptions, o1.f_2 actionFunction, int changedFlags) {
        this.variant = 1;
        this.subject = action;
        this.source = deviceSession;
        this.detail = modifier;
        this.flag = z;
        this.options = actionOptions;
        this.extra = actionFunction;
    }

    /**
     * Variant 2: detail holds the content function, and options and extra hold the two p1_2
     * holders.
     */
    public ConfigPanelLambda(s3.c_2 density, DragState dragState, boolean z, o1.f_2 actionFunction, p1_2 scoreHolder, p1_2 scoreHolder2) {
        this.variant = 2;
        this.subject = density;
        this.source = dragState;
        this.flag = z;
        this.detail = actionFunction;
        this.options = scoreHolder;
        this.extra = scoreHolder2;
    }

    /**
     * Variant 3: flag selects the loading body, and detail is the error text. The project card is
     * shown only when flag is false and detail is null.
     */
    public ConfigPanelLambda(boolean z, String str, TemplateProjectInfo templateProjectInfo, b2.h_2 bitmapResult, List list, j1_2 mutableState) {
        this.variant = 3;
        this.flag = z;
        this.detail = str;
        this.subject = templateProjectInfo;
        this.source = bitmapResult;
        this.options = list;
        this.extra = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        u1.g_2 alignment = u1.b_2.m;
        boolean flag = this.flag;
        p6.a0_2 unit = p6.a0_2.a;
        Object extra = this.extra;
        Object options = this.options;
        Object source = this.source;
        Object subject = this.subject;
        Object detail = this.detail;
        switch (variant) {
            case 0: {
                ProjectEditorViewModel projectEditorViewModel = (ProjectEditorViewModel) subject;
                TemplateEditorElementDragState templateEditorElementDragState = (TemplateEditorElementDragState) source;
                String str = (String) detail;
                String str2 = (String) options;
                RelBridge relBridge = (RelBridge) extra;
                e1.n0_2 composer = (e1.n0_2) obj;
                int iIntValue = (Integer) obj2;
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // draggedElement is read on every invoke, not when this object is built, so
                    // each call sees the field's current value.
                    app.editor.TemplateEditorElementItem draggedElement = templateEditorElementDragState.draggedElement;
                    long color = b2.x_2.g;
                    String tip = relBridge.tip;
                    Integer zero = 0;
                    w.c0_2 wrapContent = y1_2.c;
                    // The color is always b2.x_2.g and the index is always 0, whatever the caller
                    // passes.
                    TemplateEditorKt.itemRow(projectEditorViewModel, draggedElement, str, str2, this.flag, color, 0.0F, false, true, tip, zero, wrapContent, composer, 100859904, 54, 192);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                a7.a_2 action = (a7.a_2) subject;
                c5_2 deviceSession = (c5_2) source;
                u1.q_2 modifier = (u1.q_2) detail;
                z4_2 actionOptions = (z4_2) options;
                o1.f_2 actionFunction = (o1.f_2) extra;
                e1.n0_2 composer2 = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                // 1572865 is 0x180001, which is bit 0 plus bits 19 and 20. The incoming int is not
                // used.
                int changedFlags = e1.t_2.x(1572865);
                o1_2.l(action, deviceSession, modifier, this.flag, actionOptions, actionFunction, composer2, changedFlags);
                return unit;
            }
            case 2: {
                s3.c_2 density = (s3.c_2) subject;
                DragState dragState = (DragState) source;
                o1.f_2 actionFunction2 = (o1.f_2) detail;
                p1_2 scoreHolder = (p1_2) options;
                p1_2 scoreHolder2 = (p1_2) extra;
                e1.n0_2 composer3 = (e1.n0_2) obj;
                int iIntValue2 = (Integer) obj2;
                if (composer3.R(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    Object objRememberedValue = composer3.O();
                    e1.f_2 empty = e1.n_2.a;
                    // Nothing is compared here, so the w2_2(26) instance is created on the first
                    // pass and reused afterwards.
                    if (objRememberedValue == empty) {
                        objRememberedValue = new w2_2(26);
                        composer3.k0(objRememberedValue);
                    }
                    a7.c_2 function1 = (a7.c_2) objRememberedValue;
                    AtomicInteger atomicInteger = d3.q_2.a;
                    // density.Y(8) is subtracted from scoreHolder.h() and the difference goes to
                    // density.c1. If Y(8) is larger than h(), c1 receives a negative number. 56 is
                    // passed to y1_2.d.
                    u1.q_2 modifierHeight = y1_2.d(y1_2.k(y1_2.v(new d3.c_2(function1), alignment, true), density.c1(scoreHolder.h() - density.Y(8))), 56);
                    // The handler is rebuilt only when dragState or flag changes. A different
                    // scoreHolder2 alone keeps the old PointerHandler.
                    boolean z = composer3.i(dragState) | composer3.h(flag);
                    Object objRememberedValue2 = composer3.O();
                    if (z || objRememberedValue2 == empty) {
                        objRememberedValue2 = new PointerHandler(dragState, flag, scoreHolder2, 4);
                        composer3.k0(objRememberedValue2);
                    }
                    u1.q_2 modifierOnPlaced = b2.h0_2.u(modifierHeight, (a7.c_2) objRememberedValue2);
                    u1_2 rowMeasurePolicy = t1_2.a(w.i_2.a, u1.b_2.k, composer3, 48);
                    int i10 = Long.hashCode(composer3.T);
                    e1.y1_2 compositionLocalMap = composer3.m();
                    u1.q_2 modifierMaterialize = u1.a_2.c(composer3, modifierOnPlaced);
                    v2.h_2.b.getClass();
                    v2.f_2 nodeConstructor = v2.g_2.b;
                    composer3.d0();
                    if (composer3.S) {
                        composer3.l(nodeConstructor);
                    } else {
                        composer3.n0();
                    }
                    e1.t_2.v(v2.g_2.f, composer3, rowMeasurePolicy);
                    e1.t_2.v(v2.g_2.e, composer3, compositionLocalMap);
                    Integer compositeKeyHash = i10;
                    e1.t_2.v(v2.g_2.g, composer3, compositeKeyHash);
                    e1.t_2.r(v2.g_2.h, composer3);
                    e1.t_2.v(v2.g_2.d, composer3, modifierMaterialize);
                    // The content always receives the constant 54, not bits taken from iIntValue2.
                    actionFunction2.invoke(w1_2.a, composer3, Integer.valueOf(54));
                    composer3.q(true);
                } else {
                    composer3.U();
                }
                return unit;
            }
            default: {
                String str3 = (String) detail;
                TemplateProjectInfo templateProjectInfo = (TemplateProjectInfo) subject;
                b2.h_2 bitmapResult = (b2.h_2) source;
                List list = (List) options;
                j1_2 mutableState = (j1_2) extra;
                e1.n0_2 composer4 = (e1.n0_2) obj;
                int iIntValue3 = (Integer) obj2;
                boolean changed = (iIntValue3 & 3) != 2;
                int skipFlag = iIntValue3 & 1;
                d2_2 composeHost = composer4.a_3;
                if (composer4.R(skipFlag, changed)) {
                    u1.n_2 modifierCompanion = u1.n_2.a;
                    u1.g_2 contentAlignment = u1.b_2.n;
                    // Loading wins over the error text. The card branch runs only when flag is
                    // false and str3 is null.
                    if (flag) {
                        composer4.a0(1595650223);
                        // The loading and error bodies share the same full-width column with the
                        // 120 bound, so switching between them keeps that bound.
                        u1.q_2 modifierSizeIn = y1_2.f(y1_2.c(modifierCompanion, 1.0F), 120, 0.0F, 2);
                        w.u_2 columnMeasurePolicy = w.t_2.a(w.i_2.e, contentAlignment, composer4, 54);
                        int i11 = Long.hashCode(composer4.T);
                        e1.y1_2 compositionLocalMap3 = composer4.m();
                        u1.q_2 modifierMaterialize2 = u1.a_2.c(composer4, modifierSizeIn);
                        v2.h_2.b.getClass();
                        v2.f_2 nodeConstructor = v2.g_2.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer4, columnMeasurePolicy);
                        e1.t_2.v(v2.g_2.e, composer4, compositionLocalMap3);
                        Integer compositeKeyHash = i11;
                        e1.t_2.v(v2.g_2.g, composer4, compositeKeyHash);
                        e1.t_2.r(v2.g_2.h, composer4);
                        e1.t_2.v(v2.g_2.d, composer4, modifierMaterialize2);
                        a9_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer4, 0, 63);
                        w.c_2.h(composer4, y1_2.d(modifierCompanion, 14));
                        b3_2 themeKey = g6.a;
                        g3.p0_2 textStyle = ((e6_2) composer4.k(themeKey)).b.k;
                        bd.b("正在加载配置…", null, ((e6_2) composer4.k(themeKey)).a.s, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer4, 6, 0, 131066);
                        // Closes the column first, then the group from a0(1595650223). The order
                        // matches how they were opened.
                        composer4.q(true);
                        composer4.q(false);
                    } else if (str3 != null) {
                        composer4.a0(1596439979);
                        u1.q_2 modifierSizeIn2 = y1_2.f(y1_2.c(modifierCompanion, 1.0F), 120, 0.0F, 2);
                        w.u_2 columnMeasurePolicy2 = w.t_2.a(w.i_2.e, contentAlignment, composer4, 54);
                        int i12 = Long.hashCode(composer4.T);
                        e1.y1_2 compositionLocalMap4 = composer4.m();
                        u1.q_2 modifierMaterialize3 = u1.a_2.c(composer4, modifierSizeIn2);
                        v2.h_2.b.getClass();
                        v2.f_2 nodeConstructor = v2.g_2.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer4, columnMeasurePolicy2);
                        e1.t_2.v(v2.g_2.e, composer4, compositionLocalMap4);
                        Integer compositeKeyHash = i12;
                        e1.t_2.v(v2.g_2.g, composer4, compositeKeyHash);
                        e1.t_2.r(v2.g_2.h, composer4);
                        e1.t_2.v(v2.g_2.d, composer4, modifierMaterialize3);
                        // The error body is a 34-size icon, a 12 spacer, a fixed title, a 6
                        // spacer, then str3.
                        i2.f_2 errorIcon = u2.b_2.g();
                        b3_2 themeKey = g6.a;
                        long iconTint = ((e6_2) composer4.k(themeKey)).a.w;
                        e5_2.b(errorIcon, null, y1_2.m(modifierCompanion, 34), iconTint, composer4, 432, 0);
                        w.c_2.h(composer4, y1_2.d(modifierCompanion, 12));
                        g3.p0_2 titleStyle = ((e6_2) composer4.k(themeKey)).b.i;
                        bd.b("获取配置失败", null, 0L, 0L, null, k3.y_2.i, null, 0L, null,
                                0L, 0, false, 0, 0, titleStyle, composer4, 1572870, 0, 131006);
                        w.c_2.h(composer4, y1_2.d(modifierCompanion, 6));
                        g3.p0_2 messageStyle = ((e6_2) composer4.k(themeKey)).b.l;
                        bd.b(str3, null, ((e6_2) composer4.k(themeKey)).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                messageStyle, composer4, 0, 0, 131066);
                        composer4.q(true);
                        composer4.q(false);
                    } else {
                        composer4.a0(1597782496);
                        w.u_2 columnMeasurePolicy3 = w.t_2.a(w.i_2.g(12), alignment, composer4, 6);
                        int i13 = Long.hashCode(composer4.T);
                        e1.y1_2 compositionLocalMap5 = composer4.m();
                        u1.q_2 modifierMaterialize4 = u1.a_2.c(composer4, modifierCompanion);
                        v2.h_2.b.getClass();
                        v2.f_2 nodeConstructor = v2.g_2.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        v2.e_2 setMeasurePolicy = v2.g_2.f;
                        e1.t_2.v(setMeasurePolicy, composer4, columnMeasurePolicy3);
                        v2.e_2 setCompositionLocalMap = v2.g_2.e;
                        e1.t_2.v(setCompositionLocalMap, composer4, compositionLocalMap5);
                        Integer compositeKeyHash = i13;
                        v2.e_2 setCompositeKeyHash = v2.g_2.g;
                        e1.t_2.v(setCompositeKeyHash, composer4, compositeKeyHash);
                        v2.d_2 reconcileUpdater = v2.g_2.h;
                        e1.t_2.r(reconcileUpdater, composer4);
                        v2.e_2 setModifier = v2.g_2.d;
                        e1.t_2.v(setModifier, composer4, modifierMaterialize4);
                        // The preview box is full width with 110, and 10 is given to f0.h_2.b. It
                        // is placed before the name and description.
                        u1.q_2 modifierClip = p.n_2.h(y1.g_2.c(y1_2.d(y1_2.c(modifierCompanion, 1.0F), 110), f0.h_2.b(10)), o1_2.H(composer4).G,
                                b2.h0_2.b);
                        t2.p0_2 boxMeasurePolicy = w.o_2.d(u1.b_2.e, false);
                        int i14 = Long.hashCode(composer4.T);
                        e1.y1_2 compositionLocalMap6 = composer4.m();
                        u1.q_2 modifierMaterialize5 = u1.a_2.c(composer4, modifierClip);
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(setMeasurePolicy, composer4, boxMeasurePolicy);
                        e1.t_2.v(setCompositionLocalMap, composer4, compositionLocalMap6);
                        p.p1_2.v(i14, composer4, setCompositeKeyHash, composer4, reconcileUpdater);
                        e1.t_2.v(setModifier, composer4, modifierMaterialize5);
                        // With no bitmap, a 32-size icon is drawn with a tint from b2.x_2.c(0.25F,
                        // ...). Each branch closes its own group.
                        if (bitmapResult == null) {
                            composer4.a0(-1983344502);
                            e5_2.b(u2.b_2.j(), null, y1_2.m(modifierCompanion, 32), b2.x_2.c(0.25F, o1_2.H(composer4).s), composer4, 432, 0);
                            composer4.q(false);
                        } else {
                            composer4.a0(-1982931272);
                            p.n_2.e(bitmapResult, null, y1_2.c, t2.h_2.b, composer4, 25008);
                            composer4.q(false);
                        }
                        // Closes only the preview box. The outer column stays open for the text
                        // below.
                        composer4.q(true);
                        String name = templateProjectInfo.name;
                        g3.p0_2 titleStyle = o1_2.J(composer4).i;
                        bd.b(name, null, 0L, 0L, null, k3.y_2.i, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer4, 1572864,
                                24960, 110526);
                        // When i7.i_2.x0 is true for the description, the description text is
                        // skipped. An empty group with its own key is still opened and closed.
                        if (!i7.i_2.x0(templateProjectInfo.description)) {
                            composer4.a0(-252271903);
                            String description = templateProjectInfo.description;
                            g3.p0_2 descriptionStyle = o1_2.J(composer4).l;
                            bd.b(description, null, o1_2.H(composer4).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                                    composer4, 0, 0, 131066);
                            composer4.q(false);
                        } else {
                            composer4.a0(-252001056);
                            composer4.q(false);
                        }
                        float f3 = 6;
                        w.u_2 columnMeasurePolicy4 = w.t_2.a(w.i_2.g(f3), alignment, composer4, 6);
                        int i15 = Long.hashCode(composer4.T);
                        e1.y1_2 compositionLocalMap7 = composer4.m();
                        u1.q_2 modifierMaterialize6 = u1.a_2.c(composer4, modifierCompanion);
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(setMeasurePolicy, composer4, columnMeasurePolicy4);
                        e1.t_2.v(setCompositionLocalMap, composer4, compositionLocalMap7);
                        p.p1_2.v(i15, composer4, setCompositeKeyHash, composer4, reconcileUpdater);
                        e1.t_2.v(setModifier, composer4, modifierMaterialize6);
                        g3.p0_2 labelStyle = o1_2.J(composer4).n;
                        bd.b("选择分类标签", null, o1_2.H(composer4).a, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, labelStyle, composer4, 6, 0, 131066);
                        // 8 and 6 are the two spacings. The chips come from FirmwareFilterContent
                        // with list, mutableState and 3, under key -999324249.
                        w.c_2.b(null, w.i_2.g(8), w.i_2.g(f3), null, 0, 0,
                                o1.l_2.d(-999324249, new FirmwareFilterContent(list, mutableState, 3), composer4), composer4, 1573296, 57);
                        // Closes the label column, the outer column, and then the group from
                        // a0(1597782496).
                        p.p1_2.p(composer4, true, true, false);
                    }
                } else {
                    composer4.U();
                }
                return unit;
            }
        }
    }
}

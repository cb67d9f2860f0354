package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import p.p1_2;

import v2.d2_2;

import w.e1_2;
import w.t1_2;
import w.u1_2;
import w.y1_2;

import app.ble.connection.bd;
import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * Draws one row: the element name first, then an inner row with an optional item menu box and a
 * tooltip box. The inner row is drawn only when readOnly is false.
 */
public final class WeightedLabelLambda implements a7.e_2 {
    public final float offset;
    public final TemplateEditorElementItem item;
    public final boolean readOnly;
    public final ProjectEditorViewModel viewModel;
    public final String label;
    public final boolean enabled;
    public final String description;
    public final a7.f_2 content;

    public WeightedLabelLambda(float f, TemplateEditorElementItem templateEditorElementItem, boolean z, ProjectEditorViewModel projectEditorViewModel, String str, boolean z2, String str2, a7.f_2 content) {
        this.offset = f;
        this.item = templateEditorElementItem;
        this.readOnly = z;
        this.viewModel = projectEditorViewModel;
        this.label = str;
        this.enabled = z2;
        this.description = str2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.n0_2 composer = (e1.n0_2) obj;
        int iIntValue = (Integer) obj2;
        // Only the low two bits matter here. Low bits equal to 2 make changed false, and bit 0
        // becomes skipFlag. For example, 6 (0b110) gives changed false and skipFlag 0, and 3 gives
        // changed true and skipFlag 1.
        boolean changed = (iIntValue & 3) != 2;
        int skipFlag = iIntValue & 1;
        d2_2 composeHost = composer.a_3;
        // When R returns false nothing is emitted and U is called instead.
        if (composer.R(skipFlag, changed)) {
            u1.n_2 modifierCompanion = u1.n_2.a;
            u1.q_2 modifierFillMaxWidth = y1_2.c(modifierCompanion, 1.0F);
            float f = this.offset;
            boolean zChanged = composer.d(f);
            Object objRememberedValue = composer.O();
            // A new e9.LayoutLambda is built only when d reports a new offset or nothing is stored
            // yet. Otherwise the stored instance is reused.
            if (zChanged || objRememberedValue == e1.n_2.a) {
                objRememberedValue = new e9.LayoutLambda(f, 6);
                composer.k0(objRememberedValue);
            }
            u1.q_2 modifierOnPlaced = b2.h0_2.u(modifierFillMaxWidth, (a7.c_2) objRememberedValue);
            // 12 is both the start padding and the spacing of the row. The other three padding
            // values are 0.
            float f10 = 12;
            u1.q_2 modifierPadding = w.c_2.D(modifierOnPlaced, f10, 0.0F, 0.0F, 0.0F, 14);
            u1_2 rowMeasurePolicy = t1_2.a(w.i_2.g(f10), u1.b_2.k, composer, 54);
            int i = Long.hashCode(composer.T);
            e1.y1_2 compositionLocalMap = composer.m();
            u1.q_2 modifierMaterialize = u1.a_2.c(composer, modifierPadding);
            v2.h_2.b.getClass();
            v2.f_2 nodeConstructor = v2.g_2.b;
            composer.d0();
            // nodeConstructor builds a new node only when S is true. Otherwise n0 is called. The
            // setters below run in both cases and in this order.
            if (composer.S) {
                composer.l(nodeConstructor);
            } else {
                composer.n0();
            }
            v2.e_2 setMeasurePolicy = v2.g_2.f;
            e1.t_2.v(setMeasurePolicy, composer, rowMeasurePolicy);
            v2.e_2 setCompositionLocalMap = v2.g_2.e;
            e1.t_2.v(setCompositionLocalMap, composer, compositionLocalMap);
            Integer compositeKeyHash = i;
            v2.e_2 setCompositeKeyHash = v2.g_2.g;
            e1.t_2.v(setCompositeKeyHash, composer, compositeKeyHash);
            v2.d_2 reconcileUpdater = v2.g_2.h;
            e1.t_2.r(reconcileUpdater, composer);
            v2.e_2 setModifier = v2.g_2.d;
            e1.t_2.v(setModifier, composer, modifierMaterialize);
            TemplateEditorElementItem element = this.item;
            String str = element.name;
            g3.p0_2 textStyle = ((e6_2) composer.k(g6.a)).b.k;
            // This test is always false while the weight literal is 1.0F. x.a_2.a runs only if
            // that literal is changed to zero or less.
            if (!(1.0F > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero");
            }
            bd.b(str, new e1_2(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960,
                    110588);
            if (!this.readOnly) {
                // Each readOnly branch opens a0 with its own key and ends with q(false), so both
                // paths leave the same nesting.
                composer.a0(-88788501);
                u1_2 rowMeasurePolicy2 = t1_2.a(w.i_2.g(0), u1.b_2.j, composer, 6);
                int i7 = Long.hashCode(composer.T);
                e1.y1_2 compositionLocalMap2 = composer.m();
                u1.q_2 modifierMaterialize2 = u1.a_2.c(composer, modifierCompanion);
                composer.d0();
                if (composer.S) {
                    composer.l(nodeConstructor);
                } else {
                    composer.n0();
                }
                e1.t_2.v(setMeasurePolicy, composer, rowMeasurePolicy2);
                e1.t_2.v(setCompositionLocalMap, composer, compositionLocalMap2);
                p1_2.v(i7, composer, setCompositeKeyHash, composer, reconcileUpdater);
                e1.t_2.v(setModifier, composer, modifierMaterialize2);
                ProjectEditorViewModel projectEditorViewModel = this.viewModel;
                String str2 = this.label;
                // With no viewModel only the menu box is left out. The tooltip box below is still
                // drawn, and it still receives label.
                if (projectEditorViewModel != null) {
                    composer.a0(56111982);
                    u1.q_2 modifierSize = y1_2.m(modifierCompanion, DragLayout.iconSize);
                    t2.p0_2 boxMeasurePolicy = w.o_2.d(u1.b_2.a, false);
                    int i10 = Long.hashCode(composer.T);
                    e1.y1_2 compositionLocalMap3 = composer.m();
                    u1.q_2 modifierMaterialize3 = u1.a_2.c(composer, modifierSize);
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.n0();
                    }
                    e1.t_2.v(setMeasurePolicy, composer, boxMeasurePolicy);
                    e1.t_2.v(setCompositionLocalMap, composer, compositionLocalMap3);
                    p1_2.v(i10, composer, setCompositeKeyHash, composer, reconcileUpdater);
                    e1.t_2.v(setModifier, composer, modifierMaterialize3);
                    TemplateEditorKt.itemMenu(projectEditorViewModel, element, str2, y1_2.c, composer, 3072);
                    // q(true) closes the menu box. q(false) closes the group opened by
                    // a0(56111982).
                    composer.q(true);
                    composer.q(false);
                } else {
                    composer.a0(56487733);
                    composer.q(false);
                }
                u1.q_2 modifierSize2 = y1_2.m(modifierCompanion, DragLayout.iconSize);
                t2.p0_2 boxMeasurePolicy2 = w.o_2.d(u1.b_2.e, false);
                int i11 = Long.hashCode(composer.T);
                e1.y1_2 compositionLocalMap4 = composer.m();
                u1.q_2 modifierMaterialize4 = u1.a_2.c(composer, modifierSize2);
                composer.d0();
                if (composer.S) {
                    composer.l(nodeConstructor);
                } else {
                    composer.n0();
                }
                e1.t_2.v(setMeasurePolicy, composer, boxMeasurePolicy2);
                e1.t_2.v(setCompositionLocalMap, composer, compositionLocalMap4);
                p1_2.v(i11, composer, setCompositeKeyHash, composer, reconcileUpdater);
                e1.t_2.v(setModifier, composer, modifierMaterialize4);
                w.c0_2 wrapContent = y1_2.c;
                TemplateEditorKt.tooltipButton(str2, this.enabled, this.description, this.content, wrapContent, composer, 24576);
                // The three values match the closes still open: the tooltip box, the inner row,
                // and the group from a0(-88788501).
                p1_2.p(composer, true, true, false);
            } else {
                composer.a0(-87734284);
                composer.q(false);
            }
            // Closes the outer row that holds the name and the inner row.
            composer.q(true);
        } else {
            composer.U();
        }
        return p6.a0_2.a;
    }
}

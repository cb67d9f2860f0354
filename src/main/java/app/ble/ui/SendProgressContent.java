package app.ble.ui;

import app.i18n.StringResources;
import app.ui7.ComposeComponentsKt;
import e1.b3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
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
 * Progress row for a send to the device: an optional filled bar behind a percent text and an
 * optional cancel chip.
 */
public final class SendProgressContent implements Function2 {
    public final float progress;
    public final int percent;
    public final boolean showCancel;
    public final Function0 onCancel;

    /**
     * Arguments arrive as progress, percent, onCancel, showCancel. The fields are declared in a
     * different order.
     */
    public SendProgressContent(float f, int i5, Function0 function0, boolean z) {
        this.progress = f;
        this.percent = i5;
        this.showCancel = z;
        this.onCancel = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        e1.n0_2 composer = (e1.n0_2) obj;
        int intValue = (Integer) obj2;
        // Same render test as elsewhere: intValue 2 skips drawing, while 0, 1 and 3 draw.
        boolean z = (intValue & 3) != 2;
        int i5 = intValue & 1;
        d2_2 applier = composer.a_3;

        if (composer.R(i5, z)) {
            w.c0_2 fillMaxSize = y1_2.c;
            t2.p0_2 boxPolicy = w.o_2.d(u1.b_2.a, false);
            int hashCode = Long.hashCode(composer.T);
            e1.y1_2 locals = composer.m();
            u1.q_2 boxModifier = u1.a_2.c(composer, fillMaxSize);
            v2.h_2.b.getClass();
            // This constructor is used for both the box node and the row node below.
            v2.f_2 constructor = v2.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.n0();
            }
            v2.e_2 setPolicy = v2.g_2.f;
            e1.t_2.v(setPolicy, composer, boxPolicy);
            v2.e_2 setLocals = v2.g_2.e;
            e1.t_2.v(setLocals, composer, locals);
            Integer keyHash = hashCode;
            v2.e_2 setKeyHash = v2.g_2.g;
            e1.t_2.v(setKeyHash, composer, keyHash);
            v2.d_2 nodeUpdate = v2.g_2.h;
            e1.t_2.r(nodeUpdate, composer);
            v2.e_2 setModifier = v2.g_2.d;
            e1.t_2.v(setModifier, composer, boxModifier);
            // A progress of 0, below 0, or NaN fails the test, so no bar is drawn.
            float progress = this.progress;
            // Background bar filling the box by the progress fraction
            if (progress > 0.0f) {
                // Both branches make the same a0 and q(false) pair with distinct keys, so the call
                // sequence stays paired whichever branch runs.
                composer.a0(-604480720);
                u1.q_2 barModifier = y1_2.c(y1_2.b, progress);
                u1.i_2 barAlignment = u1.b_2.f;
                w.o_2.a(p.n_2.h(w.r_2.a.a(barModifier, barAlignment), b2.x_2.c(0.4f, ((e6_2) composer.k(g6.a)).a.p_3), b2.h0_2.b), composer, 0);
                composer.q(false);
            } else {
                composer.a0(-604164551);
                composer.q(false);
            }
            u1.q_2 rowModifier = w.c_2.B(fillMaxSize, 16, 0.0f, 2);
            u1_2 rowPolicy = t1_2.a(w.i_2.a, u1.b_2.k, composer, 48);
            int rowHashCode = Long.hashCode(composer.T);
            e1.y1_2 rowLocals = composer.m();
            u1.q_2 rowMaterialized = u1.a_2.c(composer, rowModifier);
            composer.d0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.n0();
            }
            e1.t_2.v(setPolicy, composer, rowPolicy);
            e1.t_2.v(setLocals, composer, rowLocals);
            p1_2.v(rowHashCode, composer, setKeyHash, composer, nodeUpdate);
            e1.t_2.v(setModifier, composer, rowMaterialized);
            // The percent is the only format argument.
            String text = StringResources.localize("\u6b63\u5728\u53d1\u9001\u5230\u8bbe\u5907 %s%%", new Object[]{this.percent}, composer);
            b3_2 themeLocal = g6.a;
            g3.p0_2 textStyle = ((e6_2) composer.k(themeLocal)).b.k;
            long textColor = ((e6_2) composer.k(themeLocal)).a.m;
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero");
            }
            bd.b(text, new e1_2(weight, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
            // With showCancel false, no chip is built and onCancel is never called from here.
            if (this.showCancel) {
                composer.a0(1670702079);
                i2.f_2 icon = u0.a_2.d();
                String string = StringResources.localize("\u53d6\u6d88", new Object[0], composer);
                long res = ((e6_2) composer.k(themeLocal)).a.m;
                ComposeComponentsKt.ActionChip(icon, string, this.onCancel, null, false, res, null, 0, null, null, null, composer, 0, 0, 4056);
                composer.q(false);
            } else {
                composer.a0(1670999989);
                composer.q(false);
            }
            // One q(true) for each of the two d0 calls above, row first and then box. Dropping
            // either leaves them unpaired.
            composer.q(true);

            composer.q(true);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}

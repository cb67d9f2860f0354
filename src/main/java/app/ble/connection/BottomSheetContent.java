package app.ble.connection;

import io.github.bszapp.dzjq42.R;
import app.ble.connection.c7_2;
import app.ble.connection.ka;
import app.ble.connection.m0_2;
import app.ble.connection.ma;
import app.ble.connection.o1_2;
import app.ble.connection.w2_2;

public final class BottomSheetContent implements a7.e_2 {
    public final ka $viewModel;
    public final c7_2 $sheetState;
    public final a7.a_2 $onClose;
    public final long $containerColor;
    public final u1.q_2 $contentModifier;
    public final a7.a_2 $onDismiss;
    public final float $elevation;
    public final boolean $isDraggable;
    public final o1.f_2 $shape;
    public final a7.e_2 $content;
    public final b2.a1_2 $typography;
    public final long $contentColor;
    public final long $borderColor;
    public final float $borderWidth;
    public final o1.f_2 $border;

    public BottomSheetContent(ka viewModel, c7_2 sheetState, a7.a_2 onClose, long containerColor, u1.q_2 contentModifier, a7.a_2 onDismiss, float elevation, boolean isDraggable, o1.f_2 shape, a7.e_2 content, b2.a1_2 typography, long contentColor, long borderColor, float borderWidth, o1.f_2 border) {
        this.$viewModel = viewModel;
        this.$sheetState = sheetState;
        this.$onClose = onClose;
        this.$containerColor = containerColor;
        this.$contentModifier = contentModifier;
        this.$onDismiss = onDismiss;
        this.$elevation = elevation;
        this.$isDraggable = isDraggable;
        this.$shape = shape;
        this.$content = content;
        this.$typography = typography;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$borderWidth = borderWidth;
        this.$border = border;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.n0_2 composer = (e1.n0_2) obj;
        int i = (Integer) obj2;
        if (composer.R(i & 1, (i & 3) != 2)) {
            u1.q_2 layoutModifier = w.c_2.I(w.y1_2.c, w.c_2.e);
            Object semanticsBlock = composer.O();
            e1.f_2 empty = e1.n_2.a;
            if (semanticsBlock == empty) {
                semanticsBlock = new w2_2(11);
                composer.k0(semanticsBlock);
            }
            u1.q_2 modifier = d3.q_2.a(layoutModifier, false, (a7.c_2) semanticsBlock);
            t2.p0_2 measurePolicy = w.o_2.d(u1.b_2.a, false);
            int keyHash = Long.hashCode(composer.T);
            e1.y1_2 localMap$iv = composer.m();
            u1.q_2 modifier$iv = u1.a_2.c(composer, modifier);
            v2.f_2 nodeFactory = v2.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.n0();
            }
            e1.t_2.v(v2.g_2.f, composer, measurePolicy);
            e1.t_2.v(v2.g_2.e, composer, localMap$iv);
            Integer boxedKeyHash = keyHash;
            e1.t_2.v(v2.g_2.g, composer, boxedKeyHash);
            e1.t_2.r(v2.g_2.h, composer);
            e1.t_2.v(v2.g_2.d, composer, modifier$iv);
            ka viewModel = this.$viewModel;
            boolean changed = composer.g(viewModel);
            Object value$iv$iv = composer.O();
            if (changed || value$iv$iv == empty) {
                value$iv$iv = new ma(viewModel);
                composer.k0(value$iv$iv);
            }
            ma draggable = (ma) value$iv$iv;
            Object currentValue = composer.O();
            if (currentValue == empty) {
                currentValue = e1.t_2.h(new okio.internal.a_2(19, viewModel));
                composer.k0(currentValue);
            }
            // The scrim fades between fully hidden and fully shown.
            e1.a3_2 value$iv = n.f_2.b(((Boolean) ((e1.a3_2) currentValue).getValue()).booleanValue() ? 1.0F : 0.0F,
                    o1_2.M(d1.r0_2.DefaultEffects, composer), "ScrimAlphaAnimation", composer, 3072, 20);
            String contentDescription = z0.g0_2.n(R.string.close_sheet, composer);
            c7_2 sheetState = this.$sheetState;
            a7.a_2 onClose2 = sheetState.c ? this.$onClose : null;
            boolean changed3 = composer.g(value$iv);
            Object value$iv$iv3 = composer.O();
            if (changed3 || value$iv$iv3 == empty) {
                value$iv$iv3 = new s0.w0(value$iv, 3);
                composer.k0(value$iv$iv3);
            }
            o1_2.t(contentDescription, null, onClose2, (a7.a_2) value$iv$iv3, this.$containerColor, composer, 0);
            u1.i_2 alignment = u1.b_2.b;
            u1.q_2 sheetModifier = w.c_2.o(w.r_2.a.a(this.$contentModifier, alignment), draggable);
            boolean expanded = sheetState.b;
            m0_2.a(sheetModifier, viewModel, this.$onDismiss, this.$elevation, this.$isDraggable, expanded, this.$shape, this.$content, this.$typography, this.$contentColor, this.$borderColor, this.$borderWidth, 0.0F, this.$border, composer, 0);
            composer.q(true);
        } else {
            composer.U();
        }
        return p6.a0_2.a;
    }
}

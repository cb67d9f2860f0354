package app.editor;

import app.defaults.DefaultLocalFactory;
import app.functions.Function0;
import app.functions.Function2;
import app.backdrop.NavigationBarKt;
import app.ui3.DragLayout;
import app.ui7.ComposeComponentsKt;
import app.ui9.LoginScreenKt;
import lazy.Unit;
import app.ble.connection.e6_2;
import app.ble.connection.g6;
import app.ble.connection.k5_2;

/**
 * Shared composable body. Kind picks the content, and state is the modifier handed to every
 * branch.
 */
public final class DragIndicatorLambda implements Function2 {

    public final u1.q_2 state;
    public final int kind;

    @Override
    public final Object invoke(Object comp, Object flags) {
        u1.q_2 modifier = this.state;
        switch (this.kind) {
            case 0:
                e1.n0_2 composer3 = (e1.n0_2) comp;
                // Kinds 0, 3 and the default ignore the incoming flags and pass fixed values from
                // e1.t_2.x instead: 7 here and in the default, 1 in kind 3.
                int changedFlags = e1.t_2.x(7);
                EditorScreens.CanvasBackground(modifier, composer3, changedFlags);

                return Unit.INSTANCE;

            case 1:
                e1.n0_2 composer2 = (e1.n0_2) comp;
                // When composer.R rejects the flags, kinds 1 and 2 call U() and emit nothing.
                if (composer2.R((((Integer) flags).intValue() & 1), (((Integer) flags).intValue() & 3) != 2)) {
                    e1.b3_2 sizeLocal = k5_2.c;
                    float minSize = DragLayout.iconSize;
                    // Kind 1 wraps kind 2. It provides k5_2.c with DragLayout.iconSize, then
                    // renders a new kind-2 lambda with the same modifier under that value.
                    e1.t_2.a(sizeLocal.a(new s3.f_2(minSize)),
                            o1.l_2.d(-1496512202, new DragIndicatorLambda(modifier, 2), composer2), composer2, 56);



                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;


            case 2:
                e1.n0_2 $composer = (e1.n0_2) comp;
                if (!$composer.R((((Integer) flags).intValue() & 1), (((Integer) flags).intValue() & 3) != 2)) {
                    $composer.U();

                    return Unit.INSTANCE;
                }

                i2.f_2 cached = u2.b_2.k;
                i2.f_2 it = cached;
                // The icon is built once and kept in the static u2.b_2.k. Later calls reuse it, so
                // changes to the path below apply only while that field is null.
                if (cached == null) {
                    i2.e_2 imageVectorBuilder = new i2.e_2("Filled.DragIndicator", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = i2.j0_2.a;
                    b2.d1_2 solidColorBrush = new b2.d1_2(b2.x_2.b);
                    // Points use the 24 by 24 size given to the builder. Each run of calls up to
                    // pathBuilder.a() belongs together, so change a run as a whole.
                    i2.g_2 pathBuilder = p.p1_2.h(11.0f, 18.0f);
                    pathBuilder.c(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                    pathBuilder.k(-2.0f, -0.9f, -2.0f, -2.0f);
                    pathBuilder.k(0.9f, -2.0f, 2.0f, -2.0f);
                    pathBuilder.k(2.0f, 0.9f, 2.0f, 2.0f);
                    pathBuilder.a();
                    pathBuilder.h(9.0f, 10.0f);
                    pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.k(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.k(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.k(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.a();
                    pathBuilder.h(9.0f, 4.0f);
                    pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.k(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.k(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.k(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.a();
                    pathBuilder.h(15.0f, 8.0f);
                    pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.k(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.k(-2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.k(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.a();
                    pathBuilder.h(15.0f, 10.0f);
                    pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.k(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.k(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.k(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.a();
                    pathBuilder.h(15.0f, 16.0f);
                    pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.k(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.k(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.k(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.a();
                    // All six runs are added with one solid brush before the vector is built and
                    // cached.
                    i2.e_2.d(imageVectorBuilder, pathBuilder.a, solidColorBrush, 14336);
                    i2.f_2 built = imageVectorBuilder.e();
                    u2.b_2.k = built;
                    it = built;
                }


                // The click handler has no inputs, so it is created once and then read back
                // unchanged on every later pass.
                Object remembered = $composer.O();
                Function0 onClick;
                if (remembered == e1.n_2.a) {
                    remembered = new DefaultLocalFactory(14);
                    $composer.k0(remembered);
                }
                onClick = (Function0) remembered;


                long iconTintColor = ((e6_2) $composer.k(g6.a)).a.s;

                u1.q_2 iconModifier = w.y1_2.m(u1.n_2.a, 20);
                i2.f_2 icon = it;
                long tint =  iconTintColor;
                // ActionChip receives no text, enabled false and icon size 0. The captured
                // modifier goes in as its fourth argument, separate from iconModifier.
                String text = null;
                boolean enabled = false;
                int iconSize = 0;
                ComposeComponentsKt.ActionChip(icon, text, onClick,     this.state, enabled, tint, null, iconSize, null, iconModifier, null, $composer, 1573296, 6, 2960);

                return Unit.INSTANCE;

            case 3:
                e1.n0_2 composer = (e1.n0_2) comp;
                int dirtyFlags = e1.t_2.x(1);
                NavigationBarKt.Divider(modifier, composer, dirtyFlags);




                return Unit.INSTANCE;


            default:
         // Default covers kind 4 and every kind not listed above.
         e1.n0_2 composer4 = (e1.n0_2) comp;
        int defaultFlags = e1.t_2.x(7);
        LoginScreenKt.LoadingBox(modifier, composer4, defaultFlags);



        return Unit.INSTANCE;
}

    }


    public DragIndicatorLambda(u1.q_2 modifier, int kind) {
        this.state = modifier;
        this.kind = kind;
    }

    public DragIndicatorLambda(u1.q_2 modifier,int ignored, int kind) {
        this.state = modifier;
        this.kind = kind;

    }

}

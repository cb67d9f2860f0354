package app.ui;

import app.ble.connection.bd;
import app.ble.connection.e5_2;
import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * Kind 0 lays out the icon and the label as separate children. Every other kind makes a single
 * e5_2.b call that takes the label as its second argument.
 */
public final class ScreenScaffold implements a7.e_2 {
    public final int kind;
    public final String label;
    public final i2.f_2 icon;

    /**
     * The constructor takes the icon first and the label second, the reverse of the field
     * declarations.
     */
    public ScreenScaffold(i2.f_2 icon, String str, int i) {
        this.kind = i;
        this.icon = icon;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                e1.n0_2 composer = (e1.n0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    u1.n_2 companion = u1.n_2.a;
                    u1.q_2 padded = w.c_2.B(companion, (float) 10, 0.0f, 2);
                    w.u1_2 rowPolicy = w.t1_2.a(w.i_2.g((float) 5), u1.b_2.k, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    e1.y1_2 localMap = composer.m();
                    u1.q_2 materialized = u1.a_2.c(composer, padded);

                    // Emit the row node, then set its policy, locals, key hash and modifier.
                    v2.f_2 factory = v2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.n0();
                    }

                    e1.t_2.v(v2.g_2.f, composer, rowPolicy);
                    e1.t_2.v(v2.g_2.e, composer, localMap);
                    e1.t_2.v(v2.g_2.g, composer, Integer.valueOf(hashCode));
                    e1.t_2.r(v2.g_2.h, composer);
                    e1.t_2.v(v2.g_2.d, composer, materialized);

                    u1.q_2 iconSize = w.y1_2.m(companion, 13);
                    e1.b3_2 themeKey = g6.a;
                    // Icon tint, text style and text colour all come from the same g6.a theme
                    // value, so they change together.
                    long iconTint = ((e6_2) composer.k(themeKey)).a.a;

                    // The second argument is null here, while the default branch passes the label
                    // in that position. Here the label is drawn by bd.b instead.
                    e5_2.b(this.icon, null, iconSize, iconTint, composer, 432, 0);
                    g3.p0_2 textStyle = ((e6_2) composer.k(themeKey)).b.n;
                    long textColor = ((e6_2) composer.k(themeKey)).a.q;

                    // Only the label, textColor and textStyle vary. Every other argument is a
                    // fixed default.
                    bd.b(this.label, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);

                    // Both children are emitted after the node setup and before composer.q(true).
                    composer.q(true);
                } else {
                    composer.U();
                }
                break;
            }
            default: {
                e1.n0_2 composer = (e1.n0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    e5_2.b(this.icon, this.label, null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                break;
            }
        }
        return p6.a0_2.a;
    }
}

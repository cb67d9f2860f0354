package app.ui;

import app.action.StateSetter;
import app.ble.coroutine.SettingItem;
import app.widget.IconLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ble.connection.bd;
import app.ble.connection.e5_2;
import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * Kind 0 draws a clickable icon-and-title row for a SettingItem. Kind 1 hands its fields to
 * IconLabel.drawVectorImage. What first and second hold depends on kind.
 */
public final class LoadingOverlay implements Function2 {
    public final int kind;
    /**
     * Holds an e1.j1_2 for kind 0 and a String title for kind 1. invoke casts it according to
     * kind.
     */
    public final Object first;
    public final i2.f_2 icon;
    public final long color;
    /**
     * Holds a SettingItem for kind 0 and a u1.q_2 modifier for kind 1.
     */
    public final Object second;

    /**
     * Always builds kind 0.
     */
    public LoadingOverlay(e1.j1_2 state, i2.f_2 icon, long color, SettingItem item) {
        this.kind = 0;
        this.first = state;
        this.icon = icon;
        this.color = color;
        this.second = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                e1.j1_2 isExpanded = (e1.j1_2) this.first;
                SettingItem info = (SettingItem) this.second;
                e1.n0_2 composer = (e1.n0_2) p1;
                int changed = (Integer) p2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Unlike the progress provider in RetryStatusContent, isExpanded is not
                    // compared here. Any value from O() other than the e1.n_2.a sentinel is used
                    // as it is.
                    Object rememberedValue = composer.O();
                    if (rememberedValue == e1.n_2.a) {
                        rememberedValue = new StateSetter(isExpanded, 12);
                        composer.k0(rememberedValue);
                    }
                    Function0 expand = (Function0) rememberedValue;
                    u1.n_2 modifierCompanion = u1.n_2.a;
                    // Clickable row: 12/8 padding, 5 spacing
                    u1.q_2 base = w.c_2.A(p.n_2.l(modifierCompanion, false, null, expand, 15), 12, 8);
                    w.u1_2 measurePolicy = w.t1_2.a(w.i_2.g(5), u1.b_2.k, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    e1.y1_2 localsMap = composer.m();
                    u1.q_2 mod = u1.a_2.c(composer, base);

                    v2.f_2 factory = v2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.n0();
                    }

                    e1.t_2.v(v2.g_2.f, composer, measurePolicy);
                    e1.t_2.v(v2.g_2.e, composer, localsMap);
                    Integer hashKey = keyHash;
                    e1.t_2.v(v2.g_2.g, composer, hashKey);
                    e1.t_2.r(v2.g_2.h, composer);
                    e1.t_2.v(v2.g_2.d, composer, mod);

                    // Icon
                    u1.q_2 iconMod = w.y1_2.m(modifierCompanion, 14);
                    i2.f_2 badgeIcon = icon;
                    // One color is given to both the icon and the name text.
                    long textColor = color;
                    e5_2.b(badgeIcon, null, iconMod, textColor, composer, 432, 0);

                    // Name
                    String name = info.getTitle();
                    g3.p0_2 nameStyle = ((e6_2) composer.k(g6.a)).b.n;
                    bd.b(name, null, textColor, 0L, null,
                            k3.y_2.h, null, 0L, null, 0L,
                            0, false, 1, 0, nameStyle,
                            composer, 1572864, 24576, 114618);

                    composer.q(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 falls through to the code after the switch.
            default:
                break;
        }
        String title = (String) this.first;
        u1.q_2 modifier = (u1.q_2) this.second;
        e1.n0_2 composer = (e1.n0_2) p1;
        // p2 is not read on this path. The value handed on comes only from the constant 385.
        int changed = e1.t_2.x(385);
        IconLabel.drawVectorImage(this.icon, title, modifier, this.color, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Always builds kind 1.
     */
    public LoadingOverlay(i2.f_2 icon, String title, u1.q_2 modifier, long color, int flags) {
        this.kind = 1;
        this.icon = icon;
        this.first = title;
        this.second = modifier;
        this.color = color;
    }
}

package app.ui;

import app.ui9.AboutScreenKt;
import app.ble.coroutine.SettingItem;
import app.ble.connection.i9;

/**
 * Each constructor sets kind and puts different types into the shared fields. callback holds an
 * action for kind 0, column content for kind 1 and a function for kind 2, so the casts in invoke
 * must follow the constructor.
 */
public final class ComposeBlockLambda implements a7.e_2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final p6.c_2 callback;
    public final boolean enabled;
    public final boolean visible;

    public ComposeBlockLambda(u1.q_2 modifier, boolean z, i9 state, boolean z2, a7.a_2 action, o1.f_2 actionFunction) {
        this.kind = 1;
        this.second = modifier;
        this.enabled = z;
        this.first = state;
        this.visible = z2;
        this.third = action;
        this.callback = actionFunction;
    }

    /**
     * Kind 0 draws a setting row. The trailing int is not stored.
     */
    public ComposeBlockLambda(SettingItem item, boolean z, boolean z2, u1.q_2 modifier, a7.a_2 action, a7.a_2 action2, int dummy) {
        this.kind = 0;
        this.first = item;
        this.enabled = z;
        this.visible = z2;
        this.second = modifier;
        this.third = action;
        this.callback = action2;
    }

    /**
     * Kind 2 draws a link card. The trailing int is not stored.
     */
    public ComposeBlockLambda(i2.f_2 icon, String str, String str2, boolean z, boolean z2, a7.c_2 function1, int dummy) {
        this.kind = 2;
        this.first = icon;
        this.second = str;
        this.third = str2;
        this.enabled = z;
        this.visible = z2;
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).getClass();
                int changed = e1.t_2.x(1);
                ActionIcons.SettingItemRow((SettingItem) this.first, this.enabled, this.visible, (u1.q_2) this.second, (a7.a_2) this.third, (a7.a_2) this.callback, composer, changed);
                return p6.a0_2.a;
            case 1:
                e1.n0_2 composer2 = (e1.n0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags 2 pass false and flags 3 pass true. When R returns false, only U runs.
                if (composer2.R(intValue & 1, (intValue & 3) != 2)) {
                    d3.k_2 role = new d3.k_2(4);
                    // The i9 state stored in first is used here as the interaction argument, and
                    // third as the click action.
                    u1.q_2 clip = e0.c_2.a((u1.q_2) this.second, this.enabled, null, (p.d1_2) this.first, this.visible, role, (a7.a_2) this.third);
                    u1.q_2 fillMaxSize = w.y1_2.c(clip, 1.0f);
                    w.u_2 columnLayout = w.t_2.a(w.i_2.e, u1.b_2.n, composer2, 54);
                    int hashCode = Long.hashCode(composer2.T);
                    e1.y1_2 local = composer2.m();
                    u1.q_2 parentModifier = u1.a_2.c(composer2, fillMaxSize);
                    v2.h_2.b.getClass();
                    v2.f_2 b = v2.g_2.b;
                    composer2.d0();
                    // Creates a new layout node when inserting, otherwise reuses the current one.
                    if (composer2.S) {
                        composer2.l(b);
                    } else {
                        composer2.n0();
                    }
                    e1.t_2.v(v2.g_2.f, composer2, columnLayout);
                    e1.t_2.v(v2.g_2.e, composer2, local);
                    e1.t_2.v(v2.g_2.g, composer2, Integer.valueOf(hashCode));
                    e1.t_2.r(v2.g_2.h, composer2);
                    e1.t_2.v(v2.g_2.d, composer2, parentModifier);
                    ((o1.f_2) this.callback).invoke(w.v_2.a, composer2, 6);
                    composer2.q(true);
                } else {
                    composer2.U();
                }
                return p6.a0_2.a;
            default:
                e1.n0_2 composer3 = (e1.n0_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = e1.t_2.x(1);
                AboutScreenKt.linkCard((i2.f_2) this.first, (String) this.second, (String) this.third, this.enabled, this.visible, (a7.c_2) this.callback, composer3, changed2);
                return p6.a0_2.a;
        }
    }
}

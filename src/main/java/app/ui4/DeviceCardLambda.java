package app.ui4;

import app.update.TemplateEntryDraft;
import app.update.TemplateEntryLocal;
import app.update.VectorIcon;

import e1.b3_2;
import e1.y1_2;

import w.t1_2;
import w.u1_2;

import app.ble.connection.bd;
import app.ble.connection.e5_2;
import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * Variant 0 lays out the row inline; 1 and the default call RequestUtils.EntryRow with flags 0
 * after a check; 2 calls it without one.
 */
public final class DeviceCardLambda implements a7.e_2
{
    public final int variant;
    public final VectorIcon item;
    public final boolean selected;
    public final String title;
    public final int count;
    public final boolean connected;

    /**
     * This constructor always gives variant 2.
     */
    public DeviceCardLambda(VectorIcon item, boolean selected, String title, int count, boolean connected, int ignored) {
        this.variant = 2;
        this.item = item;
        this.selected = selected;
        this.title = title;
        this.count = count;
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    e1.n0_2 composer = (e1.n0_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // Row: icon, title and an optional badge
                        u1.q_2 modifier = w.c_2.D(u1.n_2.a, 16, 0.0F, 24, 0.0F, 10);
                        u1_2 measurePolicy = t1_2.a(w.i_2.g(12), u1.b_2.k, composer, 54);
                        int hashCode = Long.hashCode(composer.T);
                        y1_2 localMap = composer.m();
                        u1.q_2 materialized = u1.a_2.c(composer, modifier);
                        v2.f_2 factory = v2.g_2.b;
                        // The d0 here pairs with the q(true) at the end of this branch, so every
                        // path between them must reach it.
                        composer.d0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer, measurePolicy);
                        e1.t_2.v(v2.g_2.e, composer, localMap);
                        Integer compositeKey = hashCode;
                        e1.t_2.v(v2.g_2.g, composer, compositeKey);
                        e1.t_2.r(v2.g_2.h, composer);
                        e1.t_2.v(v2.g_2.d, composer, materialized);
                        boolean selected = this.selected;
                        VectorIcon item = this.item;
                        i2.f_2 icon = selected ? item.selectedIcon : item.icon;
                        String title = this.title;
                        e5_2.b(icon, title, null, 0L, composer, 0, 12);
                        b3_2 colorLocal = g6.a;
                        bd.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((e6_2) composer.k(colorLocal)).b.m,
                                composer, 0, 0, 131070);
                        int count;
                        // A count badge appears only for TemplateEntryLocal items with a count
                        // above zero; zero or a negative count falls to the empty branch.
                        if (item instanceof TemplateEntryLocal && (count = this.count) > 0) {
                            composer.a0(-1231376208);
                            y0.w_2.a(null, ((e6_2) composer.k(colorLocal)).a.a, 0L, o1.l_2.d(389634892, new ComposeContentLambda(count, 2), composer), composer,
                                    3072, 5);
                            composer.q(false);
                        } else if (item instanceof TemplateEntryDraft && this.connected) {
                            composer.a0(-1231001542);
                            y0.w_2.a(null, ((e6_2) composer.k(colorLocal)).a.w, 0L, null, composer, 0, 13);
                            composer.q(false);
                        } else {
                            // The empty branch still makes its a0 and q(false) calls, so all three
                            // paths keep the same pairing.
                            composer.a0(-1230814767);
                            composer.q(false);
                        }
                        composer.q(true);
                    } else {
                        composer.U();
                    }
                    return p6.a0_2.a;
                }
            case 1:
                {
                    e1.n0_2 composer = (e1.n0_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        RequestUtils.EntryRow(this.item, this.selected, this.title, this.count, this.connected, composer, 0);
                    } else {
                        composer.U();
                    }
                    return p6.a0_2.a;
                }
            case 2:
                {
                    e1.n0_2 composer = (e1.n0_2) composerArg;
                    // Variant 2 ignores changedArg, always runs, and builds its flags from the
                    // constant 1.
                    int changedFlags = e1.t_2.x(1);
                    RequestUtils.EntryRow(this.item, this.selected, this.title, this.count, this.connected, composer, changedFlags);
                    return p6.a0_2.a;
                }
            default:
                {
                    e1.n0_2 composer = (e1.n0_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        RequestUtils.EntryRow(this.item, this.selected, this.title, this.count, this.connected, composer, 0);
                    } else {
                        composer.U();
                    }
                    return p6.a0_2.a;
                }
        }
    }

    /**
     * Any variant other than 0, 1 or 2 takes the default path, which behaves exactly like variant
     * 1.
     */
    public DeviceCardLambda(VectorIcon item, boolean selected, String title, int count, boolean connected, int variant, byte marker) {
        this.variant = variant;
        this.item = item;
        this.selected = selected;
        this.title = title;
        this.count = count;
        this.connected = connected;
    }

    /**
     * Argument order differs here, with selected first, and this constructor always gives variant
     * 0.
     */
    public DeviceCardLambda(boolean selected, VectorIcon item, String title, int count, boolean connected) {
        this.variant = 0;
        this.selected = selected;
        this.item = item;
        this.title = title;
        this.count = count;
        this.connected = connected;
    }
}

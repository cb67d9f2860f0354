package app.ui;

import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function4;
import java.util.List;
import app.ble.connection.e5_2;
import app.ble.connection.v9;

/**
 * kind decides both how target is cast and what gets drawn. A target of the wrong type fails with
 * ClassCastException.
 */
public final class IndexedItemContent implements Function2 {
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * maxValue is ignored, and this form always uses kind 0.
     */
    public IndexedItemContent(int index, int maxValue, Function1 target) {
        this.kind = 0;
        this.index = index;
        this.target = target;
    }

    public IndexedItemContent(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.target;
                e1.n0_2 composer0 = (e1.n0_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = e1.t_2.x(1);
                BleScreens.MaxConnectionSlider(this.index, callback, composer0, changed);
                return p6.a0_2.a;
            }
            case 1: {
                List list = (List) this.target;
                e1.n0_2 dispatcher = (e1.n0_2) composerArg;
                int flags = (Integer) changedArg;
                if (dispatcher.R(flags & 1, (flags & 3) != 2)) {
                    // Throws IndexOutOfBoundsException if index is outside the list.
                    e5_2.b((i2.f_2) list.get(this.index), null, w.y1_2.m(u1.n_2.a, v9.c), 0L, dispatcher, 48, 8);
                } else {
                    dispatcher.U();
                }
                return p6.a0_2.a;
            }
            case 2: {
                b0.f_2 container = (b0.f_2) this.target;
                e1.n0_2 composer = (e1.n0_2) composerArg;
                int flags = (Integer) changedArg;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    a0.h2_2 idx = container.b.c;
                    int pos = this.index;
                    // f(pos) returns the entry that covers this overall position. Subtracting its
                    // start a gives the offset within that entry; for example, pos 7 with a = 5
                    // gives 2.
                    a0.n_2 entry = idx.f(pos);
                    int local = pos - entry.a;
                    o1.f_2 renderer = ((b0.c_2) entry.c).d;
                    // Passes 6 as the last argument, as the default branch does, while kinds 3 and
                    // 4 pass 0.
                    renderer.invoke(b0.h_2.a, Integer.valueOf(local), composer, Integer.valueOf(6));
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            case 3: {
                c0.u_2 cip = (c0.u_2) this.target;
                e1.n0_2 composer = (e1.n0_2) composerArg;
                int flags = (Integer) changedArg;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    a0.h2_2 idx = cip.b.k();
                    int pos = this.index;
                    a0.n_2 entry = idx.f(pos);
                    int local = pos - entry.a;
                    Function4 renderer = ((c0.o_2) entry.c).b;
                    renderer.invoke(c0.y_2.a, Integer.valueOf(local), composer, Integer.valueOf(0));
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            case 4: {
                y.i_2 lip = (y.i_2) this.target;
                e1.n0_2 composer = (e1.n0_2) composerArg;
                int flags = (Integer) changedArg;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    a0.h2_2 idx = lip.b.c;
                    int pos = this.index;
                    a0.n_2 entry = idx.f(pos);
                    int local = pos - entry.a;
                    ((y.f_2) entry.c).c.invoke(lip.c, Integer.valueOf(local), composer, Integer.valueOf(0));
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            default: {
                z.g_2 provider = (z.g_2) this.target;
                e1.n0_2 composer = (e1.n0_2) composerArg;
                int flags = (Integer) changedArg;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    a0.h2_2 idx = provider.b.d;
                    int pos = this.index;
                    a0.n_2 entry = idx.f(pos);
                    int local = pos - entry.a;
                    o1.f_2 renderer = ((z.e_2) entry.c).c;
                    renderer.invoke(z.h_2.a, Integer.valueOf(local), composer, Integer.valueOf(6));
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
        }
    }
}

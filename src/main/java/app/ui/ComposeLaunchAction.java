package app.ui;

import app.navigation2.SemanticsLambda;
import app.ui9.ScreenComposablesKt;

/**
 * Two-argument callback whose branch is picked by kind. Every branch casts the first argument to
 * e1.n0_2 and unboxes the second as Integer, so a wrong type throws ClassCastException and a null
 * Integer throws NullPointerException.
 */
public final class ComposeLaunchAction implements a7.e_2 {
    public final int kind;
    public final String name;
    public final o1.f_2 callback;

    /**
     * This constructor always selects kind 2, the only branch that builds its node inline instead
     * of delegating.
     */
    public ComposeLaunchAction(String name, o1.f_2 callback) {
        this.kind = 2;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                // The incoming int is unboxed but not forwarded; the callee gets e1.t_2.x(49)
                // whatever was passed.
                int x = e1.t_2.x(49);
                BleScreens.LabeledSection(this.name, this.callback, composer, x);
                break;
            }
            case 1: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(49);
                FileListKt.showSection(this.name, this.callback, composer, x);
                break;
            }
            case 2: {
                e1.n0_2 composer = (e1.n0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Example: an incoming 3 passes 1 and true; an incoming 2 passes 0 and false. On
                // the false path only composer.U() runs.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    String str = this.name;
                    boolean changed = composer.g(str);
                    Object remembered = composer.O();
                    // A new SemanticsLambda is built only when composer.g reports the name as
                    // changed or the stored value is e1.n_2.a; otherwise the stored instance is
                    // reused.
                    if (changed || remembered == e1.n_2.a) {
                        remembered = new SemanticsLambda(str, 13);
                        composer.k0(remembered);
                    }
                    u1.q_2 modifier = d3.q_2.a(u1.n_2.a, false, (a7.c_2) remembered);
                    t2.p0_2 measurePolicy = w.o_2.d(u1.b_2.a, false);
                    int hashCode = Long.hashCode(composer.T);
                    e1.y1_2 localMap = composer.m();
                    u1.q_2 materialized = u1.a_2.c(composer, modifier);

                    // Emit the layout node, then set its policy, locals, key hash and modifier.
                    v2.f_2 factory = v2.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.n0();
                    }
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy);
                    e1.t_2.v(v2.g_2.e, composer, localMap);
                    e1.t_2.v(v2.g_2.g, composer, Integer.valueOf(hashCode));
                    e1.t_2.r(v2.g_2.h, composer);
                    e1.t_2.v(v2.g_2.d, composer, materialized);

                    // The callback always receives 0, not the incoming int, and runs between the
                    // node setup and composer.q(true).
                    this.callback.invoke(composer, Integer.valueOf(0));

                    composer.q(true);
                } else {
                    composer.U();
                }
                break;
            }
            default: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(55);
                ScreenComposablesKt.SectionContainer(this.name, this.callback, composer, x);
                break;
            }
        }
        return p6.a0_2.a;
    }

    /**
     * The int i is not stored. Any kind other than 0, 1 or 2 reaches the default branch.
     */
    public ComposeLaunchAction(String name, o1.f_2 callback, int i, int kind) {
        this.kind = kind;
        this.name = name;
        this.callback = callback;
    }
}

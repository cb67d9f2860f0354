package app.ui9;

import app.compose.ActionBarContent;
import app.i18n.StringResources;
import app.ui4.DefaultStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w.i2_2;

/**
 * Callable with two behaviours chosen by variant: 0 builds a list row and any other value builds a
 * top bar. Both constructors take the same three values, so only the argument order picks the
 * variant. Swapping arguments at a call site silently switches the behaviour.
 */
public final class ActionBarLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function0 action;
    public final e1.j1_2 state;

    /**
     * The order enabled, state, action gives variant 0.
     */
    public ActionBarLambda(boolean enabled, e1.j1_2 state, Function0 action) {
        this.variant = 0;
        this.enabled = enabled;
        this.state = state;
        this.action = action;
    }

    /**
     * The order enabled, action, state gives variant 1, which reaches the default branch of
     * invoke.
     */
    public ActionBarLambda(boolean enabled, Function0 action, e1.j1_2 state) {
        this.variant = 1;
        this.enabled = enabled;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                e1.n0_2 composer = (e1.n0_2) obj;
                int changed = (Integer) obj2;
                // The second argument is false only when the low two bits of changed equal 2. In
                // that case U runs and nothing is built.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The icon is built once and cached for later compositions.
                    i2.f_2 icon = u3.a_2.o;
                    // Null means the icon has not been built yet. After the first build is stored
                    // in u3.a_2.o, every later call skips all the path code below.
                    if (icon == null) {
                        i2.e_2 builder = new i2.e_2("Filled.Handyman", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = i2.j0_2.a;
                        long color = b2.x_2.b;
                        // Each path gets its own fill object, built from the same color.
                        b2.d1_2 firstFill = new b2.d1_2(color);
                        i2.g_2 firstPath = new i2.g_2(0);
                        firstPath.h(21.67F, 18.17F);
                        firstPath.g(-5.3F, -5.3F);
                        firstPath.e(-0.99F);
                        firstPath.g(-2.54F, 2.54F);
                        firstPath.m(0.99F);
                        firstPath.g(5.3F, 5.3F);
                        firstPath.c(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        firstPath.g(2.12F, -2.12F);
                        firstPath.b(22.06F, 19.2F, 22.06F, 18.56F, 21.67F, 18.17F);
                        // Each path is closed before it is handed to the builder. The second path
                        // is built and closed the same way.
                        firstPath.a();
                        i2.e_2.d(builder, firstPath.a, firstFill, 14336);
                        b2.d1_2 secondFill = new b2.d1_2(color);
                        i2.g_2 secondPath = new i2.g_2(0);
                        secondPath.h(17.34F, 10.19F);
                        secondPath.g(1.41F, -1.41F);
                        secondPath.g(2.12F, 2.12F);
                        secondPath.c(1.17F, -1.17F, 1.17F, -3.07F, 0.0F, -4.24F);
                        secondPath.g(-3.54F, -3.54F);
                        secondPath.g(-1.41F, 1.41F);
                        secondPath.l(1.71F);
                        secondPath.f(15.22F, 1.0F);
                        secondPath.g(-3.54F, 3.54F);
                        secondPath.g(0.71F, 0.71F);
                        secondPath.e(2.83F);
                        secondPath.g(-1.41F, 1.41F);
                        secondPath.g(1.06F, 1.06F);
                        secondPath.g(-2.89F, 2.89F);
                        secondPath.f(7.85F, 6.48F);
                        secondPath.l(5.06F);
                        secondPath.f(4.83F, 2.04F);
                        secondPath.f(2.0F, 4.87F);
                        secondPath.g(3.03F, 3.03F);
                        secondPath.e(1.41F);
                        secondPath.g(4.13F, 4.13F);
                        secondPath.g(-0.85F, 0.85F);
                        secondPath.d(7.6F);
                        secondPath.g(-5.3F, 5.3F);
                        secondPath.c(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        secondPath.g(2.12F, 2.12F);
                        secondPath.c(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        secondPath.g(5.3F, -5.3F);
                        secondPath.m(-2.12F);
                        secondPath.g(5.15F, -5.15F);
                        secondPath.f(17.34F, 10.19F);
                        secondPath.a();
                        i2.e_2.d(builder, secondPath.a, secondFill, 14336);
                        icon = builder.e();
                        u3.a_2.o = icon;
                    }
                    String title = StringResources.getString("批量操作", new Object[0], composer);
                    String subtitle = StringResources.getString("批量执行固件升级、连续命令操作", new Object[0], composer);
                    o1.f_2 content = ScreenComposablesKt.batchOperationsContent;
                    // Bitwise OR is used instead of ||, so h and both g calls run on every pass.
                    // Short-circuiting would skip the later calls.
                    boolean invalid = composer.h(this.enabled) | composer.g(this.state) | composer.g(this.action);
                    Object onClick = composer.O();
                    // A new handler is built and stored with k0 only when an input changed or the
                    // slot read by O holds e1.n_2.a. Otherwise the stored handler is reused.
                    if (invalid || onClick == e1.n_2.a) {
                        // The trailing 3 is the handler's variant. Note the argument order:
                        // enabled, action, state.
                        onClick = new okhttp3.internal.http2.e_2(this.enabled, this.action, this.state, 3);
                        composer.k0(onClick);
                    }
                    AboutScreenKt.iconListItem(icon, title, subtitle, false, false, content, (Function0) onClick, composer, 196608, 24);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                e1.n0_2 composer2 = (e1.n0_2) obj;
                int changed2 = (Integer) obj2;
                // Same low-bit rule as the first branch.
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    i2_2 insets = (i2_2) composer2.k(DefaultStyles.primaryStyle);
                    // ActionBarContent receives enabled, action, state in that order.
                    y0.t_2.c(ScreenComposablesKt.topBarTitle, null, null, o1.l_2.d(1301858407, new ActionBarContent(this.enabled, this.action, this.state), composer2), 0.0F, insets, null, null, composer2, 3078, 470);
                } else {
                    composer2.U();
                }
                return unit;
            }
        }
    }
}

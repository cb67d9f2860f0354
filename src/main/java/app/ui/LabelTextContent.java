package app.ui;

import app.functions.Function2;
import app.i18n.StringResources;
import app.ble.connection.bd;
import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * Draws value inside one of three formatted labels chosen by kind. Every kind other than 0 and 1
 * uses the last label.
 */
public final class LabelTextContent implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments arrive as (value, kind), which is the reverse of the field order.
     */
    public LabelTextContent(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                e1.n0_2 composer = (e1.n0_2) composerArg;
                int intValue = (Integer) changedArg;
                // R receives bit 0 of changedArg and whether the low two bits differ from 2. When
                // R returns false, no text is drawn and U is called instead.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // value fills the %s placeholder.
                    String text = StringResources.stringResource("%s 台", new Object[]{this.value}, composer);
                    e1.b3_2 themeLocal = g6.a;
                    g3.p0_2 textStyle = ((e6_2) composer.k(themeLocal)).b.n;
                    k3.y_2 weight = k3.y_2.j;
                    long color = ((e6_2) composer.k(themeLocal)).a.d;
                    bd.b(text, w.c_2.A(u1.n_2.a, 10, 3), color, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0,
                            textStyle, composer, 1572912, 0, 131000);
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            case 1: {
                e1.n0_2 composer = (e1.n0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    String text = StringResources.stringResource("%s 积分", new Object[]{this.value}, composer);
                    // Uses the same first two modifier arguments as kind 0 but a different third
                    // one. The colour comes from field i instead of d.
                    u1.q_2 modifier = w.c_2.A(u1.n_2.a, 10, 6);
                    e1.b3_2 themeLocal = g6.a;
                    g3.p0_2 textStyle = ((e6_2) composer.k(themeLocal)).b.n;
                    bd.b(text, modifier, ((e6_2) composer.k(themeLocal)).a.i, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            default: {
                e1.n0_2 composer = (e1.n0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike kinds 0 and 1, no modifier, colour or text style is passed here.
                    bd.b(StringResources.stringResource("倒计时文本(1-%s 字)", new Object[]{this.value}, composer), null,
                            0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
        }
    }
}

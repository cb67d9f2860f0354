package app.ui;

import app.ble.coroutine.AdvancedSetupState;

/**
 * Holds all the values needed to build a new FirmwareScreenContent on each call. They are passed
 * on in the same order the constructor takes them.
 */
public final class ContentColumnLayout implements a7.e_2 {
    public final AdvancedSetupState scope;
    public final a7.c_2 onClick;
    public final e1.j1_2 title;
    public final e1.j1_2 subtitle;
    public final e1.j1_2 icon;
    public final s1.t_2 colors;
    public final e1.j1_2 padding;
    public final e1.j1_2 enabled;
    public final e1.j1_2 trailing;
    public final e1.j1_2 leading;
    public final e1.j1_2 content;
    public final e1.j1_2 footer;
    public final e1.j1_2 modifier;

    public ContentColumnLayout(AdvancedSetupState scope, a7.c_2 onClick, e1.j1_2 title, e1.j1_2 subtitle, e1.j1_2 icon, s1.t_2 colors, e1.j1_2 padding, e1.j1_2 enabled, e1.j1_2 trailing, e1.j1_2 leading, e1.j1_2 content, e1.j1_2 footer, e1.j1_2 modifier) {
        this.scope = scope;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.colors = colors;
        this.padding = padding;
        this.enabled = enabled;
        this.trailing = trailing;
        this.leading = leading;
        this.content = content;
        this.footer = footer;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.n0_2 composer = (e1.n0_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Same low-bit test as the other callbacks: an incoming 2 skips to composer.U(), and an
        // incoming 3 builds the content.
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            u1.q_2 filled = w.y1_2.c(u1.n_2.a, 1.0f);
            float f = 10;
            // The same value 10 is passed for both padding arguments, and the spacing 8 is passed
            // twice below. Change them in pairs to keep both axes equal.
            u1.q_2 padded = w.c_2.A(filled, f, f);
            float spacing = 8;
            // The nested content is rebuilt from the current field values on every invocation, so
            // fields must not be null where FirmwareScreenContent needs them.
            w.c_2.b(padded, w.i_2.g(spacing), w.i_2.g(spacing), null, 0, 0, o1.l_2.d(221638852, new FirmwareScreenContent(this.scope, this.onClick, this.title, this.subtitle, this.icon, this.colors, this.padding, this.enabled, this.trailing, this.leading, this.content, this.footer, this.modifier), composer), composer, 1573302, 56);
        } else {
            composer.U();
        }
        return p6.a0_2.a;
    }
}

package app.ui4;

import app.ui.ComposableBlockLambda;

import e1.j1_2;

import settings.AppSettings;
import settings.ThemeDefaults;

import app.ble.connection.ae;

public final class ConnectionContentLambda implements a7.e_2
{
    public final long color;
    public final boolean darkTheme;
    public final ae typography;
    public final j1_2 settingsState;
    public final boolean enabled;
    public final j9.l_2 controller;
    public final o1.f_2 content;

    public ConnectionContentLambda(long color, boolean darkTheme, ae typography, j1_2 settingsState, boolean enabled, j9.l_2 controller, o1.f_2 content) {
        this.color = color;
        this.darkTheme = darkTheme;
        this.typography = typography;
        this.settingsState = settingsState;
        this.enabled = enabled;
        this.controller = controller;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e1.n0_2 composer = (e1.n0_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // The palette style is read from settingsState each time this body runs, not captured
            // at construction.
            f6.g_2 paletteStyle = ThemeDefaults.toPaletteStyle(((AppSettings) settingsState.getValue()).paletteStyle);
            // enabled, controller and content are wrapped in ComposableBlockLambda variant 2 under
            // the fixed key 2135616613.
            o1.f_2 body = o1.l_2.d(2135616613, new ComposableBlockLambda(enabled, controller, content, 2), composer);
            c7.a_2.b(color, darkTheme, paletteStyle, null, null, null, typography, true, null, body, composer, 0, 81404);
        } else {
            composer.U();
        }

        return p6.a0_2.a;
    }
}

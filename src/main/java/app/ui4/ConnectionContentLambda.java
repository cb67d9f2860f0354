package app.ui4;

import app.ui.ComposableBlockLambda;

import androidx.compose.runtime.MutableState;

import settings.AppSettings;
import settings.ThemeDefaults;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import com.materialkolor.PaletteStyle;
import kotlin.jvm.functions.Function2;

/**
 * The theme of the miuix UI: MaterialKolor's DynamicMaterialTheme (seed colour, dark, the settings'
 * palette style, typography, animated) around ComposableBlockLambda mode 2, which puts miuix's
 * MiuixTheme over the controller it holds when enabled (miuix is not served: that branch throws)
 * and otherwise shows the content as it is.
 */
public final class ConnectionContentLambda implements Function2
{
    public final long color;
    public final boolean darkTheme;
    public final Typography typography;
    public final MutableState settingsState;
    public final boolean enabled;
    // miuix's ThemeController (the first commit's app.monet.MonetScheme, out of the build).
    public final Object controller;
    public final ComposableLambda content;

    public ConnectionContentLambda(long color, boolean darkTheme, Typography typography, MutableState settingsState, boolean enabled, Object controller, ComposableLambda content) {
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
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The palette style is read from settingsState each time this body runs, not captured
            // at construction.
            PaletteStyle paletteStyle = ThemeDefaults.toPaletteStyle(((AppSettings) settingsState.getValue()).getPaletteStyle());
            // enabled, controller and content are wrapped in ComposableBlockLambda variant 2 under
            // the fixed key 2135616613.
            ComposableLambda body = o1.l_2.d(2135616613, new ComposableBlockLambda(enabled, controller, content, 2), composer);
            compose.DynamicMaterialThemeKt.DynamicMaterialTheme(color, darkTheme, paletteStyle, null, null, null, typography, true, null, body, composer, 0, 81404);
        } else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}

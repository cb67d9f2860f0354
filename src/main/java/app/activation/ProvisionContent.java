package app.activation;

import app.functions.Action;
import app.functions.Function2;

import app.ui.DismissCallback;

import app.ui9.ScreenComposablesKt;

import app.ble.connection.ButtonStyles;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.DividerKt;
import app.ble.connection.ThemeValues;

import app.layout.PaddingValues;

import app.runtime.Composer;
import app.runtime.ComposerDefaults;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionLocalKey;
import app.runtime.MutableState;

import lazy.Unit;

public final class ProvisionContent implements Function2 {
    public final int kind;
    public final Action callback;
    public final MutableState state;
    
    /**
     * This constructor always selects kind 1, the outlined secondary button.
     */
    public ProvisionContent(MutableState state, Action callback) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
    }
    
    public ProvisionContent(Action callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final int n = this.kind;
        final ComposerDefaults empty = ComposerEmpty.INSTANCE;
        final Action callback = this.callback;
        final Unit unit = Unit.INSTANCE;
        final MutableState state = this.state;
        // kind 0 chooses a button by load state. kind 1 shows the outlined secondary button; any
        // other kind shows the primary-styled button.
        switch (n) {
            case 0: {
                final Composer composer = (Composer) p0;
                final int flags = (Integer) p1;
                // When shouldExecute reports nothing to do for these flags, the body is skipped
                // with skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    final LoadState value = (LoadState) state.getValue();
                    // ActivationResult shows the error label. Ready, LoadError and ActivateError
                    // show the footer label. Any other state, such as Idle or Failed, emits an
                    // empty group. Each branch has its own group key.
                    if (value instanceof ActivationResult) {
                        composer.startReplaceGroup(1136489348);
                        DividerKt.actionButton(callback, null, false, null, null, null, ActivationScreen.errorContent, composer, 805306368, 510);
                        composer.endGroup(false);
                    }
                    else if (!(value instanceof Ready) && !(value instanceof LoadError) && !(value instanceof ActivateError)) {
                        composer.startReplaceGroup(1136827744);
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(1136712548);
                        DividerKt.actionButton(callback, null, false, null, null, null, ActivationScreen.footerContent, composer, 805306368, 510);
                        composer.endGroup(false);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final Composer composer = (Composer) p0;
                final int flags = (Integer) p1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    final boolean changed = composer.changed(state) | composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    // The DismissCallback is rebuilt only when state or callback changed, or
                    // nothing is remembered yet. Otherwise the same instance is reused across
                    // recompositions.
                    if (changed || remembered == empty) {
                        remembered = new DismissCallback(callback, state, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    DividerKt.outlinedActionButton((Action) remembered, null, false, null, null, null, null, null, ScreenComposablesKt.secondaryLabel, composer, 805306368, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final Composer composer = (Composer) p0;
                final int flags = (Integer) p1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    final boolean changed = composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    // Only a changed callback rebuilds this one. A different state alone keeps the
                    // earlier instance and the state it captured.
                    if (changed || remembered == empty) {
                        remembered = new DismissCallback(callback, state, 14);
                        composer.updateRememberedValue(remembered);
                    }
                    final Action action = (Action) remembered;
                    final PaddingValues padding = ButtonStyles.defaultPadding;
                    final CompositionLocalKey themeKey = ContentColorLocals.localTheme;
                    // Container and content colours come from the current theme's primary and
                    // onPrimary.
                    DividerKt.styledActionButton(action, null, false, null,
                            ButtonStyles.colors(((ThemeValues) composer.consume(themeKey)).palette.primary,
                                    ((ThemeValues) composer.consume(themeKey)).palette.onPrimary, composer),
                            null, null, ScreenComposablesKt.primaryLabel, composer, 805306368, 494);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Composable content lambda that receives a Composer and an int of change flags and draws one of
 * three buttons wired to a no-argument callback, chosen by kind. The status variant reads a
 * LoadState from the MutableState on each composition and passes the callback straight to a
 * TextButton. The other two wrap callback and state in a DismissCallback cached in the composer's
 * remembered slot and rebuilt only when its inputs change. Each variant keeps its previous output
 * when the composer reports nothing to redraw.
 */
package app.activation;

import kotlin.jvm.functions.Function0;
import app.functions.Function2;

import app.ui.DismissCallback;

import app.ui9.ScreenComposablesKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ProvisionContent implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final MutableState state;
    
    /**
     * This constructor always selects kind 1, the secondary button (a filled Button).
     */
    public ProvisionContent(MutableState state, Function0 callback) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
    }
    
    public ProvisionContent(Function0 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final int n = this.kind;
        final Object empty = Composer.Companion.getEmpty();
        final Function0 callback = this.callback;
        final Unit unit = Unit.INSTANCE;
        final MutableState state = this.state;
        // kind 0 chooses a button by load state. kind 1 shows the secondary Button; any
        // other kind shows the primary-coloured OutlinedButton.
        switch (n) {
            case 0: {
                final Composer composer = (Composer) p0;
                final int flags = (Integer) p1;
                // Redraws unless the low two flag bits equal 2 and the composer allows skipping;
                // in that case skipToGroupEnd keeps what was drawn last time.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    final LoadState value = (LoadState) state.getValue();
                    // Reading the value during composition makes this group depend on the state,
                    // so a new LoadState redraws the button.
                    if (value instanceof ActivationResult) {
                        // Each branch opens a group with its own key, so moving between states
                        // replaces the group instead of reusing slots from another branch.
                        composer.startReplaceGroup(1136489348);
                        compose.ButtonKt.TextButton(callback, null, false, null, null, null, ActivationScreen.errorContent, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    }
                    else if (!(value instanceof Ready) && !(value instanceof LoadError) && !(value instanceof ActivateError)) {
                        composer.startReplaceGroup(1136827744);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(1136712548);
                        compose.ButtonKt.TextButton(callback, null, false, null, null, null, ActivationScreen.footerContent, composer, 805306368, 510);
                        composer.endReplaceGroup();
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
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The non-short-circuit | makes both changed calls run, so the composer
                    // records both inputs each pass; the cached DismissCallback is rebuilt when
                    // either changes or on the first pass, when the slot still holds the empty
                    // marker.
                    final boolean changed = composer.changed(state) | composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new DismissCallback(callback, state, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    compose.ButtonKt.Button((Function0) remembered, null, false, null, null, null, null, null, ScreenComposablesKt.getSecondaryLabel(), composer, 805306368, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final Composer composer = (Composer) p0;
                final int flags = (Integer) p1;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Only callback is compared here, so a different MutableState instance does
                    // not rebuild the cached DismissCallback; it keeps the state it was built
                    // with.
                    final boolean changed = composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new DismissCallback(callback, state, 14);
                        composer.updateRememberedValue(remembered);
                    }
                    final Function0 action = (Function0) remembered;
                    final PaddingValues padding = ButtonDefaults.INSTANCE.getContentPadding();
                    final MaterialTheme themeKey = MaterialTheme.INSTANCE;
                    // Container and content colours come from the theme's primary and onPrimary
                    // colours, read through the current composer.
                    compose.ButtonKt.OutlinedButton(action, null, false, null,
                            compose.ButtonDefaults.buttonColors(compose.ColorScheme.getPrimary(themeKey.getColorScheme(composer, 6)),
                                    compose.ColorScheme.getOnPrimary(themeKey.getColorScheme(composer, 6)), 0L, 0L, composer, 12),
                            null, null, ScreenComposablesKt.getPrimaryLabel(), composer, 805306368, 494);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

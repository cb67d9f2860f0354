/*
 * Composes a settings body made of a FontConfigPanel followed by a full-width apply button. The
 * panel takes the config from the reset-callback state, along with the title, number and frame
 * states, plus a remembered reset handler. The button gets a remembered apply action bound to the
 * navigator, the model, the selection state and the config state. Each lambda is stored in the
 * composer's remembered slots and rebuilt only when its inputs change. The button is enabled only
 * when both enabled and ready are true.
 */
package app.settings.ui;

import androidx.compose.material3.ButtonColors;
import compose.ButtonDefaults;
import androidx.compose.material3.ColorSchemeKt;
import compose.ButtonKt;
import androidx.compose.material3.ColorScheme;
import app.events.CountdownConfig;
import app.ble.ui.ScreenComponentsKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.print.PrintViewModel;
import app.print.UploadViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body shared by two settings screens. Variant 0 and any other value differ only in the
 * variant passed to the reset lambda and the apply action, the int (8 or 4) given to
 * FontConfigPanel, and the button content block.
 */
public final class ScaffoldContent implements Function2 {
    public final int variant;
    public final UploadViewModel $model;
    /**
     * Passed to the panel and also gates the apply button.
     */
    public final boolean $enabled;
    /**
     * The second condition for enabling the apply button.
     */
    public final boolean $ready;
    public final PrintViewModel $navigator;
    /**
     * Passed to ApplyConfigAction and used as one of the keys for rebuilding it.
     */
    public final State $selected;
    /**
     * Holds the CountdownConfig that the panel shows; also a key for rebuilding the apply action.
     */
    public final State $resetCallback$delegate;
    public final State $title$delegate;
    public final State $number$delegate;
    /**
     * Holds the ImageBitmap given to the panel as its frame.
     */
    public final State $selected$delegate;

    public ScaffoldContent(UploadViewModel model, boolean enabled, boolean ready, PrintViewModel navigator, State selected, State resetCallback, State title, State number, State frame, int variant) {
        this.variant = variant;
        this.$model = model;
        this.$enabled = enabled;
        this.$ready = ready;
        this.$navigator = navigator;
        this.$selected = selected;
        this.$resetCallback$delegate = resetCallback;
        this.$title$delegate = title;
        this.$number$delegate = number;
        this.$selected$delegate = frame;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The marker a remembered slot holds when nothing has been stored yet; compared by
        // identity below.
        Object empty = Composer.Companion.getEmpty();
        State frameState = this.$selected$delegate;
        State numberState = this.$number$delegate;
        State titleState = this.$title$delegate;
        boolean ready = this.$ready;
        // Cleared only by the default branch; variant 0 uses its own applyEnabled flag.
        boolean buttonEnabled = true;
        switch (variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int changedFlags = (Integer) changed;
                // Runs unless the low two bits are 2, meaning unchanged and not forced; skipping
                // jumps to the end of the group.
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    State resetCallback = this.$resetCallback$delegate;
                    // Reading the state during composition subscribes this scope, so a new config
                    // recomposes the body.
                    CountdownConfig config = (CountdownConfig) resetCallback.getValue();
                    UploadViewModel model = this.$model;
                    boolean changed4 = composer2.changedInstance(model);
                    Object it = composer2.rememberedValue();
                    // The reset handler is rebuilt only when the model instance has changed or the
                    // slot is still empty. Otherwise the same lambda is reused, which keeps the
                    // panel's argument stable.
                    if (changed4 || it == empty) {
                        it = new ConfigResetLambda(model, 0);
                        composer2.updateRememberedValue(it);
                    }
                    Function1 onReset = (Function1) it;
                    String title = (String) titleState.getValue();
                    String number = (String) numberState.getValue();
                    ImageBitmap frame = (ImageBitmap) frameState.getValue();
                    boolean enabled = this.$enabled;
                    boolean applyEnabled = false;
                    ScreenComponentsKt.FontConfigPanel(config, onReset, title, number, frame, enabled, 8, composer2, 1572864);
                    // Example: enabled true with ready false leaves the button disabled.
                    if (enabled && ready) {
                        applyEnabled = true;
                    }
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    PaddingValues contentPaddingDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                    CompositionLocal themeKey = compose.ColorScheme.getLocalColorScheme();
                    // The container and content colours come from the current theme's primary and
                    // onPrimary.
                    ButtonColors buttonColorsIn1 = ButtonDefaults.buttonColors(compose.ColorScheme.getPrimary((ColorScheme) composer2.consume(themeKey)), compose.ColorScheme.getOnPrimary((ColorScheme) composer2.consume(themeKey)), 0L, 0L, composer2, 12);
                    PrintViewModel navigator = this.$navigator;
                    boolean navigatorChanged = composer2.changedInstance(navigator);
                    State selected = this.$selected;
                    // The non-short-circuit | makes every changed call run. Each call reads the
                    // composer's next remembered slot, so stopping early would shift the later
                    // reads.
                    boolean changed2 = navigatorChanged | composer2.changed(selected) | composer2.changed(resetCallback) | composer2.changedInstance(model);
                    Object it2 = composer2.rememberedValue();
                    if (changed2 || it2 == empty) {
                        ApplyConfigAction action = new ApplyConfigAction(navigator, model, selected, resetCallback, 0);
                        composer2.updateRememberedValue(action);
                        it2 = action;
                    }
                    ButtonKt.Button((Function0) it2, fillMaxWidth, applyEnabled, null, buttonColorsIn1, null, null, null, SettingsScreens.settingsBlockA, composer2, 805306416, 488);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int changedFlags = (Integer) changed;
                // Mirrors variant 0 step for step; only the values named in the class comment
                // differ.
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    State resetCallback = this.$resetCallback$delegate;
                    CountdownConfig config = (CountdownConfig) resetCallback.getValue();
                    UploadViewModel model = this.$model;
                    boolean changed4 = composer2.changedInstance(model);
                    Object it = composer2.rememberedValue();
                    if (changed4 || it == empty) {
                        it = new ConfigResetLambda(model, 1);
                        composer2.updateRememberedValue(it);
                    }
                    Function1 onReset = (Function1) it;
                    String title = (String) titleState.getValue();
                    String number = (String) numberState.getValue();
                    ImageBitmap frame = (ImageBitmap) frameState.getValue();
                    boolean enabled = this.$enabled;
                    ScreenComponentsKt.FontConfigPanel(config, onReset, title, number, frame, enabled, 4, composer2, 1572864);
                    // The same rule as in variant 0, written as its negation: if either flag is
                    // false, the button is disabled.
                    if (!enabled || !ready) {
                        buttonEnabled = false;
                    }
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    PaddingValues contentPaddingDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                    CompositionLocal themeKey = compose.ColorScheme.getLocalColorScheme();
                    ButtonColors buttonColorsIn1 = ButtonDefaults.buttonColors(compose.ColorScheme.getPrimary((ColorScheme) composer2.consume(themeKey)), compose.ColorScheme.getOnPrimary((ColorScheme) composer2.consume(themeKey)), 0L, 0L, composer2, 12);
                    PrintViewModel navigator = this.$navigator;
                    boolean navigatorChanged = composer2.changedInstance(navigator);
                    State selected = this.$selected;
                    boolean changed2 = navigatorChanged | composer2.changed(selected) | composer2.changed(resetCallback) | composer2.changedInstance(model);
                    Object it2 = composer2.rememberedValue();
                    if (changed2 || it2 == empty) {
                        ApplyConfigAction action = new ApplyConfigAction(navigator, model, selected, resetCallback, 1);
                        composer2.updateRememberedValue(action);
                        it2 = action;
                    }
                    ButtonKt.Button((Function0) it2, fillMaxWidth, buttonEnabled, null, buttonColorsIn1, null, null, null, SettingsScreens.settingsBlockB, composer2, 805306416, 488);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

package app.settings.ui;

import app.ble.connection.ButtonColors;
import app.ble.connection.ButtonDefaults;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.DividerKt;
import app.ble.connection.ThemeValues;
import app.events.CountdownConfig;
import app.font.FontConfigurationKt;
import app.graphics.BitmapResult;
import app.layout.ContentPadding;
import app.layout.SizeModifiers;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.print.PrintViewModel;
import app.print.UploadViewModel;
import app.runtime.Composer;
import app.runtime.ComposerDefaults;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionLocalKey;
import app.runtime.MutableState;
import app.runtime.ReadableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body shared by two settings screens. Variant 0 and any other value differ only in the
 * variant passed to the reset lambda and the apply action, the int (8 or 4) given to
 * FontConfigurationComposable, and the button content block.
 */
public final class ScaffoldContent implements Function2 {
    public final int variant;
    public final UploadViewModel $model;
    public final boolean $enabled;
    public final boolean $ready;
    public final PrintViewModel $navigator;
    public final MutableState $selected;
    public final MutableState $resetCallback$delegate;
    public final ReadableState $title$delegate;
    public final ReadableState $number$delegate;
    public final ReadableState $selected$delegate;

    public ScaffoldContent(UploadViewModel model, boolean enabled, boolean ready, PrintViewModel navigator, MutableState selected, MutableState resetCallback, MutableState title, MutableState number, MutableState frame, int variant) {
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
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ComposerEmpty empty = ComposerDefaults.Empty;
        ReadableState frameState = this.$selected$delegate;
        ReadableState numberState = this.$number$delegate;
        ReadableState titleState = this.$title$delegate;
        boolean ready = this.$ready;
        boolean buttonEnabled = true;
        switch (variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int changedFlags = (Integer) changed;
                // Bit 0 of the changed flags is passed through. When the low two bits equal 2 the
                // composer may skip and jump to the group end.
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    MutableState resetCallback = this.$resetCallback$delegate;
                    CountdownConfig config = (CountdownConfig) resetCallback.getValue();
                    UploadViewModel model = this.$model;
                    boolean changed4 = composer2.changedInstance(model);
                    Object it = composer2.rememberedValue();
                    // The reset lambda is rebuilt only when the model instance changed or nothing
                    // was remembered yet. Otherwise every recomposition reuses the same instance.
                    if (changed4 || it == empty) {
                        it = new ConfigResetLambda(model, 0);
                        composer2.updateRememberedValue(it);
                    }
                    Function1 onReset = (Function1) it;
                    String title = (String) titleState.getValue();
                    String number = (String) numberState.getValue();
                    BitmapResult frame = (BitmapResult) frameState.getValue();
                    boolean enabled = this.$enabled;
                    // The apply button is enabled only when both enabled and ready are true.
                    boolean applyEnabled = false;
                    FontConfigurationKt.FontConfigurationComposable(config, onReset, title, number, frame, enabled, 8, composer2, 1572864);
                    if (enabled && ready) {
                        applyEnabled = true;
                    }
                    Modifier fillMaxWidth = SizeModifiers.fillFraction(modifierCompanion, 1.0f);
                    ContentPadding contentPaddingDefaults = ButtonDefaults.contentPadding;
                    CompositionLocalKey themeKey = ContentColorLocals.themeKey;
                    // Foreground and background are read from the current theme on every pass, so
                    // a theme change recolors the button.
                    ButtonColors buttonColorsIn1 = ButtonDefaults.buttonColors(((ThemeValues) composer2.consume(themeKey)).values.foreground, ((ThemeValues) composer2.consume(themeKey)).values.background, 0L, 0L, composer2, 12);
                    PrintViewModel navigator = this.$navigator;
                    boolean navigatorChanged = composer2.changedInstance(navigator);
                    MutableState selected = this.$selected;
                    // The plain | evaluates every changed() call on each pass, so the sequence of
                    // composer calls stays identical across passes.
                    boolean changed2 = navigatorChanged | composer2.changed(selected) | composer2.changed(resetCallback) | composer2.changedInstance(model);
                    Object it2 = composer2.rememberedValue();
                    // The action is rebuilt when the navigator, the selection state, the config
                    // state or the model changed, or when nothing is remembered yet.
                    if (changed2 || it2 == empty) {
                        ApplyConfigAction action = new ApplyConfigAction(navigator, model, selected, resetCallback, 0);
                        composer2.updateRememberedValue(action);
                        it2 = action;
                    }
                    DividerKt.ActionButton((Function0) it2, fillMaxWidth, applyEnabled, null, buttonColorsIn1, null, null, null, SettingsScreens.settingsBlockA, composer2, 805306416, 488);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int changedFlags = (Integer) changed;
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    MutableState resetCallback = this.$resetCallback$delegate;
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
                    BitmapResult frame = (BitmapResult) frameState.getValue();
                    boolean enabled = this.$enabled;
                    FontConfigurationKt.FontConfigurationComposable(config, onReset, title, number, frame, enabled, 4, composer2, 1572864);
                    // This is the same rule as variant 0, written inverted: the button is disabled
                    // unless both flags hold.
                    if (!enabled || !ready) {
                        buttonEnabled = false;
                    }
                    Modifier fillMaxWidth = SizeModifiers.fillFraction(modifierCompanion, 1.0f);
                    ContentPadding contentPaddingDefaults = ButtonDefaults.contentPadding;
                    CompositionLocalKey themeKey = ContentColorLocals.themeKey;
                    ButtonColors buttonColorsIn1 = ButtonDefaults.buttonColors(((ThemeValues) composer2.consume(themeKey)).values.foreground, ((ThemeValues) composer2.consume(themeKey)).values.background, 0L, 0L, composer2, 12);
                    PrintViewModel navigator = this.$navigator;
                    boolean navigatorChanged = composer2.changedInstance(navigator);
                    MutableState selected = this.$selected;
                    boolean changed2 = navigatorChanged | composer2.changed(selected) | composer2.changed(resetCallback) | composer2.changedInstance(model);
                    Object it2 = composer2.rememberedValue();
                    if (changed2 || it2 == empty) {
                        ApplyConfigAction action = new ApplyConfigAction(navigator, model, selected, resetCallback, 1);
                        composer2.updateRememberedValue(action);
                        it2 = action;
                    }
                    DividerKt.ActionButton((Function0) it2, fillMaxWidth, buttonEnabled, null, buttonColorsIn1, null, null, null, SettingsScreens.settingsBlockB, composer2, 805306416, 488);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

package app.ui7;

import app.ble.connection.BooleanHolder;
import app.ble.connection.ToggleDefaults;
import app.ble.connection.Toolbar;
import app.functions.Function1;
import app.functions.Function2;
import callbacks.ValueChangeLambda;
import focus.FocusManager;
import focus.FocusModifiers;
import lazy.Unit;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import semantics.ClickableModifier;
import slots.SlotLambda;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Builds a clickable, focusable container whose value-change callback is bound to threshold.
 */
public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final FocusManager shape;
    public final Function1 onToggle;
    public final float threshold;

    public ToggleContent(boolean checked, boolean enabled, FocusManager shape, Function1 onToggle, float threshold) {
        this.checked = checked;
        this.enabled = enabled;
        this.shape = shape;
        this.onToggle = onToggle;
        this.threshold = threshold;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipCurrentGroup();
            return Unit.INSTANCE;
        }

        Object semanticsBlock = composer.rememberedValue();
        ComposerEmpty empty = ComposerDefaults.Empty;
        // The semantics block is created once and then reused on every later pass.
        if(semanticsBlock == empty) {
            semanticsBlock = new SlotLambda(4);
            composer.updateRememberedValue(semanticsBlock);
        }

        Modifier clickable = ClickableModifier.clickable(ModifierCompanion.Default, false, ((Function1)semanticsBlock));
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        // The holder is marked active when either checked or enabled is true. Only enabled is
        // passed on to renderContainer.
        boolean active = checked || enabled;
        float toggleSize = ToggleDefaults.size;

        Modifier withState = clickable.then(new BooleanHolder(active));
        Modifier focused = FocusModifiers.focus(withState, this.shape);
        float threshold = this.threshold;
        // changed(threshold) is evaluated on every executed pass, before the remembered value is
        // read.
        boolean thresholdChanged = composer.changed(threshold);
        Object onValueChange = composer.rememberedValue();
        // The callback is rebuilt whenever threshold changes, so it never keeps a stale threshold.
        // It is also built on the first pass, while the slot is still empty.
        if(thresholdChanged || onValueChange == empty) {
            onValueChange = new ValueChangeLambda(threshold, 9);
            composer.updateRememberedValue(onValueChange);
        }

        Toolbar.renderContainer(enabled, this.onToggle, focused, null, null, ((Function1)onValueChange), null, composer, 0xC00000);
        return Unit.INSTANCE;
    }
}

/*
 * Builds the modifier chain for a ToggleFloatingActionButton and calls it with enabled and
 * onToggle. The chain applies non-merging semantics from a remembered SlotLambda(4), then
 * FabVisibleModifier with checked || enabled, then the focus requester held in shape. A
 * ValueChangeLambda built from threshold is remembered and is rebuilt only when threshold changes.
 */
package app.ui7;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import compose.FloatingActionButtonMenuKt;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import callbacks.ValueChangeLambda;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import slots.SlotLambda;
import androidx.compose.ui.Modifier;

/**
 * MoreActionsMenu's ToggleFloatingActionButton (inside SurfaceContent's tooltip): checked while the
 * menu is open (enabled), flipping it through onToggle; first in traversal (SlotLambda kind 4),
 * shown while the menu is enabled or open (animateFloatingActionButton), holding the menu's focus
 * requester (shape), its closed size the given one (threshold, ValueChangeLambda kind 9).
 */
public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final FocusRequester shape;
    public final Function1 onToggle;
    public final float threshold;

    public ToggleContent(boolean checked, boolean enabled, FocusRequester shape, Function1 onToggle, float threshold) {
        this.checked = checked;
        this.enabled = enabled;
        this.shape = shape;
        this.onToggle = onToggle;
        this.threshold = threshold;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // Slot reads happen in the same order on every composition: this semantics block first,
        // then composer.changed(threshold), then the value-change lambda.
        Object semanticsBlock = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if(semanticsBlock == empty) {
            semanticsBlock = new SlotLambda(4);
            composer.updateRememberedValue(semanticsBlock);
        }

        Modifier clickable = SemanticsModifierKt.semantics(Modifier.Companion, false, ((kotlin.jvm.functions.Function1)semanticsBlock));
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        // For example, checked false and enabled true gives active true; only when both are false
        // is it false.
        boolean active = checked || enabled;

        Modifier withState = clickable.then(new FabVisibleModifier(active));
        Modifier focused = FocusRequesterModifierKt.focusRequester(withState, this.shape);
        float threshold = this.threshold;
        // This runs unconditionally before the remember check, so the composer records threshold
        // on every run. A new value rebuilds the lambda, while an unchanged one keeps the stored
        // lambda.
        boolean thresholdChanged = composer.changed(threshold);
        Object onValueChange = composer.rememberedValue();
        if(thresholdChanged || onValueChange == empty) {
            onValueChange = new ValueChangeLambda(threshold, 9);
            composer.updateRememberedValue(onValueChange);
        }

        // The first argument is enabled and the second onToggle, with the built modifier third and
        // the remembered lambda sixth.
        FloatingActionButtonMenuKt.ToggleFloatingActionButton(enabled, this.onToggle, focused, null, null, ((Function1)onValueChange), null, composer, 0xC00000);
        return Unit.INSTANCE;
    }
}

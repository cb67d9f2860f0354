/*
 * Renders one text button whose label and click handler depend on kind: kind 0 uses
 * BleScreens.toggleButtonContent and a ValueForwarder built with mode 0, and every other kind uses
 * alternateToggleButtonContent and mode 8. The click handler lives in the composer's remembered
 * slot, so recompositions reuse it until content changes.
 */
package app.ui;

import kotlin.jvm.functions.Function3;
import compose.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
	/**
	 * 0 selects the first branch of invoke; any other value falls to the default branch.
	 */
	public final int kind;
    public final Function1 content;
	public final boolean enabled;
	/**
	 * Handed to the ValueForwarder together with content, but it is not checked with
	 * composer.changed, so replacing only this object does not rebuild the remembered handler.
	 */
	public final MutableState state;

    public ContentLambda(Function1 content, boolean enabled, MutableState state, int kind) {
        this.kind = kind;
        this.content = content;
		this.enabled = enabled;
		this.state = state;
	}

	@Override public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the low two bits of changed equal 2 (for example changed = 2 or 6), the
                // caller reports no changed input, so shouldExecute may return false and
                // skipToGroupEnd keeps the button emitted last time.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function1 content = this.content;
                    boolean contentChanged = composer.changed(content);
                    Object onClick = composer.rememberedValue();
                    // The handler is rebuilt on first composition, while the slot still holds the
                    // Empty sentinel, or when content is a different object than last time;
                    // otherwise the stored ValueForwarder is reused.
                    if (contentChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ValueForwarder(content, state, 0);
                        composer.updateRememberedValue(onClick);
                    }

                    Function0 action = (Function0) onClick;
                    Function3 buttonContent = BleScreens.toggleButtonContent;
                    ButtonKt.TextButton(action, null, enabled, null, null, null, null, null, buttonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function1 content = this.content;
                    boolean contentChanged = composer.changed(content);
                    Object onClick = composer.rememberedValue();
                    if (contentChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ValueForwarder(content, state, 8);
                        composer.updateRememberedValue(onClick);
                    }

                    Function0 action = (Function0) onClick;
                    Function3 buttonContent = BleScreens.alternateToggleButtonContent;
                    ButtonKt.TextButton(action, null, enabled, null, null, null, null, null, buttonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
	}
}

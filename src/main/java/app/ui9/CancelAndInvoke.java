/*
 * Wraps a Function0 so that each call first plays haptic feedback of type 6 and then runs the
 * wrapped action, returning Unit. The variant given to the constructor picks a switch branch, but
 * both branches do the same thing, so every variant value behaves identically.
 */
package app.ui9;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAndInvoke implements Function0 {
    public final int variant;
    public final HapticFeedback feedback;
    public final Function0 action;

    /**
     * The int is stored as variant without any check, so any value is accepted.
     */
    public CancelAndInvoke(HapticFeedback feedback, Function0 action, int i) {
        this.variant = i;
        this.feedback = feedback;
        this.action = action;
    }

    /**
     * feedback is cast to PlatformHapticFeedback at call time, so any other HapticFeedback type throws
     * ClassCastException.
     * performHapticFeedback(6) always runs before action.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                compose.HapticFeedback.performHapticFeedback((PlatformHapticFeedback) this.feedback, 6);
                this.action.invoke();
                break;
            default:
                compose.HapticFeedback.performHapticFeedback((PlatformHapticFeedback) this.feedback, 6);
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

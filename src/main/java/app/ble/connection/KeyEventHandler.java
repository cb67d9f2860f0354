/*
 * Handles one key event and returns true only when it acted, so the caller can treat the event as
 * consumed. The kind field picks one of three behaviours, and target must have the type that
 * branch casts to. Kind 0 runs a callback, kind 1 moves focus, and any other value requests focus
 * on a FocusRequester.
 */
package app.ble.connection;

import android.view.KeyEvent;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import app.ble.connection.e3_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {
    public final int kind;
    public final boolean enabled;
    /**
     * Its type depends on kind: a Function0 for 0, a FocusManager for 1, and a FocusRequester for
     * any other value.
     */
    public final Object target;

    public KeyEventHandler(boolean forward, Object packet, int kind) {
        this.kind = kind;
        this.enabled = forward;
        this.target = packet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                KeyEvent isConsumed = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Boolean select = false;

                // The callback runs only while enabled is true and e3_2.q accepts the native
                // event; otherwise false is returned and the event passes on.
                if (enabled && e3_2.q(isConsumed)) {
                    ((Function0) target).invoke();
                    select = true;
                }
                return select;
            case 1:
                KeyEvent isConsumed2 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                final FocusManager key = (FocusManager) target;
                final boolean forward = enabled;
                Boolean traversal = false;
                // enabled swaps which test maps to which direction. With enabled false, an event
                // passing e3_2.s moves focus with 1, and one passing e3_2.r moves focus with 2.
                if (forward ? e3_2.r(isConsumed2) : e3_2.s(isConsumed2)) {
                    compose.FocusManager.moveFocus(key, 1);
                    traversal = true;
                } else if (forward ? e3_2.s(isConsumed2) : e3_2.r(isConsumed2)) {
                    compose.FocusManager.moveFocus(key, 2);
                    traversal = true;
                }
                return traversal;
            default:
                KeyEvent isConsumed3 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Boolean result = false;
                // Requires enabled and an event type of 2 from n2.d_2.c, and then either key
                // n2.a_2.p without Shift or key n2.a_2.e, where Shift does not matter.
                if (enabled && n2.d_2.c(isConsumed3) == 2 && (n2.a_2.a(n2.d_2.a(isConsumed3.getKeyCode()), n2.a_2.p) && !isConsumed3.isShiftPressed() || n2.a_2.a(n2.d_2.a(isConsumed3.getKeyCode()), n2.a_2.e))) {
                    compose.FocusRequester.requestFocus((FocusRequester) target);
                    result = true;
                }
                return result;
        }
    }
}

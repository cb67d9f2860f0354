package app.ble.connection;

import android.view.KeyEvent;
import app.ble.connection.e3_2;

public final class KeyEventHandler implements a7.c_2 {
    public final int kind;
    public final boolean enabled;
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
                KeyEvent isConsumed = ((n2.b_2) obj).a;
                Boolean select = false;

                if (enabled && e3_2.q(isConsumed)) {
                    ((a7.a_2) target).invoke();
                    select = true;
                }
                return select;
            case 1:
                KeyEvent isConsumed2 = ((n2.b_2) obj).a;
                final z1.l_2 key = (z1.l_2) target;
                final boolean forward = enabled;
                Boolean traversal = false;
                if (forward ? e3_2.r(isConsumed2) : e3_2.s(isConsumed2)) {
                    ((z1.o_2) key).g(1, true);
                    traversal = true;
                } else if (forward ? e3_2.s(isConsumed2) : e3_2.r(isConsumed2)) {
                    ((z1.o_2) key).g(2, true);
                    traversal = true;
                }
                return traversal;
            default:
                KeyEvent isConsumed3 = ((n2.b_2) obj).a;
                Boolean result = false;
                if (enabled && n2.d_2.c(isConsumed3) == 2 && (n2.a_2.a(n2.d_2.a(isConsumed3.getKeyCode()), n2.a_2.p) && !isConsumed3.isShiftPressed() || n2.a_2.a(n2.d_2.a(isConsumed3.getKeyCode()), n2.a_2.e))) {
                    z1.v_2.a((z1.v_2) target);
                    result = true;
                }
                return result;
        }
    }
}

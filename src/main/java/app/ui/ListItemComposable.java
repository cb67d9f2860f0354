package app.ui;

import app.ble.coroutine.TaskState;
import java.util.ArrayList;

/**
 * Four-argument item callback taking scope, index, e1.n0_2 and an int. The three kinds differ only
 * in the constant passed to a0 and the item composable called.
 */
public final class ListItemComposable implements a7.g_2 {
    public final int kind;
    public final ArrayList items;

    public ListItemComposable(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                y.c_2 itemScope = (y.c_2) obj;
                int index = ((Number) obj2).intValue();
                e1.n0_2 composer = (e1.n0_2) obj3;
                int intValue = ((Number) obj4).intValue();
                int changed;
                // Bits under mask 6 are filled only when the caller left them zero: 4 if
                // composer.g(itemScope) is true, otherwise 2.
                if ((intValue & 6) == 0) {
                    changed = (composer.g(itemScope) ? 4 : 2) | intValue;
                } else {
                    changed = intValue;
                }
                // The same rule applies to mask 0x30 for the index: 32 or 16. Example: an incoming
                // 0 becomes 36 when both checks are true, or 18 when both are false.
                if ((intValue & 0x30) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 0x92. Example: 18 & 0x93 is 18, so the
                // second argument is true.
                if (composer.R(changed & 1, (changed & 0x93) != 146)) {
                    // A non-TaskState element throws ClassCastException. An index at or beyond the
                    // list size throws IndexOutOfBoundsException.
                    TaskState task = (TaskState) this.items.get(index);
                    composer.a0(-1415917810);
                    BleScreens.TaskErrorItem(task, y.c_2.a(itemScope), composer, 0);
                    composer.q(false);
                } else {
                    composer.U();
                }
                break;
            }
            case 1: {
                y.c_2 itemScope = (y.c_2) obj;
                int index = ((Number) obj2).intValue();
                e1.n0_2 composer = (e1.n0_2) obj3;
                int intValue = ((Number) obj4).intValue();
                int changed;
                if ((intValue & 6) == 0) {
                    changed = (composer.g(itemScope) ? 4 : 2) | intValue;
                } else {
                    changed = intValue;
                }
                if ((intValue & 0x30) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                if (composer.R(changed & 1, (changed & 0x93) != 146)) {
                    TaskState task = (TaskState) this.items.get(index);
                    composer.a0(63918373);
                    BleScreens.TaskSuccessItem(task, y.c_2.a(itemScope), composer, 0);
                    composer.q(false);
                } else {
                    composer.U();
                }
                break;
            }
            default: {
                y.c_2 itemScope = (y.c_2) obj;
                int index = ((Number) obj2).intValue();
                e1.n0_2 composer = (e1.n0_2) obj3;
                int intValue = ((Number) obj4).intValue();
                int changed;
                if ((intValue & 6) == 0) {
                    changed = (composer.g(itemScope) ? 4 : 2) | intValue;
                } else {
                    changed = intValue;
                }
                if ((intValue & 0x30) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                if (composer.R(changed & 1, (changed & 0x93) != 146)) {
                    TaskState task = (TaskState) this.items.get(index);
                    composer.a0(2146874124);
                    BleScreens.TaskStatusIcon(task, y.c_2.a(itemScope), composer, 0);
                    composer.q(false);
                } else {
                    composer.U();
                }
                break;
            }
        }
        return p6.a0_2.a;
    }
}

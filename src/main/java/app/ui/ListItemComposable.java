/*
 * Lazy-list item content that takes an item scope, an index, a Composer and changed flags. It
 * looks up the TaskState at that index and draws it with an animateItem modifier inside a replace
 * group. Before deciding whether to draw, it fills in any change bits the caller left zero, by
 * asking the composer whether the scope and the index changed. Kind 0 draws a failed-task item,
 * kind 1 a running-task item and every other kind a success-task item.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ble.coroutine.TaskState;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Four-argument item callback taking scope, index, the Composer and an int. The three kinds differ
 * only in the constant passed to startReplaceGroup and the item composable called.
 */
public final class ListItemComposable implements Function4 {
    public final int kind;
    public final ArrayList items;

    /**
     * The list is kept by reference, and the kind is the second argument.
     */
    public ListItemComposable(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                int changed;
                // Bits under mask 6 are filled only when the caller left them zero: 4 if
                // composer.changed(itemScope) is true, otherwise 2.
                if ((intValue & 6) == 0) {
                    changed = (composer.changed(itemScope) ? 4 : 2) | intValue;
                } else {
                    changed = intValue;
                }
                // The index bits work the same way as the scope bits: 32 if
                // composer.changed(index) reports a change, otherwise 16, and only when the caller
                // left the 0x30 bits zero.
                if ((intValue & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // 0x93 masks bits 128, 16, 2 and 1. Worked example: with an incoming 128, an
                // unchanged scope and an unchanged index, changed is 128|2|16 = 146, so the call
                // gets false and 0. With an incoming 0 it gets 18, and the first argument is true.
                if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
                    // The index is not range-checked here, so an index past the list end throws on
                    // get, and an element that is not a TaskState throws ClassCastException.
                    TaskState task = (TaskState) this.items.get(index);
                    // Each kind uses its own group key: -1415917810 here, 63918373 for kind 1 and
                    // 2146874124 for the rest.
                    composer.startReplaceGroup(-1415917810);
                    // The item composable receives 0 as its flags, not the computed changed value.
                    BleScreens.FailedTaskItem(task, compose.LazyItemScope.animateItem(itemScope, Modifier.Companion), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                int changed;
                if ((intValue & 6) == 0) {
                    changed = (composer.changed(itemScope) ? 4 : 2) | intValue;
                } else {
                    changed = intValue;
                }
                if ((intValue & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
                    TaskState task = (TaskState) this.items.get(index);
                    composer.startReplaceGroup(63918373);
                    BleScreens.RunningTaskItem(task, compose.LazyItemScope.animateItem(itemScope, Modifier.Companion), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                int changed;
                if ((intValue & 6) == 0) {
                    changed = (composer.changed(itemScope) ? 4 : 2) | intValue;
                } else {
                    changed = intValue;
                }
                if ((intValue & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
                    TaskState task = (TaskState) this.items.get(index);
                    composer.startReplaceGroup(2146874124);
                    BleScreens.SuccessTaskItem(task, compose.LazyItemScope.animateItem(itemScope, Modifier.Companion), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

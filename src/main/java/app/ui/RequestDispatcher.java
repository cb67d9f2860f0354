/*
 * Saves a command edited in a dialog: it builds a setting object from the two values it receives
 * and either replaces the command at the index held in counter or appends a new one. Mode 0 takes
 * a font size and a bold flag and builds a FontAndGhosting; any other mode takes a dark flag and a
 * stage and builds a PartialRefresh. After saving, both modes set counter to -1 and pendingFlag to
 * false, which leaves the next save to append unless the index is set again.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ble.coroutine.AdvancedSetupState;
import app.ble.coroutine.FontAndGhosting;
import app.ble.coroutine.PartialRefresh;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class RequestDispatcher implements Function2 {
    public final int mode;
    /**
     * Holds the index of the command being edited, with -1 written after each save to mean that no
     * command is selected.
     */
    public final MutableState counter;
    public final Function1 callback;
    public final AdvancedSetupState config;
    /**
     * Set to false after every save; it is never set to true here.
     */
    public final MutableState pendingFlag;

    public RequestDispatcher(MutableState mutableState, Function1 function1,
            AdvancedSetupState advancedSetupState, MutableState mutableState2, int i) {
        this.mode = i;
        this.counter = mutableState;
        this.callback = function1;
        this.config = advancedSetupState;
        this.pendingFlag = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects an Integer then a Boolean; another argument order makes these
                // casts throw ClassCastException.
                int fontSize = ((Integer) obj).intValue();
                boolean bold = ((Boolean) obj2).booleanValue();
                MutableState counter = this.counter;
                int currentIndex = ((Number) counter.getValue()).intValue();
                Function1 callback = this.callback;
                AdvancedSetupState config = this.config;
                // A non-negative index edits an existing command, otherwise a new one is appended
                if (currentIndex >= 0) {
                    // For example, a counter of 2 replaces the command at index 2 with
                    // FontAndGhosting(fontSize, bold); a counter of -1 takes the addCommand
                    // branch.
                    BleScreens.replaceCommand(callback, config, ((Number) counter.getValue()).intValue(), new FontAndGhosting(fontSize, bold));
                } else {
                    BleScreens.addCommand(callback, config, new FontAndGhosting(fontSize, bold));
                }
                // Resetting to -1 after the save means the next call appends unless the index is
                // set again before it.
                counter.setValue(-1);
                this.pendingFlag.setValue(Boolean.FALSE);
                break;
            default:
                // This branch takes its arguments in the opposite order to mode 0: a Boolean first
                // and then an Integer.
                boolean dark = ((Boolean) obj).booleanValue();
                int stage = ((Integer) obj2).intValue();
                MutableState counter2 = this.counter;
                int currentIndex2 = ((Number) counter2.getValue()).intValue();
                Function1 callback2 = this.callback;
                AdvancedSetupState config2 = this.config;
                if (currentIndex2 >= 0) {
                    // The PartialRefresh constructor takes the stage first and the dark flag
                    // second, unlike the order of the incoming arguments.
                    BleScreens.replaceCommand(callback2, config2, ((Number) counter2.getValue()).intValue(), new PartialRefresh(stage, dark));
                } else {
                    BleScreens.addCommand(callback2, config2, new PartialRefresh(stage, dark));
                }
                // Applies the same reset as mode 0, so both dialogs leave counter and pendingFlag
                // in the same state.
                counter2.setValue(-1);
                this.pendingFlag.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

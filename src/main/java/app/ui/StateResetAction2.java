/*
 * Writes one fixed value into a single MutableState, chosen by the kind given at construction.
 * Most kinds set null, an empty string, false, true or Ready.INSTANCE, some toggle a Boolean, one
 * increments an Int, and kind 8 instead builds a LazyGridIntervalContent from the held function
 * and returns it. The value the holder must contain depends on the kind, because the casts fail on
 * a mismatch.
 */
package app.ui;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.runtime.MutableState;
import app.activation.Ready;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateResetAction2 implements Function0 {
    /**
     * Selects the write done by invoke; any value outside 0 to 28, including a negative one, takes
     * the toggle in the default branch.
     */
    public final int resetKind;
    public final MutableState stateHolder;

    public StateResetAction2(MutableState mutableState, int i) {
        this.resetKind = i;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.resetKind) {
            case 0:
                this.stateHolder.setValue(null);
                break;
            case 1:
                this.stateHolder.setValue(null);
                break;
            case 2:
                this.stateHolder.setValue(null);
                break;
            case 3:
                this.stateHolder.setValue(null);
                break;
            case 4:
                // Kinds 4 and 15 write an empty string rather than null, so the holder must accept
                // a String.
                this.stateHolder.setValue("");
                break;
            case 5:
                this.stateHolder.setValue(null);
                break;
            case 6:
                this.stateHolder.setValue(null);
                break;
            case 7:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 8:
                // Only this kind returns something other than Unit: the holder's value is cast to
                // Function1 and wrapped in a new LazyGridIntervalContent, and the state is left
                // unchanged.
                return new LazyGridIntervalContent((Function1) this.stateHolder.getValue());
            case 9:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 10:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 11:
                MutableState mutableState = this.stateHolder;
                // Increments the Int held in the state, for example 4 becomes 5; at
                // Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
                mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                break;
            case 12:
                // Stores the Ready singleton, so this holder takes activation-state objects rather
                // than booleans.
                this.stateHolder.setValue(Ready.INSTANCE);
                break;
            case 13:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 14:
                MutableState mutableState2 = this.stateHolder;
                // Kinds 14, 16 and the default branch flip the Boolean held in the state; a null
                // value here throws a NullPointerException on unboxing.
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                break;
            case 15:
                this.stateHolder.setValue("");
                break;
            case 16:
                MutableState mutableState3 = this.stateHolder;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                break;
            case 17:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 18:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 19:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 20:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 21:
                this.stateHolder.setValue(null);
                break;
            case 22:
                this.stateHolder.setValue(null);
                break;
            case 23:
                this.stateHolder.setValue(null);
                break;
            case 24:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 25:
                this.stateHolder.setValue(null);
                break;
            case 26:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 27:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 28:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            default:
                MutableState mutableState4 = this.stateHolder;
                mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument action that writes a fixed value into one MutableState, with the value chosen by
 * the int kind given at construction. Kinds 0, 10, 14 and 16 write true. Kinds 11, 12 and 13 write
 * null. Every other kind, negatives included, writes false. The state is never read first, so
 * calling the action twice leaves the same value as calling it once.
 */
package app.ui9;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterLambda implements Function0 {
    public final MutableState onLoginClick;
    public final int switching;

    @Override
    public final Object invoke() {
        switch (this.switching) {
            case 0:
                this.onLoginClick.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.onLoginClick.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 to 13 clear the state to null, so whatever reads this holder must
                // accept null as well as a Boolean.
                this.onLoginClick.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.onLoginClick.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.onLoginClick.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.onLoginClick.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.onLoginClick.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kinds above 16 and below 0 all end up here and write false.
            default:
                this.onLoginClick.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The holder passed in is the one that gets written. Every write therefore goes into the
     * caller's own state, and anything reading that same holder sees it.
     */
    public StateSetterLambda(MutableState mutableState, int i) {
        this.switching = i;
        this.onLoginClick = mutableState;
    }
}

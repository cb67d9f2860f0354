/*
 * Performs one fixed action on a MutableState, chosen by a kind number set at construction. Most
 * kinds store a Boolean, one kind stores a placeholder object, and kinds outside 0 to 28 store an
 * empty String. Kind 0 instead calls the function the state holds and returns its result. Every
 * other kind returns Unit.
 */
package app.action;

import app.ui.ActionIcons;
import app.ui.NoOpPlaceholder;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    /**
     * Final and read on each invoke, so one instance repeats the same action on the same state for
     * its whole life.
     */
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // False is written by kinds 1, 6, 7, 8, 13, 14 and 18 to 22. True is written by 2 to 5,
        // 10, 12, 15 to 17 and 24 to 28. Kinds 9 (false) and 11 (true) go through
        // ActionIcons.setBooleanValue, not setValue. Kind 23 stores NoOpPlaceholder.INSTANCE. The
        // state for a kind must accept the type that kind writes.
        switch (this.kind) {
            case 0: {
                // The state holds a provider function; call it and return its result.
                Object delegate = ((Function0) this.state.getValue()).invoke();
                // Kind 0 is the only kind that returns a value other than Unit. (The code cast it to
                // an obfuscated class no file holds, app.action.x0; the value is returned uncast.)
                return delegate;
            }
            // Each Boolean kind stores the shared Boolean.TRUE or Boolean.FALSE constant, so no
            // new Boolean object is created per call.
            case 1: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Passes a plain boolean and the state to ActionIcons.setBooleanValue, so that method,
            // not this class, decides how the value is stored.
            case 9: {
                ActionIcons.setBooleanValue(this.state, false);
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 11: {
                ActionIcons.setBooleanValue(this.state, true);
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 14: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.state.setValue(NoOpPlaceholder.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 28: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        // Every kind outside 0 to 28 falls out of the switch to this line. For example, kind 29 or
        // kind -1 stores an empty String, so a state used with such a kind must accept a String.
        this.state.setValue("");
        return Unit.INSTANCE;
    }
}

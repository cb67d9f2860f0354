/*
 * No-argument function that reads the font resolution state of its CaptureData owner and returns
 * Unit. The value read is dropped, so only the read itself matters. Both kinds behave alike, and a
 * missing state fails with an illegal-state error instead of returning.
 */
package app.compose;

import androidx.compose.runtime.State;
import app.error.ComposeError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontStateCheck implements Function0 {
    public final int kind;
    public final CaptureData owner;

    public FontStateCheck(CaptureData captureData, int kind) {
        this.kind = kind;
        this.owner = captureData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The owner's field is read on every call rather than captured, so a state set on
                // the owner after construction is still seen.
                State state = this.owner.fontResolutionState;
                if (state == null) {
                    throw ComposeError.illegalState("Font resolution state is not set.");
                }
                state.getValue();
                return Unit.INSTANCE;
            default:
                State state2 = this.owner.fontResolutionState;
                if (state2 == null) {
                    throw ComposeError.illegalState("Font resolution state is not set.");
                }
                state2.getValue();
                return Unit.INSTANCE;
        }
    }
}

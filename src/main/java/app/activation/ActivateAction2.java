/*
 * Wraps an ActivationResult and a one-argument callback as a no-argument function: invoke reads
 * the result's code, hands it to the callback, then returns Unit.
 */
package app.activation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivateAction2 implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ActivationResult state;

    public ActivateAction2(Function1 callback, ActivationResult state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Whatever kind holds, the callback receives state.getCode(); a null state throws before the
     * callback runs.
     */
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String code = state.getCode();
                callback.invoke(code);
                break;
            }
            default: {
                String code = state.getCode();
                callback.invoke(code);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

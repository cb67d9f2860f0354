/*
 * Rotates the ImageConfig held in stateRef and publishes the result to the holder's
 * MutableStateFlow. Kind 0 adds 270 degrees and every other kind adds 90, both wrapped with % 360.
 * The source value is read from stateRef, but the result is written only to the flow, never back
 * into stateRef. stateRef therefore shows the new rotation only if something else connects the
 * two.
 */
package app.editor;

import app.firmware2.ImageConfig;
import kotlin.jvm.functions.Function0;
import app.update.StateFlowHolder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class RotateCanvasAction implements Function0 {
    public final  int kind;

    public final StateFlowHolder flow;
    public final androidx.compose.runtime.MutableState stateRef;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
        StateFlowHolder holder = this.flow;
        // A null holder, or a null from stateFlow(), makes the action do nothing and still return
        // Unit.
        if (holder != null) {
            MutableStateFlow flow = holder.stateFlow();
            if (flow != null) {
                androidx.compose.runtime.State state = this.stateRef;
                ImageConfig config = (ImageConfig) state.getValue();
                // Rotate by 270 degrees
                int rotation = ((ImageConfig) state.getValue()).rotationDegrees;
                // Example: 180 gives (180 + 270) % 360 = 90, and 90 gives 0. Adding 270 has the
                // same effect as turning back by 90.
                ImageConfig copy = ImageConfig.copy(config, null, null, null, false, null, 0f, 0f, 0f, 0f, 0, (rotation + 270) % 360, 1023);
                flow.setValue(copy);
            }
        }
        return Unit.INSTANCE;

            default:
        StateFlowHolder owner = this.flow;
        // The same null checks as kind 0 apply. Either null skips the update silently.
        if (owner != null) {
            MutableStateFlow stateFlow = owner.stateFlow();
            if (stateFlow != null) {
                androidx.compose.runtime.State current = this.stateRef;
                ImageConfig currentConfig = (ImageConfig) current.getValue();
                // Rotate by 90 degrees
                int currentRotation = ((ImageConfig) current.getValue()).rotationDegrees;
                // Example: 270 gives (270 + 90) % 360 = 0. Java % keeps the dividend's sign, so a
                // stored -180 would give -90 rather than 270.
                stateFlow.setValue(ImageConfig.copy(currentConfig, null, null, null, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0, (currentRotation + 90) % 360, 1023));
            }
        }

        return Unit.INSTANCE;

                 }
    }

    public RotateCanvasAction(StateFlowHolder flow, androidx.compose.runtime.MutableState stateRef, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.stateRef = stateRef;

    }
}

/*
 * Runs one of six image-preview edits against an ImageHistoryViewModel, chosen by caseId. Cases 0
 * to 4 only read the ImageConfig in stateHolder: case 0 records it as the last sent config, and
 * cases 1 to 4 publish a changed copy to previewState. Only the default case writes stateHolder.
 */
package app.ble.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.fetch.ImageHistoryViewModel;
import app.firmware2.ImageConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Image-preview action picked by caseId (case 0, the send's onDone, keeps the sent config as lastSentConfig). Cases 0 to 4 need stateHolder to hold an ImageConfig. The
 * last case writes Boolean.FALSE into it.
 */
public final class StateUpdateAction implements Function0 {
    public final int caseId;
    public final ImageHistoryViewModel viewModel;
    public final MutableState stateHolder;

    public StateUpdateAction(ImageHistoryViewModel imageHistoryViewModel, MutableState mutableState, int i5) {
        this.caseId = i5;
        this.viewModel = imageHistoryViewModel;
        this.stateHolder = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId){
            case 0: {
                this.viewModel.lastSentConfig.setValue((ImageConfig) this.stateHolder.getValue());
                break;}
            case 1: {
                // Cases 1 and 4 use the same copy mask and differ only in the fourth argument,
                // false here and true in case 4.
                this.viewModel.previewState.setValue(ImageConfig.copy((ImageConfig) this.stateHolder.getValue(), null, null, null, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 2039));
                break;}
            case 2: {
                MutableStateFlow mutableStateFlow = this.viewModel.previewState;
                State state = this.stateHolder;
                // Adding 270 turns a quarter turn the other way: 0 becomes 270, and 90 becomes 0.
                mutableStateFlow.setValue(ImageConfig.copy((ImageConfig) state.getValue(), null, null, null, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0, ((((ImageConfig) state.getValue()).rotationDegrees + 270) % 360), 1023));
                break;}
            case 3: {
                MutableStateFlow mutableStateFlow2 = this.viewModel.previewState;
                State state2 = this.stateHolder;
                // Adding 90 turns a quarter turn forward: 180 becomes 270, and 270 becomes 0.
                mutableStateFlow2.setValue(ImageConfig.copy((ImageConfig) state2.getValue(), null, null, null, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0, ((((ImageConfig) state2.getValue()).rotationDegrees + 90) % 360), 1023));
                break;}
            case 4: {
                this.viewModel.previewState.setValue(ImageConfig.copy((ImageConfig) this.stateHolder.getValue(), null, null, null, true, null, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 2039));
                break;}
            default: {
                // Any caseId outside 0 to 4 lands here, turning history off before the holder is
                // set to FALSE.
                this.viewModel.setHistoryEnabled(false);
                this.stateHolder.setValue(Boolean.FALSE);
                break;}
        }
        return Unit.INSTANCE;
    }
}

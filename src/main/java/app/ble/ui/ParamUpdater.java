/*
 * Turns one slider value into a new preview image configuration. invoke unboxes the Float and
 * copies the ImageConfig held by configState with that value placed in one position. It stores the
 * copy in the view model's previewState and leaves configState unchanged. kind picks the position:
 * 0 to 3 fill the four float positions in order, and any other kind fills the int after them.
 */
package app.ble.ui;

import app.fetch.ImageHistoryViewModel;

import app.firmware2.ImageConfig;

import app.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ParamUpdater implements Function1 {

    public final ImageHistoryViewModel state;
    public final int kind;

    /**
     * Read on every call, so each value is applied to its current config rather than to the last
     * preview written.
     */
    public final MutableState configState;

    public ParamUpdater(ImageHistoryViewModel viewModel, MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = viewModel;
        this.configState = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind){
            case 0 -> {
                // A null value fails on unboxing with NullPointerException, and a value that is
                // not a Float fails with ClassCastException.
                float v = (Float) value;
                MutableState configState = this.configState;
                // The replaced argument position and the trailing int differ between branches and
                // must stay paired. The other arguments are the same in all five branches.
                this.state.previewState.setValue(
                        ImageConfig.copy((
                                        (ImageConfig) configState.getValue()), null, null, null, false,
                                null, v, 0.0f, 0.0f, 0.0f, 0,
                                0, 2015));
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                float v = (Float) value;
                MutableState configState = this.configState;
                this.state.previewState.setValue(
                        ImageConfig.copy((
                                        (ImageConfig) configState.getValue()), null, null, null, false,
                                null, 0.0f, v, 0.0f, 0.0f, 0,
                                0, 1983));
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                float v = (Float) value;
                MutableState configState = this.configState;
                this.state.previewState.setValue(
                        ImageConfig.copy((
                                        (ImageConfig) configState.getValue()), null, null, null, false,
                                null, 0.0f, 0.0f, v, 0.0f, 0,
                                0, 1919));
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                float v = (Float) value;
                MutableState configState = this.configState;
                this.state.previewState.setValue(
                        ImageConfig.copy((
                                        (ImageConfig) configState.getValue()), null, null, null, false,
                                null, 0.0f, 0.0f, 0.0f, v, 0,
                                0, 1791));
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                float v = (Float) value;
                MutableState configState = this.configState;
                this.state.previewState.setValue(
                        ImageConfig.copy((
                                        (ImageConfig) configState.getValue()), null, null, null, false,
                                null, 0.0f, 0.0f, 0.0f, 0.0f, (int) v,
                                0, 1535));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

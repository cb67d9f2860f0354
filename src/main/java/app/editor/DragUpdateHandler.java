/*
 * Callback run for each pointer change during a drag, turning the pointer's position into the
 * editor's split-center fraction. It reads the view model out of a compose state holder, divides
 * the offset by width, and passes the result through EditorScreens.clampedFraction with the min,
 * max and step bounds. The value is then written into the view model's UI state flow, and only
 * after that write is the change marked consumed.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DragUpdateHandler implements Function1 {
    /**
     * Position along the track where the grab started, subtracted from every pointer reading so
     * the drag is measured relative to it.
     */
    public final float grabOffset;
    public final MutableState stateHolder;
    public final float width;
    public final float minValue;
    public final float maxValue;
    public final float step;

    public DragUpdateHandler(float grabOffset, MutableState stateHolder, float width, float minValue, float maxValue, float step) {
        this.grabOffset = grabOffset;
        this.stateHolder = stateHolder;
        this.width = width;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
    }

    //按指针偏移计算比例，限制在 0..1 后写入界面状态，并消费该事件。
    @Override
    public final Object invoke(Object obj) {
        PointerInputChange change = (PointerInputChange) obj;
        // The low 32 bits of change's position (its y) are read as a float bit pattern, and the grab
        // offset is subtracted to get the offset along the vertical track.
        float offset = Float.intBitsToFloat((int) (compose.PointerInputChange.getPosition(change) & 4294967295L)) - grabOffset;
        // The holder is read again on every event, so a different view model placed in stateHolder
        // takes effect from the next pointer change.
        ProjectEditorViewModel projectEditorViewModel = (ProjectEditorViewModel) stateHolder.getValue();
        float f = width;
        // Example: an offset of 150 with a width of 300 gives 0.5 before clampedFraction applies
        // min, max and step. A width of 0 makes the float division give infinity or NaN instead of
        // throwing.
        float fraction = EditorScreens.clampedFraction(offset / f, f, minValue, maxValue, step);
        MutableStateFlow mutableStateFlow = projectEditorViewModel.getMutableUiState();
        // Only the tenth field, editorSplitCenterPercent, takes the clamped fraction; every other
        // field keeps its current value.
        TemplateEditorUiState state = (TemplateEditorUiState) mutableStateFlow.getValue();
        // coerceIn keeps the stored value within 0..1 even when minValue or maxValue lie outside
        // that range; for example 1.3 is stored as 1.0.
        mutableStateFlow.setValue(state.copy(state.getName(), state.getDescription(), state.getCustomFonts(), state.getCloudFonts(), state.getCanvasSizeText(), state.getCanvasBackground(), state.getRootElement(), state.getRootElements(), state.getSelectedElementPath(), RangesKt.coerceIn(fraction, 0.0f, 1.0f), state.getPreviewCanvasWidth(), state.getPreviewCanvasHeight(), state.getPreviewCanvasScalePercent(), state.getPreviewCanvasOffsetXPercent(), state.getPreviewCanvasOffsetYPercent(), state.getPreviewCanvasImage(), state.isOpeningProject(), state.getOpenProjectError(), state.getCanUndo(), state.getCanRedo(), state.getHasUnsavedChanges(), state.isCloudProject(), state.getElementDragState(), state.isSavingProject(), state.isSaveCancelling(), state.getSaveProgressDetail(), state.getNeedsVersionCompatibilityConfirmation(), state.isSavingProjectFont(), state.isProjectFontSaveCancelling(), state.getProjectFontSaveProgressDetail(), state.getMissingCloudFontsPrompt(), state.isDownloadingCloudFonts(), state.isCloudFontDownloadCancelling(), state.getCloudFontDownloadProgressDetail(), state.getCloudFontLoadFailed()));
        // Consumption comes after the state write, so a failure in copy or setValue leaves the
        // change unconsumed.
        change.consume();
        return kotlin.Unit.INSTANCE;
    }
}

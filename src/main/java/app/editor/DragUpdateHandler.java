package app.editor;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DragUpdateHandler implements a7.c_2 {
    public final float startX;
    public final e1.j1_2 stateHolder;
    public final float width;
    public final float minValue;
    public final float maxValue;
    public final float step;

    public DragUpdateHandler(float startX, e1.j1_2 stateHolder, float width, float minValue, float maxValue, float step) {
        this.startX = startX;
        this.stateHolder = stateHolder;
        this.width = width;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
    }

    //按指针偏移计算比例，限制在 0..1 后写入界面状态，并消费该事件。
    @Override
    public final Object invoke(Object obj) {
        p2.w_2 change = (p2.w_2) obj;
        // The low 32 bits of change.c are read as a float bit pattern, and startX is subtracted to
        // get the offset.
        float offset = Float.intBitsToFloat((int) (change.c & 4294967295L)) - startX;
        // stateHolder must hold a ProjectEditorViewModel here, or the cast throws.
        ProjectEditorViewModel projectEditorViewModel = (ProjectEditorViewModel) stateHolder.getValue();
        float f = width;
        // This is float division: a width of 0 gives infinity or NaN rather than an exception.
        float fraction = EditorScreens.clampedFraction(offset / f, f, minValue, maxValue, step);
        MutableStateFlow mutableStateFlow = projectEditorViewModel._uiState;
        // -513 is ~512, so only bit 9 is clear; that bit lines up with the tenth argument, the
        // clamped fraction.
        mutableStateFlow.setValue(TemplateEditorUiState.copy$default((TemplateEditorUiState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, a.a_2.n(fraction, 0.0f, 1.0f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, null, false, false, false, false, null, false, false, null, false, false, false, null, null, false, false, null, false, -513, 7));
        change.a();
        return p6.a0_2.a;
    }
}

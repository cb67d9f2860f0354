package app.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final ProjectEditorViewModel editor;
    public final e1.j1_2 startState;
    public final e1.j1_2 endState;
    public final e1.j1_2 dragState;
    public final e1.j1_2 tapState;

    public TapGestureHandler(ProjectEditorViewModel editor, e1.j1_2 startState, e1.j1_2 endState, e1.j1_2 dragState, e1.j1_2 tapState) {
        this.editor = editor;
        this.startState = startState;
        this.endState = endState;
        this.dragState = dragState;
        this.tapState = tapState;
    }

    @Override
    public final Object invoke(p2.a0_2 scope, Continuation continuation) {
        // The scope must be a p2.o0_2 or the cast throws. The four state arguments share one type,
        // so their order must track TextStateCollector's parameters.
        return ((p2.o0_2) scope).q1(new TextStateCollector(this.editor, this.startState, this.endState, this.dragState, this.tapState, null, 0), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : p6.a0_2.a;
    }
}

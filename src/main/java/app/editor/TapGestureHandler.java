/*
 * Pointer input handler that, on each invoke, builds a TextStateCollector from the view model and
 * four state holders and runs that collector's handler once in the scope's pointer-event scope.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TapGestureHandler implements PointerInputEventHandler {
    /**
     * The view model is passed first to TextStateCollector, followed by the four holders in field
     * order and a fixed 0.
     */
    public final ProjectEditorViewModel editor;
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState dragState;
    public final MutableState tapState;

    public TapGestureHandler(ProjectEditorViewModel editor, MutableState startState, MutableState endState, MutableState dragState, MutableState tapState) {
        this.editor = editor;
        this.startState = startState;
        this.endState = endState;
        this.dragState = dragState;
        this.tapState = tapState;
    }

    /**
     * A suspended result is passed through so the caller suspends as well; every other outcome is
     * reported as Unit, whatever the handler returned.
     */
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // The scope must be a SuspendingPointerInputModifierNodeImpl or the cast throws. The four state arguments share one type,
        // so their order must track TextStateCollector's parameters.
        return ((SuspendingPointerInputModifierNodeImpl) scope).awaitPointerEventScope(new TextStateCollector(this.editor, this.startState, this.endState, this.dragState, this.tapState, 0).getHandler(), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
    }
}

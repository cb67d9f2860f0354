/*
 * Pointer input handler that runs one SimulationLoop inside the scope's pointer-event scope.
 * Fifteen compose state holders are captured at construction and passed to a new SimulationLoop on
 * each invoke. The handler itself only forwards those holders and converts the loop's result.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerGestureHandler implements PointerInputEventHandler {
    /**
     * Every holder is passed by reference, so any write SimulationLoop makes to one is seen by
     * every other reader of that same holder.
     */
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState dragState;
    public final MutableState offsetState;
    public final MutableState scaleState;
    public final MutableState rotationState;
    public final MutableState sizeState;
    public final MutableState anchorState;
    public final MutableState selectionState;
    public final MutableState cursorState;
    public final MutableState hoverState;
    public final MutableState pressState;
    public final MutableState focusState;
    public final MutableState scrollState;
    public final MutableState visibilityState;

    public PointerGestureHandler(MutableState startState, MutableState endState, MutableState dragState, MutableState offsetState, MutableState scaleState, MutableState rotationState, MutableState sizeState, MutableState anchorState, MutableState selectionState, MutableState cursorState, MutableState hoverState, MutableState pressState, MutableState focusState, MutableState scrollState, MutableState visibilityState) {
        this.startState = startState;
        this.endState = endState;
        this.dragState = dragState;
        this.offsetState = offsetState;
        this.scaleState = scaleState;
        this.rotationState = rotationState;
        this.sizeState = sizeState;
        this.anchorState = anchorState;
        this.selectionState = selectionState;
        this.cursorState = cursorState;
        this.hoverState = hoverState;
        this.pressState = pressState;
        this.focusState = focusState;
        this.scrollState = scrollState;
        this.visibilityState = visibilityState;
    }

    /**
     * The scope is cast to SuspendingPointerInputModifierNodeImpl, so any other PointerInputScope
     * implementation throws a ClassCastException. awaitPointerEventScope runs the block only once
     * per invoke; unlike awaitEachGesture it does not restart for each gesture, so any repetition
     * has to happen inside SimulationLoop. The loop's last constructor argument is passed as null.
     */
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // All fifteen arguments share one type, so the compiler won't catch a reordering; keep
        // them aligned with SimulationLoop's parameters. The suspended marker is returned as is so
        // the coroutine suspends; any other result becomes Unit.
        return ((SuspendingPointerInputModifierNodeImpl) scope).awaitPointerEventScope(new SimulationLoop(this.startState, this.endState, this.dragState, this.offsetState, this.scaleState, this.rotationState, this.sizeState, this.anchorState, this.selectionState, this.cursorState, this.hoverState, this.pressState, this.focusState, this.scrollState, this.visibilityState, null), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
    }
}

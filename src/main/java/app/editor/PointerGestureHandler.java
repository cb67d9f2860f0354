package app.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Each invoke builds a fresh SimulationLoop from the fifteen states and hands it to q1 on the
 * scope.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final e1.j1_2 startState;
    public final e1.j1_2 endState;
    public final e1.j1_2 dragState;
    public final e1.j1_2 offsetState;
    public final e1.j1_2 scaleState;
    public final e1.j1_2 rotationState;
    public final e1.j1_2 sizeState;
    public final e1.j1_2 anchorState;
    public final e1.j1_2 selectionState;
    public final e1.j1_2 cursorState;
    public final e1.j1_2 hoverState;
    public final e1.j1_2 pressState;
    public final e1.j1_2 focusState;
    public final e1.j1_2 scrollState;
    public final e1.j1_2 visibilityState;

    public PointerGestureHandler(e1.j1_2 startState, e1.j1_2 endState, e1.j1_2 dragState, e1.j1_2 offsetState, e1.j1_2 scaleState, e1.j1_2 rotationState, e1.j1_2 sizeState, e1.j1_2 anchorState, e1.j1_2 selectionState, e1.j1_2 cursorState, e1.j1_2 hoverState, e1.j1_2 pressState, e1.j1_2 focusState, e1.j1_2 scrollState, e1.j1_2 visibilityState) {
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

    @Override
    public final Object invoke(p2.a0_2 scope, Continuation continuation) {
        // All fifteen arguments share one type, so the compiler won't catch a reordering; keep
        // them aligned with SimulationLoop's parameters. The suspended marker is returned as is so
        // the coroutine suspends; any other result becomes p6.a0_2.a.
        return ((p2.o0_2) scope).q1(new SimulationLoop(this.startState, this.endState, this.dragState, this.offsetState, this.scaleState, this.rotationState, this.sizeState, this.anchorState, this.selectionState, this.cursorState, this.hoverState, this.pressState, this.focusState, this.scrollState, this.visibilityState, null), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : p6.a0_2.a;
    }
}

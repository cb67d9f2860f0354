/*
 * Pointer input handler that hands each gesture in its scope to a handler built by a
 * ScaleHitCollector. That collector is given two stored positions and two state holders. The six
 * values are fixed at construction and passed unchanged into a fresh collector on every invoke.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.foundation.gestures.ForEachGestureKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final float startX;
    public final float startY;
    public final MutableState startState;
    public final float endX;
    public final float endY;
    public final MutableState endState;

    public DragGestureHandler(float startX, float startY, MutableState startState, float endX, float endY, MutableState endState) {
        this.startX = startX;
        this.startY = startY;
        this.startState = startState;
        this.endX = endX;
        this.endY = endY;
        this.endState = endState;
    }

    /**
     * A new ScaleHitCollector is made on each invoke, so nothing it gathers carries from one
     * pointer-input session into the next. awaitEachGesture repeats the collector's handler for
     * gesture after gesture while the coroutine is active.
     */
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // startX, startY, endX and endY are positional floats, so a swap still compiles. Any
        // result other than the suspended marker is reported as Unit.
        Object dragResult = ForEachGestureKt.awaitEachGesture(scope, new ScaleHitCollector(this.startX, this.startY, this.startState, this.endX, this.endY, this.endState).getHandler(), continuation);
        return dragResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : kotlin.Unit.INSTANCE;
    }
}

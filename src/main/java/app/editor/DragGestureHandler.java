package app.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final float startX;
    public final float startY;
    public final e1.j1_2 startState;
    public final float endX;
    public final float endY;
    public final e1.j1_2 endState;

    public DragGestureHandler(float startX, float startY, e1.j1_2 startState, float endX, float endY, e1.j1_2 endState) {
        this.startX = startX;
        this.startY = startY;
        this.startState = startState;
        this.endX = endX;
        this.endY = endY;
        this.endState = endState;
    }

    @Override
    public final Object invoke(p2.a0_2 scope, Continuation continuation) {
        // startX, startY, endX and endY are positional floats, so a swap still compiles. Any
        // result other than the suspended marker is reported as p6.a0_2.a.
        Object dragResult = s.k_2.l(scope, new ScaleHitCollector(this.startX, this.startY, this.startState, this.endX, this.endY, this.endState, null), continuation);
        return dragResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : p6.a0_2.a;
    }
}

package app.ui;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds four drag callbacks that share the same state holders and hands them to detectDragGestures.
 */
public final class PointerActivationHandler implements PointerInputEventHandler {

    public final int mode;
    public final MutableState tapCount;
    public final MutableState lastTapTime;
    public final Function1 ripple;
    public final MutableState activated;
    public final MutableState completed;
    public final SnapshotStateMap scrollState;

    public PointerActivationHandler(int mode, MutableState tapCount, MutableState lastTapTime,
                                    Function1 ripple, MutableState activated, MutableState completed,
                                    SnapshotStateMap scrollState) {
        this.mode = mode;
        this.tapCount = tapCount;
        this.lastTapTime = lastTapTime;
        this.ripple = ripple;
        this.activated = activated;
        this.completed = completed;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // The callbacks are created fresh on every invocation, but they all write to the same
        // holders passed to this handler.
        DispatchLambda dispatchLambda = new DispatchLambda(this.mode, this.tapCount, this.lastTapTime);
        DeviceListSource deviceListSource = new DeviceListSource(this.ripple, this.tapCount,
                this.activated, this.completed, this.lastTapTime, 0);
        // Mode 0 selects the reset branch of ActivationCounterAction.
        ActivationCounterAction activationCounterAction = new ActivationCounterAction(this.tapCount,
                this.activated, this.lastTapTime, 0);
        ComposableBlock composableBlock = new ComposableBlock(this.scrollState, this.lastTapTime, this.tapCount,
                this.activated, 4);
        // The four callbacks are detectDragGestures' onDragStart, onDragEnd, onDragCancel and onDrag.
        Object detectTapGestures = DragGestureDetectorKt.detectDragGestures(scope, (Function1) dispatchLambda,
                (Function0) deviceListSource, (Function0) activationCounterAction, (Function2) composableBlock,
                continuation);
        // If detectDragGestures suspended, COROUTINE_SUSPENDED is passed back so the caller resumes later.
        // Every other result becomes Unit.
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Unit unit = Unit.INSTANCE;
        if (detectTapGestures != coroutineSuspended) {
            detectTapGestures = unit;
        }
        return detectTapGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? detectTapGestures : unit;
    }
}

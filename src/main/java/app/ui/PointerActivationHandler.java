package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui3.DropRunner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import nodes.NodeMap;
import touch.GestureHelper;
import touch.TouchDefaults;

/**
 * Builds four tap callbacks that share the same state holders and hands them to detectTaps.
 */
public final class PointerActivationHandler implements PointerInputEventHandler {

    public final int mode;
    public final e1.j1_2 tapCount;
    public final e1.j1_2 lastTapTime;
    public final a7.c_2 ripple;
    public final e1.j1_2 activated;
    public final e1.j1_2 completed;
    public final NodeMap scrollState;

    public PointerActivationHandler(int mode, e1.j1_2 tapCount, e1.j1_2 lastTapTime,
                                    a7.c_2 ripple, e1.j1_2 activated, e1.j1_2 completed,
                                    NodeMap scrollState) {
        this.mode = mode;
        this.tapCount = tapCount;
        this.lastTapTime = lastTapTime;
        this.ripple = ripple;
        this.activated = activated;
        this.completed = completed;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(p2.a0_2 scope, Continuation continuation) {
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
        float baseValue = TouchDefaults.baseValue;
        Object detectTapGestures = GestureHelper.detectTaps(scope,
                new DropRunner(dispatchLambda, deviceListSource, activationCounterAction, composableBlock, null),
                continuation);
        // If detectTaps suspended, COROUTINE_SUSPENDED is passed back so the caller resumes later.
        // Every other result becomes Unit.
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        p6.a0_2 unit = p6.a0_2.a;
        if (detectTapGestures != coroutineSuspended) {
            detectTapGestures = unit;
        }
        return detectTapGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? detectTapGestures : unit;
    }
}

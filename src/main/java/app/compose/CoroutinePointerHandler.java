/*
 * Pointer-input handler that runs a press-gesture task on each invoke. The task combines a
 * PressCoroutine over the first three captured values, a StateUpdater over the fourth and a
 * PressGestureScopeImpl over the incoming scope, and it runs inside coroutineScope. The handler
 * keeps no per-gesture state of its own, because the captured values are handed to freshly built
 * objects on every call.
 */
package app.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import lazy.Unit;
import app.gestures.GestureDefaults;
import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;
import app.ui.CoroutineTaskLambda;
import app.ui.StateUpdater;

public final class CoroutinePointerHandler implements PointerInputEventHandler {
    public final CoroutineScope first;
    public final MutableState second;
    public final MutableInteractionSource third;
    public final MutableState fourth;

    public CoroutinePointerHandler(CoroutineScope coroutineScope, MutableState mutableState, MutableInteractionSource interactions, MutableState mutableState2) {
        this.first = coroutineScope;
        this.second = mutableState;
        this.third = interactions;
        this.fourth = mutableState2;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Function3 tapDefaults = GestureDefaults.NO_OP;
        // coroutineScope returns only after everything launched inside it has finished, so the
        // gesture task's children cannot outlive this invoke.
        Object result = CoroutineScopeKt.coroutineScope(new CoroutineTaskLambda(scope, new PressCoroutine(this.first, this.second, this.third, null), new StateUpdater(this.fourth, 16), new PressGestureScopeImpl(scope), null, 13), continuation);
        // When the scope suspends, the marker is passed back unchanged so the caller can resume it
        // later; a direct completion is reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

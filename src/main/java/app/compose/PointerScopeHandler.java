/*
 * Pointer-input handler that runs one of four gesture routines, selected by kind, with first and
 * second holding that routine's two collaborators. Kind 0 runs an ActionCoroutine over a
 * TextDragObserver and a TextFieldSelectionManager, and any kind above 2 runs a GattCoroutine over
 * an interaction source and a SliderState; both run inside coroutineScope. Kinds 1 and 2 run a
 * DropRunner and a SelectionGestureCoroutine through awaitEachGesture, which repeats the block for
 * each new gesture. In every branch a suspension marker is returned unchanged and a completed run
 * becomes Unit.
 */
package app.compose;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.SliderState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScopeKt;

import lazy.Unit;
import app.ble.connection.GattCoroutine;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.text.selection.SelectionManager;
import kotlin.jvm.functions.Function0;
import app.ui3.DropRunner;
import app.ui3.StateHolder;

public final class PointerScopeHandler implements PointerInputEventHandler {
    /**
     * Selects the branch in invoke. The constructor does not check that first and second suit the
     * chosen kind, so a wrong pairing only shows up as ClassCastException when invoke casts them.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PointerScopeHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object coroutineScope = CoroutineScopeKt.<kotlin.Unit>coroutineScope(new ActionCoroutine(scope, (TextDragObserver) this.first, (TextFieldSelectionManager) this.second)::run, continuation);
                if (coroutineScope == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return coroutineScope;
                }
                return Unit.INSTANCE;
            case 1:
                Object gestureResult = ForEachGestureKt.awaitEachGesture(scope, new DropRunner((StateHolder) this.first, (Function3) this.second, null), continuation);
                if (gestureResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return gestureResult;
                }
                return Unit.INSTANCE;
            case 2:
                Object selectionResult = ForEachGestureKt.awaitEachGesture(scope, new SelectionGestureCoroutine((SelectionManager) this.first, (Function0) this.second, null, 4), continuation);
                if (selectionResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return selectionResult;
                }
                return Unit.INSTANCE;
            default:
                Object coroutineScope2 = CoroutineScopeKt.coroutineScope(new GattCoroutine(scope, (MutableInteractionSource) this.first, (SliderState) this.second, null, 1), continuation);
                if (coroutineScope2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return coroutineScope2;
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * A pointer-input handler that turns one drag gesture into updates on caller-owned state. invoke
 * builds four callbacks over the same holders and hands them to detectDragGestures, so every phase
 * of a gesture reads and writes the same shared state. The cancel callback,
 * ActivationCounterAction in mode 0, puts both indices back to -1 and the offset to Offset zero.
 */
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

    /**
     * Only the start callback, DispatchLambda, receives index.
     */
    public final int index;
    public final MutableState dragStartIndex;
    public final MutableState dragOffset;
    /**
     * Only the end callback, DeviceListSource, receives onReorder and localItems.
     */
    public final Function1 onReorder;
    public final MutableState dragEndIndex;
    public final MutableState localItems;
    /**
     * Only the drag callback, ComposableBlock, receives this map.
     */
    public final SnapshotStateMap positions;

    public PointerActivationHandler(int index, MutableState dragStartIndex, MutableState dragOffset,
                                    Function1 onReorder, MutableState dragEndIndex, MutableState localItems,
                                    SnapshotStateMap positions) {
        this.index = index;
        this.dragStartIndex = dragStartIndex;
        this.dragOffset = dragOffset;
        this.onReorder = onReorder;
        this.dragEndIndex = dragEndIndex;
        this.localItems = localItems;
        this.positions = positions;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        DispatchLambda dispatchLambda = new DispatchLambda(this.index, this.dragStartIndex, this.dragOffset);
        DeviceListSource deviceListSource = new DeviceListSource(this.onReorder, this.dragStartIndex,
                this.dragEndIndex, this.localItems, this.dragOffset, 0);
        // Argument order matters: ActivationCounterAction's three holders are, in order,
        // dragStartIndex, dragEndIndex and dragOffset, so its mode-0 reset writes -1, -1 and
        // Offset(0L) into them.
        ActivationCounterAction activationCounterAction = new ActivationCounterAction(this.dragStartIndex,
                this.dragEndIndex, this.dragOffset, 0);
        ComposableBlock composableBlock = new ComposableBlock(this.positions, this.dragOffset, this.dragStartIndex,
                this.dragEndIndex, 4);
        // The four callbacks are detectDragGestures' onDragStart, onDragEnd, onDragCancel and onDrag.
        Object result = DragGestureDetectorKt.detectDragGestures(scope, (Function1) dispatchLambda,
                (Function0) deviceListSource, (Function0) activationCounterAction, (Function2) composableBlock,
                continuation);
        // If detectDragGestures suspended, COROUTINE_SUSPENDED is passed back so the caller resumes later.
        // Every other result becomes Unit.
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Unit unit = Unit.INSTANCE;
        if (result != coroutineSuspended) {
            result = unit;
        }
        // Returns the suspension marker unchanged and Unit otherwise, matching the result of the
        // step above.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
    }
}

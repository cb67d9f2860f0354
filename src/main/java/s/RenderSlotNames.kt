package s

import androidx.compose.ui.input.pointer.PointerInputChange
import app.compose.ComposeSlotProvider
import app.ui.ComposeSlotContent
import app.ui.ContentLambda2
import app.ui5.DefaultProvider
import kotlinx.serialization.modules.SerializersModule

/**
 * TextStateCollector kind 1's rest: foundation's detectDragGestures gesture lambda
 * (DragGestureDetectorKt$detectDragGestures$13) after its first down, with the drag's callbacks
 * (shouldAwaitTouchSlop, onDragStart, onDrag and two more). Its inlined awaitPointerSlopOrCancellation
 * calls DragGestureDetectorKt's private isPointerUp (through the synthetic access$isPointerUp), which
 * no public member gives.
 */
@Suppress("UNUSED_PARAMETER")
internal fun renderSlot(
    down: PointerInputChange,
    shouldAwaitTouchSlop: DefaultProvider,
    onDragStart: ComposeSlotContent,
    onDrag: ContentLambda2,
    callback: ComposeSlotProvider,
    module: SerializersModule,
): Unit = throw IllegalStateException(
    "TextStateCollector kind 1 is not written: the rest of foundation's detectDragGestures gesture lambda " +
        "(s.renderSlot) needs DragGestureDetectorKt's private isPointerUp",
)

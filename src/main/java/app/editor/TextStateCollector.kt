// PressGestureScopeImpl (kind 2's press scope) is internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import app.ui.ComposeSlotContent
import app.ui.ContentLambda2
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.compose.ComposeSlotProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.modules.SerializersModule
import app.ui3.DragLayout
import app.ui3.FloatMetrics
import app.ui3.RelBridge
import app.ui5.DefaultProvider
import s.renderSlot

/**
 * Pointer-input handlers that share one class; [kind] selects which handler runs:
 * 0 tracks an element drag, 1 forwards the first down to the slot gesture,
 * anything else detects press and tap.
 */
internal class TextStateCollector(
    private val owner: Any?,
    private val source: Any?,
    private val target: Any?,
    private val flow: Any?,
    private val output: Any?,
    private val kind: Int,
) {
    /**
     * Builds the press-and-tap variant. The coroutine scope goes into source, onPress into target,
     * onTap into flow and the press scope into output, with a null owner and kind 2.
     */
    constructor(
        scope: CoroutineScope,
        onPress: suspend PressGestureScope.(Offset) -> Unit,
        onTap: (Offset) -> Unit,
        pressScope: PressGestureScopeImpl,
    ) : this(null, scope, onPress, onTap, pressScope, 2)

    /**
     * The generic slots are cast per branch, so a kind paired with the wrong argument types fails
     * with ClassCastException when the handler runs.
     */
    val handler: suspend AwaitPointerEventScope.() -> Unit = {
        when (kind) {
            0 -> collectDrag()
            1 -> awaitSlotGesture()
            else -> detectTapPress()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun AwaitPointerEventScope.collectDrag() {
        val viewModel = owner as ProjectEditorViewModel
        val dragSource = source as MutableState<FloatMetrics?>
        val dragTarget = target as MutableState<String?>
        val dragFlow = flow as State<Offset>
        val dragOutput = output as MutableState<RelBridge?>
        // This loop has no exit; it ends only when the pointer input coroutine is cancelled.
        while (true) {
            // The Initial pass lets the drag see events before child handlers do.
            val batch = awaitPointerEvent(PointerEventPass.Initial)
            // Events that arrive while no element drag is active are skipped.
            val drag: ElementDragState = viewModel.uiStateFlow.value.elementDragState ?: continue
            // Only the pointer whose id matches the drag's pointerId is tracked; other fingers are
            // ignored.
            val change = batch.changes.firstOrNull { it.id.value == drag.pointerId } ?: continue
            val position = change.position
            // The icon center is the pointer position shifted by the offset held in dragFlow. For
            // example, an offset of (10, 20) and a pointer at (5, 5) give (15, 25).
            val x = dragFlow.value.x + position.x
            val y = dragFlow.value.y + position.y
            val uiState: MutableStateFlow<TemplateEditorUiState> = viewModel.uiState
            val elementDrag: ElementDragState? = uiState.value.elementDragState
            // The state is read again before the copy, so a drag cleared in the meantime is not
            // written back.
            if (elementDrag != null) {
                uiState.value = uiState.value.copy(elementDragState = elementDrag.copy(dragIconCenterXPx = x, dragIconCenterYPx = y))
            }
            // Released: hand the dragged element over as the drop result once.
            if (!change.pressed && dragOutput.value == null) {
                // When no layout metrics were stored, the layout is computed from the drag state
                // alone. The null check on dragOutput makes the drop result fire only once per
                // release.
                dragOutput.value = RelBridge(drag, dragSource.value ?: DragLayout.layoutDrag(drag, null, null), dragTarget.value)
            }
            change.consume()
        }
    }

    private suspend fun AwaitPointerEventScope.awaitSlotGesture() {
        // A down that another handler already consumed is still accepted, because
        // requireUnconsumed is false and the Initial pass is used.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        renderSlot(
            down,
            owner as DefaultProvider,
            source as ComposeSlotContent,
            target as ContentLambda2,
            flow as ComposeSlotProvider,
            output as SerializersModule,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun AwaitPointerEventScope.detectTapPress() {
        val gestureScope = source as CoroutineScope
        val pressScope = output as PressGestureScopeImpl
        // UNDISPATCHED starts the reset right away, before the first down is awaited. Every later
        // press-scope call is launched through launchAwaitingReset with this job.
        val resetJob = gestureScope.launch(start = CoroutineStart.UNDISPATCHED) {
            pressScope.reset()
        }
        val down = awaitFirstDown()
        down.consume()
        val onPress = target as suspend PressGestureScope.(Offset) -> Unit
        // The check is by identity against NoPressGesture, so a launch is skipped only when that
        // exact sentinel was passed.
        if (onPress !== NoPressGesture) {
            gestureScope.launchAwaitingReset(resetJob) { pressScope.onPress(down.position) }
        }
        val up = waitForUpOrCancellation(PointerEventPass.Main)
        // waitForUpOrCancellation returns null when the gesture is cancelled, for example when the
        // up is consumed elsewhere or the pointer leaves the bounds.
        if (up == null) {
            gestureScope.launchAwaitingReset(resetJob) { pressScope.cancel() }
        } else {
            up.consume()
            gestureScope.launchAwaitingReset(resetJob) { pressScope.release() }
            val onTap = flow as (Offset) -> Unit
            // onTap runs directly in the pointer scope after the release has been launched, not
            // inside gestureScope.
            onTap(up.position)
        }
    }
}

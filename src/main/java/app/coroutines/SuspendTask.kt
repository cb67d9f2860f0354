@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.internal.ripple.RippleNode
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.AnimationSpeed
import androidx.compose.foundation.gestures.AnimationThreshold
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.relocation.bringIntoView as relocationBringIntoView
import app.bringintoview.BringIntoViewModifierNode
import androidx.compose.foundation.text.input.internal.platformSpecificTextInputSession
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import app.editor.EditorSuspendTask
import app.editor.ProjectEditorViewModel
import app.feed.TemplateApi
import app.feed.TemplateCommunityItem
import app.fetch.ImageHistoryViewModel
import app.firmware.DevicesViewModel
import app.firmware.DispatchingCollector
import app.firmware.FirmwareEvent
import app.firmware.FirmwareViewModel2
import app.firmware.ScanEvent
import app.firmware.StateCollector
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import overscroll.GlowIndicationNode

/**
 * One of several coroutine bodies, selected by [kind], working on [owner] and [argument].
 */
class SuspendTask(
    private val kind: Int,
    private var owner: Any?,
    private var argument: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The compiled form's argument order (owner, argument, continuation, kind) that the callers
     * use; the continuation is not kept, each launch passes its own.
     */
    constructor(owner: Any?, argument: Any?, completion: Continuation<*>?, kind: Int) : this(kind, owner, argument)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each branch casts owner and argument to the types that branch expects, so a mismatch
        // with kind throws ClassCastException. Only kinds 14, 21, 22 and 23 return something other
        // than Unit.
        return when (kind) {
            0 -> {
                // material3 1.5.0-alpha18's internal ripple.RippleNode fade (RippleNode$onAttach$1$1$3):
                // RippleNode holds animatedAlpha private (javap: only the synthetic
                // access$getAnimatedAlpha$p).
                throw IllegalStateException("SuspendTask kind 0 is not written")
                (owner as RippleNode).animatedAlpha.animateTo(0f, argument as AnimationSpec<Float>)
                Unit
            }
            1 -> {
                // material3 1.5.0-alpha18's internal ripple.RippleNode.onAttach job (RippleNode$onAttach$1):
                // RippleNode holds interactionSource private (javap: only the synthetic
                // access$getInteractionSource$p).
                throw IllegalStateException("SuspendTask kind 1 is not written")
                val config = owner as RippleNode
                config.interactionSource.interactions.collect(DeviceFlowCollector(0, config, scope))
                Unit
            }
            2 -> {
                (owner as FirmwareViewModel2).events.send(argument as FirmwareEvent)
                Unit
            }
            3 -> {
                (owner as DevicesViewModel).events.send(argument as ScanEvent)
                Unit
            }
            4 -> {
                // Library code: activity-compose PredictiveBackHandler's progress job ("You must collect the
                // progress flow"), the job of its file-private class OnBackInstance, whose channel it reads
                // (javap: `final class OnBackInstance`, OnBackInstance$job$1; Kotlin compile: `it is
                // private`); no caller in the program constructs this kind.
                throw IllegalStateException("SuspendTask kind 4 is not written")
            }
            5 -> {
                val state = argument as PagerState
                (owner as PointerInputScope).awaitEachGesture {
                    val downEvent = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    var upEventOrCancellation: PointerInputChange? = null
                    state.upDownDifference = Offset.Zero
                    while (upEventOrCancellation == null) {
                        val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                        if (event.changes.all { it.changedToUp() }) {
                            upEventOrCancellation = event.changes[0]
                        }
                    }
                    state.upDownDifference = upEventOrCancellation.position - downEvent.position
                }
                Unit
            }
            6 -> {
                // ui 1.11.1's ComposeScrollCaptureCallback holds listener / scrollTracker private (javap:
                // only the synthetic $p bridges).
                throw IllegalStateException("SuspendTask kind 6 is not written")
                val target = owner as ComposeScrollCaptureCallback
                val tracker = target.scrollTracker
                // Moving by the negated offset brings the tracker back to zero. For example, an
                // offset of 30 gives scrollBy(-30).
                tracker.scrollBy(0.0f - tracker.scrollAmount)
                // The listener's session end clears its scroll-capture-in-progress state.
                target.listener.onSessionEnded()
                (argument as Runnable).run()
                Unit
            }
            7 -> {
                (owner as BringIntoViewModifierNode).relocationBringIntoView(argument as () -> Rect?)
                Unit
            }
            8 -> {
                (owner as Flow<Any?>).collect(DispatchingCollector(argument as FlowCollector<Any?>, 1))
                Unit
            }
            9 -> {
                // Library code: by its shape foundation's
                // DefaultDebugIndication.DefaultDebugIndicationInstance.onAttach collection (press / hover /
                // focus kept per interaction, the node's flags set), a package-private class with private
                // isPressed / isHovered / isFocused (javap); no caller in the program constructs this kind.
                throw IllegalStateException("SuspendTask kind 9 is not written")
            }
            10 -> {
                val onTap = argument as () -> Unit
                (owner as PointerInputScope).detectTapGestures(onTap = { onTap() })
                Unit
            }
            11 -> {
                ImageHistoryViewModel.open(owner as ImageHistoryViewModel, argument as String)
                Unit
            }
            12 -> {
                (owner as GlowIndicationNode).alphaAnimatable.animateTo(
                    (argument as Ref.FloatRef).element,
                    tween(120, easing = FastOutSlowInEasing),
                )
                Unit
            }
            13 -> {
                TemplateApi.markDownloaded(owner as String, (argument as TemplateCommunityItem).communityId)
                Unit
            }
            // This returns whatever the payload function returns.
            14 -> (owner as suspend (Any?) -> Any?).invoke(argument)
            15 -> {
                val target = argument as MutableState<Boolean>
                val flag = owner as MutableState<Boolean>
                // The first call only arms the flag. Later calls show target for 500 ms and then
                // clear it.
                if (!flag.value) {
                    flag.value = true
                } else {
                    target.value = true
                    delay(500L)
                    target.value = false
                }
                Unit
            }
            16 -> {
                // The editor teardown (EditorSuspendTask 0) runs on the IO dispatcher. The owner
                // callback runs only after it completes, back on the calling context.
                withContext(Dispatchers.IO) { EditorSuspendTask(0, argument as ProjectEditorViewModel).invoke(this) }
                (owner as () -> Unit).invoke()
                Unit
            }
            17 -> {
                (owner as ProjectEditorViewModel).openProject(argument as String)
                Unit
            }
            18 -> {
                val vm = argument as ProjectEditorViewModel
                // Queued requests go first, then the single pending one.
                while (!vm.isClosed) {
                    val next = if (!vm.refreshQueue.isEmpty()) {
                        vm.refreshQueue.removeFirst()
                    } else {
                        // Pending is taken and cleared in one step, so it is processed at most
                        // once. The loop ends when the queue and pending are both empty.
                        vm.priorityRefresh?.also { vm.priorityRefresh = null }
                    } ?: break
                    vm.performRefresh(next)
                }
                Unit
            }
            19 -> {
                (owner as MutableInteractionSource).emit(argument as Interaction)
                Unit
            }
            20 -> {
                (owner as MutableInteractionSource).emit(argument as Interaction)
                Unit
            }
            21 -> {
                // One frame is awaited before updates are read. A null updates value ends the task
                // without collecting.
                withFrameMillis { }
                val updates = (owner as TextFieldDecoratorModifierNode).stylusHandwritingTrigger ?: return Unit
                updates.collect(StateCollector(6, argument as InputMethodManagerImpl))
            }
            22 -> {
                val holder = argument as CursorAnimationState
                (owner as Job?)?.cancelAndJoin()
                try {
                    holder.cursorAlpha = 1.0f
                    // Without animation, alpha stays at 1 until cancelled. The finally block still
                    // hides it.
                    if (!holder.animate) awaitCancellation()
                    // Blink: hidden and shown again every 500 ms.
                    while (true) {
                        delay(500L)
                        holder.cursorAlpha = 0.0f
                        delay(500L)
                        holder.cursorAlpha = 1.0f
                    }
                } finally {
                    // This runs on cancellation too, so alpha always ends at 0 when this job
                    // stops.
                    holder.cursorAlpha = 0.0f
                }
            }
            23 -> {
                val node = argument as TextFieldDecoratorModifierNode
                (owner as PlatformTextInputSessionScope).platformSpecificTextInputSession(
                    node.textFieldState,
                    node.textLayoutState,
                    node.keyboardOptions.toImeOptions(node.singleLine),
                    // The node's private provider is this Kotlin-internal lookup (foundation 1.11.1, javap).
                    node.getReceiveContentConfiguration(),
                    { imeAction -> node.onImeActionPerformed(imeAction) },
                    { node.textFieldSelectionState.updateTextToolbarState(TextToolbarState.Selection) },
                    node.stylusHandwritingTrigger,
                    node.currentValueOf(LocalViewConfiguration),
                    { inTouchMode -> node.textFieldSelectionState.isInTouchMode = inTouchMode },
                )
            }
            24 -> {
                // Library code: by its shape foundation's DraggableNode.drag per-delta body (javap of 1.10.0:
                // DraggableNode$drag$2.invokeSuspend$lambda$0, `dragBy(reverseIfNeeded(delta).toFloat(orientation))`,
                // reverseIfNeeded = delta * -1 or * 1 by reverseDirection, toFloat = y when Vertical else x), in the
                // older form in which forEachDelta took a suspend lambda: DraggableNode is internal, its
                // reverseDirection / orientation private; no caller in the program constructs this kind.
                throw IllegalStateException("SuspendTask kind 24 is not written")
            }
            25 -> {
                val state = owner as androidx.compose.foundation.gestures.DraggableState
                // The drag action runs under the state's mutex at UserInput priority.
                // Through the public drag: its scrollMutex / dragScope are private in foundation 1.11.1.
                state.drag(MutatePriority.UserInput, argument as suspend DragScope.() -> Unit)
                Unit
            }
            26 -> {
                // foundation 1.11.1's MouseWheelScrollingLogic holds channel / receivingMouseWheelEventsJob
                // private and scrollingLogic / density protected, AnimationThreshold / AnimationSpeed are
                // file-private (javap: only synthetic $p bridges).
                throw IllegalStateException("SuspendTask kind 26 is not written")
                val processor = argument as MouseWheelScrollingLogic
                try {
                    while (scope.coroutineContext.isActive) {
                        val request = processor.channel.receive() as MouseWheelScrollingLogic.MouseWheelScrollDelta
                        // Thresholds are converted again for every request, so the pixel values
                        // follow the converter's current state.
                        val lower = with(processor.density) { AnimationThreshold.toPx() }
                        val upper = with(processor.density) { AnimationSpeed.toPx() }
                        with(processor) { processor.scrollingLogic.dispatchMouseWheelScroll(request, lower, upper) }
                    }
                } finally {
                    // Cleared on normal exit, failure or cancellation alike.
                    processor.receivingMouseWheelEventsJob = null
                }
                Unit
            }
            27 -> {
                // foundation 1.11.1's NonTouchScrollingLogic holds scrollingLogic protected (javap); its
                // internal userScroll also sets isScrolling around this body in a supervisorScope.
                throw IllegalStateException("SuspendTask kind 27 is not written")
                (owner as MouseWheelScrollingLogic).scrollingLogic.scroll(MutatePriority.UserInput, argument as suspend NestedScrollScope.() -> Unit)
                Unit
            }
            28 -> {
                // Library code: foundation ScrollingLogic's dispatch of a DragDelta negated when `inverted`:
                // ScrollingLogic is internal (Kotlin compile: `it is internal`) and the served foundation
                // 1.10.0's DragEvent.DragDelta has no inverted flag (javap: delta, isIndirectPointerEvent);
                // no caller in the program constructs this kind.
                throw IllegalStateException("SuspendTask kind 28 is not written")
            }
            else -> {
                (owner as Job).join()
                (argument as PressGestureScopeImpl).reset()
                Unit
            }
        }
    }
}

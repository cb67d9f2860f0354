package app.coroutines

import app.action.Axis
import app.action.DeltaEvent
import app.action.DragState
import app.action.GestureSupport
import ui.input.NodeActionHandler
import app.action.RequestProcessor
import app.action.ScrollFinisher
import app.action.ScrollRequest
import app.action.State
import app.action.SubscriptionState
import app.action.Thresholds
import app.action.TransformableState
import app.back.ProgressHandler
import app.bringintoview.BringIntoViewModifierNode
import app.collect.ResultKt
import app.collection.InteractionList
import app.detect.GestureBlock
import app.detect.UnitValue
import app.drag.DragAction
import app.editor.EditorWork
import app.editor.ProjectEditorViewModel
import app.feed.TemplateApi
import app.feed.TemplateCommunityItem
import app.fetch.ImageHistoryViewModel
import app.coroutines.DeviceFlowCollector
import app.firmware.DeviceSession
import app.firmware.DevicesViewModel
import app.firmware.ForwardingCollector
import app.firmware.ScanEvent
import app.geometry.Offsets
import app.input.InputHandler
import app.interaction.EventSource
import app.interaction.MutableEventSource
import app.interaction.StartEvent
import app.interaction.StopEvent
import app.metrics.DragMetrics
import app.mutation.LockedMutation
import app.mutation.MutatePriority
import app.ui.DispatchAction
import app.ota.FlowTask
import app.ota.InteractionTracker
import app.progress.ProgressModel
import app.query.Payload
import app.relocation.BringIntoViewSupport
import app.tap.TapCallback
import app.text.ContextScope
import app.text.TaskHolder
import app.text.TextController
import app.text.TextFieldTarget
import app.touch.TouchState
import app.ui.FrameCallback
import app.ui.FrameClocks
import app.ui.MutableState
import app.ui.ObservableState
import app.ui.ValueCollector
import app.ui.ValueProducer
import app.ui.compose.ScreenContext
import app.ui2.Easings
import app.ui2.GridCell
import app.ui2.MotionSpec
import app.update.Dispatchers2
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * One of several coroutine bodies, selected by [kind], working on [owner] and [argument].
 */
class SuspendTask(
    private val kind: Int,
    private var owner: Any?,
    private var argument: Any?,
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each branch casts owner and argument to the types that branch expects, so a mismatch
        // with kind throws ClassCastException. Only kinds 14, 21, 22 and 23 return something other
        // than Unit.
        return when (kind) {
            0 -> {
                (owner as UpdateConfig).animatable.animateTo(0f, argument as MotionSpec)
                Unit
            }
            1 -> {
                val config = owner as UpdateConfig
                config.source.events().collect(ScopedCollector(0, config, scope))
                Unit
            }
            2 -> {
                (owner as DeviceFlowCollector).channel.send(argument as DeviceSession)
                Unit
            }
            3 -> {
                (owner as DevicesViewModel).events.send(argument as ScanEvent)
                Unit
            }
            4 -> {
                val handler = argument as ProgressHandler
                // An inactive handler is skipped, and its channel is never read.
                if (handler.isActive()) {
                    var collected = false
                    handler.onProgress(handler.channel!!.consumeAsFlow().onCompletion { collected = true })
                    // onCompletion sets collected only when the flow finishes, whether normally,
                    // by failure or by cancellation. If onProgress returns without collecting,
                    // this throws IllegalStateException.
                    check(collected) { "You must collect the progress flow" }
                }
                Unit
            }
            5 -> {
                GestureSupport.loop(owner as ScreenContext, GestureBlock(argument as UnitValue, null, 0))
                Unit
            }
            6 -> {
                val target = owner as DragMetrics
                val tracker = target.tracker
                // Moving by the negated offset brings the tracker back to zero. For example, an
                // offset of 30 gives moveBy(-30).
                tracker.moveBy(0.0f - tracker.offset)
                (target.holder.visible as ObservableState<Boolean>).value = false
                (argument as Runnable).run()
                Unit
            }
            7 -> {
                BringIntoViewSupport.bringIntoView(owner as BringIntoViewModifierNode, argument as DispatchAction)
                Unit
            }
            8 -> {
                (owner as Flow<Any?>).collect(ValueCollector(argument as ValueProducer, 1))
                Unit
            }
            9 -> {
                val flags = (owner as FlowTask).indicators
                val source = argument as EventSource
                val pressed = InteractionList()
                val hovered = InteractionList()
                val focused = InteractionList()
                // All three flags start false and the lists start empty for each collection, so
                // nothing carries over from an earlier source.
                flags.setPressed(false)
                flags.setFocused(false)
                flags.setHovered(false)
                source.events().collect(InteractionTracker(pressed, flags, hovered, focused))
                Unit
            }
            10 -> {
                NodeActionHandler.detect(owner as ScreenContext, handler = TapCallback(argument as TouchState, 1))
                Unit
            }
            11 -> {
                ImageHistoryViewModel.open(owner as ImageHistoryViewModel, argument as String)
                Unit
            }
            12 -> {
                (owner as ProgressModel).animatable.animateTo(
                    (argument as Ref.FloatRef).element,
                    GridCell.timed(120, 2, Easings.standard),
                )
                Unit
            }
            13 -> {
                TemplateApi.request(owner as String, (argument as TemplateCommunityItem).id)
                Unit
            }
            // This returns whatever the payload function returns.
            14 -> (owner as suspend (Payload) -> Any?).invoke(argument as Payload)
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
                // EditorWork runs on the background dispatcher. The owner callback runs only after
                // it completes, back on the calling context.
                withContext(Dispatchers2.background, EditorWork(argument as ProjectEditorViewModel, null, 0))
                (owner as () -> Unit).invoke()
                Unit
            }
            17 -> {
                (owner as ProjectEditorViewModel).update(argument as String)
                Unit
            }
            18 -> {
                val vm = argument as ProjectEditorViewModel
                // Queued requests go first, then the single pending one.
                while (!vm.closed) {
                    val next = if (!vm.queue.isEmpty()) {
                        vm.queue.removeFirst()
                    } else {
                        // Pending is taken and cleared in one step, so it is processed at most
                        // once. The loop ends when the queue and pending are both empty.
                        vm.pending?.also { vm.pending = null }
                    } ?: break
                    ProjectEditorViewModel.process(vm, next)
                }
                Unit
            }
            19 -> {
                (owner as MutableEventSource).emit(argument as StartEvent)
                Unit
            }
            20 -> {
                (owner as MutableEventSource).emit(argument as StopEvent)
                Unit
            }
            21 -> {
                // One frame is awaited before updates are read. A null updates value ends the task
                // without collecting.
                FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(0, okio.internal.b_2(3)))
                val updates = (owner as TextController).updates() ?: return Unit
                updates.collect(ForwardingCollector(6, argument as TextFieldTarget))
            }
            22 -> {
                val holder = argument as TaskHolder
                (owner as Job?)?.cancelAndJoin()
                try {
                    holder.alpha.update(1.0f)
                    // Without animation, alpha stays at 1 until cancelled. The finally block still
                    // hides it.
                    if (!holder.animate) awaitCancellation()
                    // Blink: hidden and shown again every 500 ms.
                    while (true) {
                        delay(500L)
                        holder.alpha.update(0.0f)
                        delay(500L)
                        holder.alpha.update(1.0f)
                    }
                } finally {
                    // This runs on cancellation too, so alpha always ends at 0 when this job
                    // stops.
                    holder.alpha.update(0.0f)
                }
            }
            23 -> ResultKt.runSession(owner as ContextScope, argument as InputHandler)
            24 -> {
                val state = owner as TransformableState
                val delta = (argument as DeltaEvent).delta
                // Reverse flips both components. For example, delta (3, -4) becomes (-3, 4), and a
                // vertical orientation then scrolls by 4.
                val scaled = if (state.isReverse) {
                    Offsets.scale(-1.0f, delta)
                } else {
                    Offsets.scale(1.0f, delta)
                }
                val amount = if (state.orientation == Axis.Vertical) Offsets.y(scaled) else Offsets.x(scaled)
                TransformableState.scrollBy(state, amount)
                Unit
            }
            25 -> {
                val state = owner as DragState
                // The drag action runs under the state's mutex at UserInput priority.
                coroutineScope(
                    LockedMutation(MutatePriority.UserInput, state.mutex, argument as DragAction, state.dragScope, null)
                )
                Unit
            }
            26 -> {
                val processor = argument as RequestProcessor
                try {
                    while (scope.coroutineContext.isActive) {
                        val request = processor.requests.receive() as ScrollRequest
                        // Thresholds are converted again for every request, so the pixel values
                        // follow the converter's current state.
                        val lower = processor.converter.toPixels(Thresholds.lower)
                        val upper = processor.converter.toPixels(Thresholds.upper)
                        RequestProcessor.process(processor, processor.logic, request, lower, upper)
                    }
                } finally {
                    // Cleared on normal exit, failure or cancellation alike.
                    processor.current = null
                }
                Unit
            }
            27 -> {
                (owner as SubscriptionState).logic.scroll(MutatePriority.UserInput, argument as suspend (Any?) -> Unit)
                Unit
            }
            28 -> {
                val event = owner as DeltaEvent
                // Inverted events dispatch the negated delta.
                val factor = if (!event.inverted) 1.0f else -1.0f
                (argument as State).logic.dispatch(Offsets.scale(factor, event.delta), false)
                Unit
            }
            else -> {
                (owner as Job).join()
                (argument as ScrollFinisher).finish()
                Unit
            }
        }
    }
}

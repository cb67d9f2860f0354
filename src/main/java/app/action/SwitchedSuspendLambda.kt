/*
 * Packs many unrelated suspend blocks into one SuspendLambda: the variant field says which block
 * an instance runs, and first, second and third hold that block's captured values. Calling an
 * instance as a two-argument function goes through create, which builds a fresh instance of the
 * same variant with the captured values and, for many variants, the call's first argument in
 * third, and then runs invokeSuspend on it. invokeSuspend picks the block by variant and drives it
 * as a state machine over resumeLabel. Before each suspending call it sets the label to the step
 * that follows, and a callee that finishes later resumes this instance, which re-enters
 * invokeSuspend with the callee's result. Values needed after a resume are parked in first or
 * third, because locals are lost once COROUTINE_SUSPENDED is returned. An instance has to be
 * started through invoke or create before it is resumed, and a label that a block does not expect
 * throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.action

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.GlobalSnapshotManager
import app.coroutines.DeviceFlowCollector
import app.events.CommandSessionBase
import app.firmware.DevicesViewModel
import app.firmware.FirmwareViewModel2
import app.firmware.StateCollector
import app.ui4.BluetoothRequestCollector
import app.update.EpdSessionManager
import http.HttpClients
import kotlinx.coroutines.CoroutineStart
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overscroll.GlowIndicationNode

/**
 * Coroutine body shared by several suspend blocks: [variant] selects the block that runs,
 * [first], [second] and [third] hold its captured values and [resumeLabel] its resume point.
 */
class SwitchedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running block. It is 0 on a fresh instance and is set just before each
     * suspending call, so that an asynchronous completion lands on the step after that call rather
     * than restarting the block.
     */
    var resumeLabel: Int = 0
    /**
     * Fixed at construction and passed on by create, so every copy runs the same block; create
     * turns any value it does not list into 29, the catch-all branch.
     */
    val variant: Int
    /**
     * Writable because some blocks store resume state here or receive it after construction, for
     * example variant 14's per-emission input, which variant 15 sets.
     */
    var first: Any? = null
    val second: Any?
    var third: Any? = null

    constructor(first: Function3<*, *, *, *>?, continuation: Continuation<Any?>?, second: AnchoredDraggableState<*>?) : super(2, continuation) {
        variant = 16
        this.first = first
        this.second = second
    }

    /**
     * General constructor for blocks with two captured values. third stays null here, and create
     * sets it afterwards to the invocation argument when the block needs one, such as a
     * CoroutineScope receiver.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Constructor for blocks with three captured values. create uses it to copy all three, so
     * these variants ignore the argument they are invoked with.
     */
    constructor(third: Any?, first: Any?, second: Any?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Typed constructor for variant 25: the job to wait for goes in first and the action to run
     * after it in second; create puts the invocation scope in third.
     */
    constructor(job: Job?, action: Function2<*, *, *>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 25
        this.first = job
        this.second = action
    }

    constructor(channel: Channel<*>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 27
        this.second = channel
    }

    /**
     * Builds the instance that actually runs, so this one stays a template that can be invoked
     * many times. Example: a variant 4 template holding a block and an argument, invoked with
     * scope S, yields a new instance with the same first and second and with third = S, which its
     * body uses as the block's receiver. Variants 1, 8 and 27 get neither a copied nor a new
     * third.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion is the continuation that is resumed with this block's final result or
        // failure.
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            0 -> SwitchedSuspendLambda(third, first, second, continuation, 0)
            1 -> SwitchedSuspendLambda(first, second, continuation, 1)
            2 -> SwitchedSuspendLambda(third, first, second, continuation, 2)
            3 -> SwitchedSuspendLambda(third, first, second, continuation, 3)
            4 -> SwitchedSuspendLambda(first, second, continuation, 4).also { it.third = value }
            5 -> SwitchedSuspendLambda(first, second, continuation, 5).also { it.third = value }
            6 -> SwitchedSuspendLambda(first, second, continuation, 6).also { it.third = value }
            7 -> SwitchedSuspendLambda(first, second, continuation, 7).also { it.third = value }
            8 -> SwitchedSuspendLambda(first, second, continuation, 8)
            9 -> SwitchedSuspendLambda(third, first, second, continuation, 9)
            10 -> SwitchedSuspendLambda(third, first, second, continuation, 10)
            11 -> SwitchedSuspendLambda(third, first, second, continuation, 11)
            12 -> SwitchedSuspendLambda(third, first, second, continuation, 12)
            13 -> SwitchedSuspendLambda(third, first, second, continuation, 13)
            14 -> SwitchedSuspendLambda(third, first, second, continuation, 14)
            15 -> SwitchedSuspendLambda(first, second, continuation, 15).also { it.third = value }
            16 -> SwitchedSuspendLambda(first as Function3<*, *, *, *>?, continuation, second as AnchoredDraggableState<*>?).also { it.third = value }
            17 -> SwitchedSuspendLambda(first, second, continuation, 17).also { it.third = value }
            18 -> SwitchedSuspendLambda(first, second, continuation, 18).also { it.third = value }
            19 -> SwitchedSuspendLambda(third, first, second, continuation, 19)
            20 -> SwitchedSuspendLambda(first, second, continuation, 20).also { it.third = value }
            21 -> SwitchedSuspendLambda(first, second, continuation, 21).also { it.third = value }
            22 -> SwitchedSuspendLambda(first, second, continuation, 22).also { it.third = value }
            23 -> SwitchedSuspendLambda(first, second, continuation, 23).also { it.third = value }
            24 -> SwitchedSuspendLambda(third, first, second, continuation, 24)
            // The job and the action are cast back to the typed constructor's parameter types, and
            // the scope given at invocation becomes third.
            25 -> SwitchedSuspendLambda(first as Job?, second as Function2<*, *, *>?, continuation).also { it.third = value }
            26 -> SwitchedSuspendLambda(first, second, continuation, 26).also { it.third = value }
            27 -> SwitchedSuspendLambda(second as Channel<*>?, continuation)
            28 -> SwitchedSuspendLambda(third, first, second, continuation, 28)
            else -> SwitchedSuspendLambda(first, second, continuation, 29).also { it.third = value }
        }
    }

    /**
     * Entry point when the lambda is called as a suspend function with receiver or argument p1 and
     * completion p2. The fresh instance starts with a successful Unit result, so the first
     * getOrThrow in its body passes. The return value is COROUTINE_SUSPENDED or the block's own
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SwitchedSuspendLambda).invokeSuspend(Result.success(Unit))

    /** Runs [block] with this coroutine as its completion; returns [COROUTINE_SUSPENDED] or the block's result. */
    private fun callSuspending(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Dispatches on variant, then on resumeLabel. Each step first unwraps the incoming result, so
     * a callee that failed after suspending rethrows at the point just after its call, as a direct
     * throw would. Blocks return Unit, except variant 28, which ends with a throw.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                // Not written: LazyLayoutItemAnimation's private visibilityAnimation and onLayerPropertyChanged (foundation 1.11.1).
                throw IllegalStateException("SwitchedSuspendLambda kind 0 is not written")
                // holder.isDisappearanceAnimationInProgress = false runs on every exit path, normal or failing, started or
                // resumed. Any new step must keep that.
                val holder = third as LazyLayoutItemAnimation
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val animatable = holder.visibilityAnimation
                            val spec = first as FiniteAnimationSpec<Float>
                            val layer = second as GraphicsLayer
                            // Each frame copies the value into the layer's alpha and reports the
                            // layer change.
                            val frameBlock: Animatable<Float, AnimationVector1D>.() -> Unit = {
                                layer.alpha = value
                                // then the private onLayerPropertyChanged (no bridge in the jar; the kind throws above)
                            }
                            resumeLabel = 1
                            if (callSuspending { animatable.animateTo(0.0f, spec, block = frameBlock) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (error: Throwable) {
                            holder.isDisappearanceAnimationInProgress = false
                            throw error
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        holder.isDisappearanceAnimationInProgress = false
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    holder.isDisappearanceAnimationFinished = true
                } catch (error: Throwable) {
                    holder.isDisappearanceAnimationInProgress = false
                    throw error
                }
                holder.isDisappearanceAnimationInProgress = false
                Unit
            }
            // The two requests run strictly one after the other: the catalog request starts only
            // after the list reply has been stored.
            1 -> {
                // Stores the firmware list and the firmware catalog into the two captured references.
                val firmwareList: Ref.ObjectRef<Any?>
                val firmwareRequest: Any?
                when (resumeLabel) {
                    // First entry. third remembers which reference to fill, because the local
                    // variable is lost if the request suspends.
                    0 -> {
                        result.getOrThrow()
                        firmwareList = first as Ref.ObjectRef<Any?>
                        third = firmwareList
                        resumeLabel = 1
                        // The body is an empty JSON object. A failure here propagates before
                        // either reference is written.
                        firmwareRequest = callSuspending { HttpClients.postJson("https://service.example/api/activation/firmware-list", "{}") }
                        if (firmwareRequest === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Resumed after the first request: the reference comes back from third and the
                    // reply comes from result.
                    1 -> {
                        firmwareList = third as Ref.ObjectRef<Any?>
                        firmwareRequest = result.getOrThrow()
                    }
                    // Resumed after the second request: the reply goes straight into the reference
                    // saved in third, which ends the block.
                    2 -> {
                        val resumedCatalog = third as Ref.ObjectRef<Any?>
                        resumedCatalog.element = result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Written before the second request starts, so the list reference is filled even
                // if the catalog request then fails or is still pending.
                firmwareList.element = firmwareRequest
                val catalog = second as Ref.ObjectRef<Any?>
                // third is overwritten with the second reference, so the label 2 resume fills the
                // catalog rather than the list.
                third = catalog
                resumeLabel = 2
                val catalogRequest = callSuspending { HttpClients.postJson("https://service.example/api/firmware/catalog", "{}") }
                if (catalogRequest === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // Reached only when the catalog request finished without suspending.
                catalog.element = catalogRequest
                Unit
            }
            // Scrolls the list to its top when the item count has grown past the last seen count,
            // then records the current count. Example: with counter 3 and 5 items, it scrolls to
            // item 0 and sets the counter to 5. With counter 5 and 2 items, it skips the scroll
            // and lowers the counter to 2. Equal counts leave both unchanged.
            2 -> {
                val counter = second as MutableIntState
                val items: State<*> = first as MutableState<*>
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The comparison is strictly greater, so an unchanged or shrinking list
                        // never scrolls.
                        if ((items.value as List<*>).size > counter.intValue) {
                            val listState = third as LazyListState
                            resumeLabel = 1
                            if (callSuspending { listState.scrollToItem(0) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The size is read again after the scroll, so items added during it are counted
                // now and do not cause another scroll on the next run.
                counter.intValue = (items.value as List<*>).size
                Unit
            }
            3 -> {
                // Not written: BringIntoViewResponderNode's private hasBeenPlaced, ContentInViewNode's private bringIntoViewRequests, isAnimationRunning, isMaxVisible and launchAnimation, BringIntoViewRequestPriorityQueue's private requests (foundation 1.11.1).
                throw IllegalStateException("SwitchedSuspendLambda kind 3 is not written")
                val node = third as BringIntoViewResponderNode
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val responder = node.responder as ContentInViewNode
                        val childCoordinates = first as LayoutCoordinates
                        val sourceBounds = second as () -> Rect?
                        // The node's localRect: the child's bounds in the node's coordinates; null
                        // while the node is detached or not yet placed, the child is detached or
                        // it has no bounds.
                        val boundsProvider: () -> Rect? = boundsProvider@{
                            // null while the node is detached or not placed (the private hasBeenPlaced: no bridge in the jar; the kind throws above)
                            val layoutCoordinates = node.requireLayoutCoordinates()
                            val child = childCoordinates.takeIf { it.isAttached } ?: return@boundsProvider null
                            val rect = sourceBounds() ?: return@boundsProvider null
                            // foundation's private localRectOf: the rect moved by the child's offset in the node.
                            rect.translate(layoutCoordinates.localBoundingBoxOf(child, false).topLeft)
                        }
                        resumeLabel = 1
                        val bounds = boundsProvider.invoke()
                        if (bounds != null && !with(responder) { bounds.isMaxVisible() }) {
                            // Suspends only if the bounds exist and are not already fully visible.
                            // Otherwise the block finishes at once.
                            val continuation = CancellableContinuationImpl<Unit>(intercepted(), 1)
                            continuation.initCancellability()
                            val request = ContentInViewNode.Request(boundsProvider, continuation)
                            val queue = responder.bringIntoViewRequests
                            val requests = queue.requests
                            val currentBounds = boundsProvider.invoke()
                            if (currentBounds == null) {
                                continuation.resumeWith(Result.success(Unit))
                            } else {
                                // Registered before the request is inserted into requests.
                                // a cancelled request leaves the queue's private requests (no bridge in the jar; the kind throws above)
                                val indices = 0 until requests.size
                                val firstIndex = indices.first
                                var index = indices.last
                                var inserted = false
                                // Walks the queued requests from the newest to the oldest.
                                if (firstIndex <= index) {
                                    while (true) {
                                        val existing = (requests.content[index] as ContentInViewNode.Request).currentBounds.invoke()
                                        if (existing != null) {
                                            val intersection = currentBounds.intersect(existing)
                                            if (intersection == currentBounds) {
                                                requests.add(index + 1, request)
                                                inserted = true
                                                break
                                            }
                                            if (intersection != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i = requests.size - 1
                                                if (i <= index) {
                                                    while (true) {
                                                        (requests.content[index] as ContentInViewNode.Request).continuation.cancel(cause)
                                                        if (i == index) {
                                                            break
                                                        }
                                                        i++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == firstIndex) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                if (!inserted) {
                                    requests.add(0, request)
                                }
                                if (!responder.isAnimationRunning) {
                                    responder.launchAnimation()
                                }
                            }
                            val outcome = continuation.getResult()
                            if (outcome === COROUTINE_SUSPENDED) {
                                probeCoroutineSuspended(this)
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Calls a stored suspend block with the invocation scope as its receiver and the
            // captured value as its single argument, and returns Unit whatever the block returns.
            4 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        // A runtime suspend block with a CoroutineScope receiver and one argument.
                        val block = first as suspend CoroutineScope.(Any?) -> Any?
                        val argument = second
                        resumeLabel = 1
                        // On an asynchronous completion, label 1 only rethrows a failure and
                        // finishes.
                        if (callSuspending { block(scope, argument) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Feeds every value of the flow into the produced state until the flow completes; the
            // context decides whether collection switches context first.
            5 -> {
                val flow = second as Flow<Any?>
                val context = first as CoroutineContext
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val producer = third as ProduceStateScope<Any?>
                        // Collects in place when no context is given. Otherwise collection runs
                        // under withContext with that context. (runtime collectAsState: each value
                        // is stored into the produced state.)
                        if (context == EmptyCoroutineContext) {
                            // Collector for the direct path. Each emission overwrites the state,
                            // so only the latest value stays visible.
                            val collector = FlowCollector<Any?> { producer.value = it }
                            resumeLabel = 1
                            if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            // The withContext path builds its own collector with the same effect
                            // inside the given context.
                            val block: suspend CoroutineScope.() -> Any? = { flow.collect { producer.value = it } }
                            // Label 2 is kept separate from 1, although both resumes do the same
                            // thing: rethrow a failure or finish.
                            resumeLabel = 2
                            if (callSuspending { withContext(context, block) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Fades the owner's alpha to the value held in the captured float reference once any
            // pending show job has finished. It does nothing if the scope is already inactive when
            // the block starts.
            6 -> {
                val owner = first as GlowIndicationNode
                val scope = third as CoroutineScope
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Checked only on the first entry. A cancellation while waiting surfaces
                        // as a CancellationException from join or animateTo, which are
                        // cancellable.
                        if (!scope.coroutineContext.isActive) return Unit
                        // The job is read once, so a job assigned after this point is not waited
                        // for.
                        val pendingJob = owner.showJob
                        if (pendingJob != null) {
                            resumeLabel = 1
                            // The animation below starts only after owner.showJob has completed.
                            if (callSuspending { pendingJob.join() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumed after the join; falls through to start the fade.
                    1 -> result.getOrThrow()
                    // Resumed after the fade; the animation's result is dropped.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val animatable = owner.alphaAnimatable
                // Read after the join, so a target written to the reference while waiting is the
                // one used.
                val target = (second as Ref.FloatRef).element
                // 120 ms with linear easing.
                val spec = tween<Float>(120, easing = LinearEasing)
                resumeLabel = 2
                if (callSuspending { animatable.animateTo(target, spec) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            // Keeps the produced state up to date with whether the exit transition has finished
            // and, if it has, whether the dispose check agrees, for as long as collection runs.
            7 -> {
                val transition = first as Transition<EnterExitState>
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val producer = third as ProduceStateScope<Any?>
                        // Whether the exit has finished: current and target state are both PostExit.
                        val flow = snapshotFlow {
                            // snapshotFlow re-reads both states whenever they change and emits
                            // only when the boolean differs from its last emission.
                            transition.currentState == EnterExitState.PostExit && transition.targetState == EnterExitState.PostExit
                        } as Flow<Any?>
                        // The dispose check is read from this state at each emission, so a newer
                        // check replaces the old one without restarting collection.
                        val shouldDispose = second as MutableState<*>
                        // A finished exit stores the dispose block's answer for the current and
                        // target state; otherwise false.
                        val collector = FlowCollector<Any?> { exitFinished ->
                            producer.value = if (exitFinished as Boolean) {
                                (shouldDispose.value as (EnterExitState, EnterExitState) -> Boolean)(transition.currentState, transition.targetState)
                            } else {
                                // Example: current state PostExit with target Visible emits false
                                // here. When both are PostExit, the check is called with
                                // (PostExit, PostExit).
                                false
                            }
                        }
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Runs the toolbar session in three steps: the node's onShow callback, then the
            // provider's showTextContextMenu, then onHide. onHide also runs after a failure in
            // either earlier step, and that failure is rethrown after it. failure and actionDone
            // are locals rebuilt from the label on each entry, so each resume reconstructs how far
            // the sequence got.
            8 -> {
                val session = first as TextContextMenuToolbarHandlerNode
                var failure: Throwable? = null
                var actionDone = false
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // onShow and onHide are called as suspend functions without parameters
                            // in their compiled form, with this instance as the continuation.
                            // Their completion therefore resumes this block at the label set
                            // before the call.
                            val onStart = session.onShow
                            if (onStart != null) {
                                resumeLabel = 1
                                if ((onStart as Function1<Any?, Any?>).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        } catch (error: Throwable) {
                            // A failure in onShow skips the provider call but still reaches
                            // onHide.
                            failure = error
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        failure = error
                    }
                    // Resumed after the provider call. actionDone stops the call from running
                    // again below, whether it failed or not.
                    2 -> {
                        try {
                            result.getOrThrow()
                        } catch (error: Throwable) {
                            failure = error
                        }
                        actionDone = true
                    }
                    // Normal end: onHide finished after a successful sequence.
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    // End after a failure: the original error was parked in third before onHide
                    // ran. If onHide itself fails, getOrThrow throws that error instead of the
                    // parked one.
                    4 -> {
                        val error = third as Throwable
                        result.getOrThrow()
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: if onShow returns without suspending and without failing at label 0,
                // failure is null and actionDone is false, so the provider runs. On a resume at
                // label 2, actionDone is true and this step is skipped.
                if (failure == null && !actionDone) {
                    try {
                        val action = second as TextContextMenuProvider
                        resumeLabel = 2
                        if (callSuspending { action.showTextContextMenu(session) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // The end callback runs after the action, whether it failed or not.
                val onEnd = session.onHide as Function1<Any?, Any?>?
                if (failure != null) {
                    if (onEnd != null) {
                        // Saved in third because the local failure is lost if onHide suspends;
                        // label 4 throws it on resume.
                        third = failure
                        resumeLabel = 4
                        if (onEnd.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Reached when there is no onHide, or when onHide returned without suspending.
                    throw failure
                }
                // Success path: on resume, label 3 only rethrows a failure of onHide itself.
                if (onEnd != null) {
                    resumeLabel = 3
                    if (onEnd.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            9 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Program code (o8 holds the program's lambda groups): o8.w1_2.e hands the
                        // two values to the block, GUESS (o8/ProgramValues.kt).
                        val source = third as o8.e1_2
                        val target = first as o8.e1_2
                        // The State is read once at start, so later changes to it do not reach
                        // this run.
                        val block = (second as State<*>).value as Function3<*, *, *, *>
                        resumeLabel = 1
                        if (callSuspending { o8.w1_2.e(source, target, block) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Emits the captured interaction to the source, then disposes the captured handle if
            // there is one.
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val source = third as MutableInteractionSource
                        // Variants 10 and 11 differ only in the interaction type passed to
                        // emit.
                        val interaction = first as Interaction
                        resumeLabel = 1
                        if (callSuspending { source.emit(interaction) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // After a suspended emit completes normally, control falls through to the
                    // dispose.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as DisposableHandle?)?.dispose()
                Unit
            }
            11 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val source = third as MutableInteractionSource
                        val interaction = first as Interaction
                        resumeLabel = 1
                        if (callSuspending { source.emit(interaction) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as DisposableHandle?)?.dispose()
                Unit
            }
            // Collects the view model's event flow until it ends or the coroutine is cancelled,
            // passing each event to a collector built around the two result launchers.
            12 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (third as FirmwareViewModel2).eventFlow as Flow<Any?>
                        // The last argument, 0 here and 1 in variant 13, is passed to the
                        // collector unchanged.
                        val collector = BluetoothRequestCollector(first as ManagedActivityResultLauncher<Any?, *>, second as ManagedActivityResultLauncher<Any?, *>, 0) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Has the same shape as variant 12, but collects the devices model's scan events.
            13 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (third as DevicesViewModel).scanEvents as Flow<Any?>
                        val collector = BluetoothRequestCollector(first as ManagedActivityResultLauncher<Any?, *>, second as ManagedActivityResultLauncher<Any?, *>, 1) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // The per-input body that variant 15 launches: third is the block, first is the input
            // it receives and second is the scope to cancel once the block returns. create copies
            // all three for this variant, so the receiver that launch supplies is ignored.
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The block is called as a suspend function with one argument, and its
                        // return value is dropped.
                        val block = third as suspend (Any?) -> Any?
                        resumeLabel = 1
                        if (callSuspending { block(first) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // A block that fails after suspending rethrows here, before the cancellation
                    // below.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as CoroutineScope).cancel(AnchoredDragFinishedSignal())
                Unit
            }
            15 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        // Holds the job of the run in progress across emissions of this
                        // collection; it is null before the first input.
                        val latest = Ref.ObjectRef<Any?>()
                        // snapshotFlow emits the inputs function's first result and then each
                        // result that differs from the previous one.
                        val flow = snapshotFlow(first as () -> Any?) as Flow<Any?>
                        val block = second as Function2<*, *, *>
                        // Each new input cancels the previous run (with AnchoredDragFinishedSignal)
                        // and waits for it, then starts the block undispatched as variant 14, which
                        // cancels the scope when the block finishes.
                        val collector = FlowCollector<Any?> { inputs ->
                            latest.element?.let { previous ->
                                (previous as Job).cancel(AnchoredDragFinishedSignal())
                                // Because the previous run is joined before the next launch, runs
                                // started by this collector never overlap.
                                previous.join()
                            }
                            // UNDISPATCHED runs the new block on this thread up to its first
                            // suspension before launch returns; the returned job then becomes the
                            // new latest.
                            latest.element = scope.launch(
                                start = CoroutineStart.UNDISPATCHED,
                                block = SwitchedSuspendLambda(block, inputs, scope, null, 14) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            16 -> {
                // Not written: AnchoredDraggableState's private anchoredDragScope (foundation 1.11.1).
                throw IllegalStateException("SwitchedSuspendLambda kind 16 is not written")
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragEvent = third as DraggableAnchors<*>
                        val block = first as Function3<Any?, Any?, Any?, Any?>
                        // The receiver is read from the AnchoredDraggableState when the block
                        // starts, not when it was built.
                        val receiver = (second as AnchoredDraggableState<*>).anchoredDragScope as AnchoredDragScope
                        resumeLabel = 1
                        if (block.invoke(receiver, dragEvent, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            17 -> {
                // Not written: AnchoredDraggableState's private anchoredDragScope (foundation 1.11.1).
                throw IllegalStateException("SwitchedSuspendLambda kind 17 is not written")
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val pair = third as Pair<*, *>
                        val dragEvent = pair.first as DraggableAnchors<*>
                        val extra = pair.second
                        val block = first as Function4<Any?, Any?, Any?, Any?, Any?>
                        val receiver = (second as AnchoredDraggableState<*>).anchoredDragScope as AnchoredDragScope
                        resumeLabel = 1
                        if (block.invoke(receiver, dragEvent, extra, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            18 -> {
                // Not written: DefaultScrollableState's private isScrollingState (foundation 1.11.1; isScrollInProgress only reads it).
                throw IllegalStateException("SwitchedSuspendLambda kind 18 is not written")
                val inProgress = (first as DefaultScrollableState).isScrollingState
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragScope = third as ScrollScope
                        inProgress.value = true
                        try {
                            val block = second as Function2<Any?, Any?, Any?>
                            resumeLabel = 1
                            if (block.invoke(dragScope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (error: Throwable) {
                            inProgress.value = false
                            throw error
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        inProgress.value = false
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                inProgress.value = false
                Unit
            }
            19 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val state = third as androidx.compose.foundation.gestures.ScrollableState
                        val priority = first as MutatePriority
                        // DefaultScrollableState.scroll is this block: in coroutineScope, the
                        // state's mutex runs (mutateWith, with the state's scroll scope) the
                        // variant 18 block (isScrollInProgress set around the block). Its mutex and
                        // scope are private to the library, so the state's own scroll is called.
                        val block = second as suspend ScrollScope.() -> Unit
                        resumeLabel = 1
                        // The block runs with the state's scroll scope as its receiver, and the
                        // priority is passed through unchanged to the state's scroll.
                        if (callSuspending { state.scroll(priority, block) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            20 -> {
                // Not written: DraggableNode's private orientation (foundation 1.11.1).
                throw IllegalStateException("SwitchedSuspendLambda kind 20 is not written")
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragScope = third as DragScope
                        val drag = first as Function2<Any?, Any?, Any?>
                        val node = second as DraggableNode
                        // Each delta, reversed when the node says so, drags by its component
                        // along the node's orientation.
                        val block: (DragEvent.DragDelta) -> Unit = { dragDelta ->
                            val delta = with(node) { dragDelta.delta.reverseIfNeeded() }
                            // dragBy the component along the node's private orientation (no bridge in the jar; the kind throws above)
                        }
                        resumeLabel = 1
                        if (drag.invoke(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            21 -> {
                // Not written: DraggableNode's private onDragStopped, reverseDirection and orientation (foundation 1.11.1).
                throw IllegalStateException("SwitchedSuspendLambda kind 21 is not written")
                val node = first as DraggableNode
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        val onStopped = node.onDragStopped as Function3<Any?, Any?, Any?, Any?>
                        val velocity = (second as DragEvent.DragStopped).velocity
                        // Velocity is scaled by -1 when node.reverseDirection is set, otherwise by
                        // 1. The component used depends on whether node.orientation is Vertical.
                        val adjusted = velocity * (if (node.reverseDirection) -1.0F else 1.0F)
                        val orientation = node.orientation
                        val component = if (orientation == Orientation.Vertical) adjusted.y else adjusted.x
                        resumeLabel = 1
                        if (onStopped.invoke(scope, component, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            22 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scrollScope = third as NestedScrollScope
                        // scroll is a suspend function that takes the per-delta callback; it is
                        // called in compiled form with this instance as its continuation.
                        val scroll = first as Function2<Any?, Any?, Any?>
                        val node = second as ScrollingLogic
                        // Each delta, kept to the logic's axis, scrolls with overscroll as user
                        // input.
                        val block: (DragEvent.DragDelta) -> Unit = { dragDelta ->
                            scrollScope.scrollByWithOverscroll(with(node) { dragDelta.delta.singleAxisOffset() }, NestedScrollSource.UserInput)
                        }
                        resumeLabel = 1
                        // Each DragDelta that the scroll function reports passes through the
                        // callback, and the consumed amount returned by scrollByWithOverscroll is
                        // dropped.
                        if (scroll.invoke(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            23 -> {
                // Not written: ScrollingLogic's private outerStateScope and nestedScrollScope (foundation 1.11.1).
                throw IllegalStateException("SwitchedSuspendLambda kind 23 is not written")
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragScope = third as ScrollScope
                        val node = first as ScrollingLogic
                        node.outerStateScope = dragScope
                        val block = second as Function2<Any?, Any?, Any?>
                        val scrollScope: NestedScrollScope = node.nestedScrollScope as NestedScrollScope
                        resumeLabel = 1
                        if (block.invoke(scrollScope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            24 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // A text-selection press block (suspend PressGestureScope.(Offset) -> Unit).
                        val previous = third as suspend PressGestureScope.(Offset) -> Unit
                        val pointer = first as PressGestureScope
                        // Only the position of the pointer change is passed on.
                        val position = (second as PointerInputChange).position
                        resumeLabel = 1
                        // invoke builds a new instance of the block with the same captured values,
                        // this pointer scope and position, with this instance as its completion, so
                        // its result resumes this block at label 1; the new instance is then
                        // driven directly.
                        if ((previous as Function3<Any?, Any?, Any?, Any?>).invoke(pointer, position, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Waits for the captured job to finish, then runs the captured action with the
            // invocation scope as its receiver.
            25 -> {
                val scope: CoroutineScope
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The scope is kept in third so that it survives a join that suspends.
                        scope = third as CoroutineScope
                        val job = first as Job
                        third = scope
                        resumeLabel = 1
                        if (callSuspending { job.join() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Resumed after the join. A failed resume rethrows here and the action does
                    // not run.
                    1 -> {
                        scope = third as CoroutineScope
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val action = second as Function2<Any?, Any?, Any?>
                // Cleared before the action, because the label 2 resume returns at once and never
                // reads third, so the scope is not held while the action runs.
                third = null
                resumeLabel = 2
                // The action is a compiled suspend function that takes the scope and this
                // continuation; its return value is dropped.
                if (action.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            // Collects the state's Offset through snapshotFlow and passes each new position to a
            // collector built with the animatable and the scope; the leading 1 is passed through
            // unchanged.
            26 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        val state = first as State<*>
                        // The state's current position.
                        val flow = snapshotFlow { state.value as Offset } as Flow<Any?>
                        val collector = DeviceFlowCollector(1, second as Animatable<*, *>, scope) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            27 -> {
                val channel: ReceiveChannel<*>
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        channel = second as Channel<*>
                    }
                    1 -> channel = third as ReceiveChannel<*>
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Not written: GlobalSnapshotManager's private sent (ui 1.11.1); thrown once the channel is
                // known (the lines below need it set).
                throw IllegalStateException("SwitchedSuspendLambda kind 27 is not written")
                try {
                    val iterator: ChannelIterator<*>
                    var hasNext: Any?
                    if (resumeLabel == 0) {
                        iterator = channel.iterator()
                        third = channel
                        first = iterator
                        resumeLabel = 1
                        hasNext = callSuspending { iterator.hasNext() }
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        iterator = first as ChannelIterator<*>
                        hasNext = result.getOrThrow()
                    }
                    // Each received signal applies pending snapshot changes if there are any.
                    while (hasNext as Boolean) {
                        iterator.next()
                        GlobalSnapshotManager.sent.set(false)
                        // Only the check runs under the snapshot lock; the global snapshot advances
                        // after the lock is released (Snapshot.sendApplyNotifications is that check
                        // and advance: the lock and global snapshot are internal to the runtime).
                        Snapshot.sendApplyNotifications()
                        third = channel
                        first = iterator
                        resumeLabel = 1
                        hasNext = callSuspending { iterator.hasNext() }
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (error: Throwable) {
                    channel.cancelConsumed(error)
                    throw error
                }
                channel.cancelConsumed(null)
                Unit
            }
            // Forwards every entry of the session's shared log flow to a collector built with the
            // session manager and the captured string.
            28 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val events = (third as CommandSessionBase).logsShared as SharedFlow<Any?>
                        val collector = DeviceFlowCollector(2, first as EpdSessionManager, second as String) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { events.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Collecting a SharedFlow never returns normally, so this block ends only through
                // an exception such as cancellation; this throw covers a return all the same.
                throw KotlinNothingValueException()
            }
            else -> {
                // Catch-all, variant 29. It collects the flow into a collector over the
                // animatable. If collection ends without cancellation, the captured callback runs
                // and the block ends. If collection is cancelled, or the callback throws
                // CancellationException, the animatable is animated to 0. Example: a flow that
                // completes leaves cancelled false and runs the callback. A cancellation during
                // collection makes collect throw, which sets cancelled to true and skips the
                // callback.
                var cancelled = false
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val flow = third as Flow<Any?>
                        try {
                            val collector = StateCollector(8, second as Animatable<*, *>) as FlowCollector<Any?>
                            resumeLabel = 1
                            if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (cancellation: CancellationException) {
                            cancelled = true
                        }
                    }
                    // Resumed after a suspended collection. The same rule applies as on the first
                    // entry, so the outcome does not depend on whether collect suspended.
                    1 -> try {
                        result.getOrThrow()
                    } catch (cancellation: CancellationException) {
                        cancelled = true
                    }
                    // Resumed after the animation to 0; its result is dropped.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Exceptions from the callback other than cancellation propagate.
                if (!cancelled) {
                    try {
                        (first as Function0<*>).invoke()
                        return Unit
                    } catch (cancellation: CancellationException) {
                        // A cancelled callback resets the animation below.
                    }
                }
                // The cast expects a Float animatable, and the animation to 0 uses animateTo's
                // default spec.
                val animatable = second as Animatable<Float, AnimationVector1D>
                resumeLabel = 2
                if (callSuspending { animatable.animateTo(0.0f) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
        }
    }
}

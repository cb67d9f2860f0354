@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.action

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.Deferred
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.CombinedClickableNode
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import app.clock.EpdViewModel
import app.firmware.DeviceViewModel as FirmwareDeviceViewModel
import app.firmware.DispatchingCollector
import app.firmware.FirmwareViewModel2
import app.stream.Repository
import app.update.EpdSessionManager
import app.update.FlowSink
import app.firmware.StateCollector
import app.print.UploadViewModel as DeviceViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import overscroll.GlowIndicationNode as InteractionTrackingNode
import androidx.compose.runtime.MutableIntState as CounterState
import androidx.compose.runtime.MutableIntState as IntCell

/**
 * This is thrown when a body is resumed with a label it never set. The message is shared by all
 * kinds.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Coroutine body shared by several suspending lambdas: [kind] selects the body, [index] holds the
 * resume label (or the requested item index for kinds 1, 26 and 27) and [target] the captured value.
 */
public class StateMachineLambda private constructor(
    arity: Int,
    @JvmField public val kind: Int,
    @JvmField public var index: Int,
    @JvmField public var target: Any?,
    completion: Continuation<*>?
) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * For kind 26, index is the value to write into the cell, not a label.
     */
    public constructor(index: Int, target: IntCell, completion: Continuation<*>?) :
        this(2, 26, index, target, completion)

    /**
     * For kind 18, target stays null until create stores the received value.
     */
    public constructor(arity: Int, completion: Continuation<*>?) :
        this(arity, 18, 0, null, completion)

    /**
     * For kind 20, the wrapped block is run as the body, and its completion ends this lambda.
     */
    public constructor(block: Function1<Any?, Any?>, completion: Continuation<*>?) :
        this(2, 20, 0, block as SuspendLambda, completion)

    /**
     * The entry label starts at 0.
     */
    public constructor(target: Any?, completion: Continuation<*>?, kind: Int) :
        this(2, kind, 0, target, completion)

    /**
     * For kinds 1 and 27, index carries the requested item index.
     */
    public constructor(target: ScrollableState, index: Int, completion: Continuation<*>?, kind: Int) :
        this(2, kind, index, target, completion)

    /**
     * A fresh instance is built for every call, so each run starts at label 0 with its own label
     * and captured state. Only kind 18 uses value. Every kind not listed falls to the else branch
     * and becomes kind 28 with a channel target.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created: StateMachineLambda = when (kind) {
            0 -> StateMachineLambda(target as LazyLayoutScrollDeltaBetweenPasses, completion, 0)
            1 -> StateMachineLambda(target as LazyStaggeredGridState, index, completion, 1)
            2 -> StateMachineLambda(target as Animatable<Float, AnimationVector1D>, completion, 2)
            3 -> StateMachineLambda(target as FirmwareViewModel2, completion, 3)
            4 -> StateMachineLambda(target as FirmwareDeviceViewModel, completion, 4)
            5 -> StateMachineLambda(target as EpdViewModel, completion, 5)
            6 -> StateMachineLambda(target as CounterState, completion, 6)
            7 -> StateMachineLambda(target as DeviceViewModel, completion, 7)
            8 -> StateMachineLambda(target, completion, 8)
            9 -> StateMachineLambda(target as Deferred<*>, completion, 9)
            10 -> StateMachineLambda(target as InteractionTrackingNode, completion, 10)
            11 -> StateMachineLambda(target as Function1<Any?, Any?>, completion, 11)
            12 -> StateMachineLambda(target, completion, 12)
            13 -> StateMachineLambda(target, completion, 13)
            14 -> StateMachineLambda(target, completion, 14)
            15 -> StateMachineLambda(target as MagnifierNode, completion, 15)
            16 -> StateMachineLambda(target as SuspendingPointerInputModifierNodeImpl, completion, 16)
            17 -> StateMachineLambda(target, completion, 17)
            18 -> {
                val lambda = StateMachineLambda(2, completion)
                // kind 18 keeps the received value, used as its CoroutineScope, in target.
                lambda.target = value
                lambda
            }
            19 -> StateMachineLambda(target as TextFieldSelectionManager, completion, 19)
            20 -> StateMachineLambda(target as SuspendLambda as Function1<Any?, Any?>, completion)
            21 -> StateMachineLambda(target as EpdSessionManager, completion, 21)
            22 -> StateMachineLambda(target as Repository, completion, 22)
            23 -> StateMachineLambda(target as FocusRequester?, completion, 23)
            24 -> StateMachineLambda(target, completion, 24)
            25 -> StateMachineLambda(target as Function1<Any?, Any?>, completion, 25)
            26 -> StateMachineLambda(index, target as IntCell, completion)
            27 -> StateMachineLambda(target as LazyGridState, index, completion, 27)
            else -> StateMachineLambda(target as ReceiveChannel<*>, completion, 28)
        }
        return created as Continuation<Unit>
    }

    /**
     * o1 is the caller's continuation. Kinds 1, 26 and 27 finish without suspending, so their
     * result is dropped and Unit is returned.
     */
    public override fun invoke(o: Any?, o1: Any?): Any? {
        val completion = o1 as Continuation<*>
        when (kind) {
            1, 26, 27 -> {
                (create(o, completion) as StateMachineLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
            19 -> return StateMachineLambda(target as TextFieldSelectionManager, completion, 19)
                .invokeSuspend(Result.success(Unit))
            else -> return (create(o, completion) as StateMachineLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each kind is re-entered here with index as its resume label. Kinds 1, 26 and 27 never
     * suspend, so for them index is only the requested item index and is never overwritten as a
     * label.
     */
    public override
    fun invokeSuspend(`$result`: Result<Any?>): Any? {

        val coroutine_suspended = COROUTINE_SUSPENDED

        when (kind) {
            0 -> {
                // Not written: LazyLayoutScrollDeltaBetweenPasses' private _scrollDeltaBetweenPasses AnimationState (foundation 1.11.1; the internal getter gives only its value).
                throw IllegalStateException("StateMachineLambda kind 0 is not written")
                when (index) {
                    0 -> {
                        // getOrThrow rethrows a failed start or resume before any work is done.
                        `$result`.getOrThrow()
                        val progress = (target as LazyLayoutScrollDeltaBetweenPasses)._scrollDeltaBetweenPasses
                        val spec = spring(stiffness = 400f, visibilityThreshold = 0.5f)
                        // The label is set before the suspending call so that a resume enters the
                        // label-1 branch and does not restart the animation.
                        index = 1
                        if (callSuspending({ progress.animateTo(0f, spec, sequentialAnimation = true) }, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            1 -> {
                `$result`.getOrThrow()
                val state = target as LazyStaggeredGridState
                val requestedIndex = index
                // LazyStaggeredGridState.scrollToItem's body with offset 0: the library's own
                // snapToItemInternal(index, 0, forceRemeasure = true), which R8 had inlined here
                // member by member from an earlier library version whose members Compose 1.9.4
                // no longer has. Same steps: when the position moves, the item-key cache is reset;
                // if the requested item is visible, the lanes are kept and each lane's offset
                // shifts by the item's main-axis offset; otherwise the lanes are recomputed from
                // the requested index with zero offsets and the last known key is forgotten; then
                // a remeasure is forced.
                state.snapToItemInternal(requestedIndex, 0, true)
                return Unit
            }
            2 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val animatedValue = target as Animatable<Float, AnimationVector1D>
                        index = 1
                        if (callSuspending({ animatedValue.snapTo(0f) }, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            3 -> {
                val model = target as FirmwareViewModel2
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val bluetoothEnabled: SharedFlow<*> = model.advancedManager.bleManager.isBluetoothEnabled()
                        val handler = StateCollector(0, model)
                        index = 1
                        if (collectWith(bluetoothEnabled, handler, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Collecting a SharedFlow never completes normally, so getting past the collect is
                // treated as an error, not a result.
                throw KotlinNothingValueException()
            }
            4 -> {
                val model = target as FirmwareDeviceViewModel
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val disconnectEvents: SharedFlow<*> = model.manager.disconnectEvents
                        val handler = StateCollector(2, model)
                        index = 1
                        if (collectWith(disconnectEvents, handler, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Same rule as kind 3: the SharedFlow collection is expected never to return.
                throw KotlinNothingValueException()
            }
            5 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val model = target as EpdViewModel
                        // The collector's tag 3 loads an ImageConfig; stateFlow() is the model's only
                        // ImageConfig flow (inferred from StateCollector, which takes each ImageConfig).
                        val events: Flow<*> = model.stateFlow()
                        val handler = StateCollector(3, model)
                        index = 1
                        // Configs with no source bitmap or no preset are dropped (MappingCollector:
                        // DispatchingCollector kind 1).
                        if (collectWith(events, DispatchingCollector(handler, 1), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            6 -> {
                val counter = target as CounterState
                when (index) {
                    // Label 0 enters the loop without a decrement. Label 1 is the resume after a
                    // suspended delay, and it takes that tick's decrement here. In both paths each
                    // second decrements exactly once.
                    0 -> `$result`.getOrThrow()
                    1 -> {
                        `$result`.getOrThrow()
                        counter.intValue = counter.intValue - 1
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // counts down once per second until zero
                while (counter.intValue > 0) {
                    index = 1
                    if (delayFor(1000L, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                    // This is reached only when the delay returned without suspending, so it
                    // mirrors the label-1 decrement. A start value of 3 ends at 0 after three
                    // delays. A start of 0 or below returns at once.
                    counter.intValue = counter.intValue - 1
                }
                return Unit
            }
            7 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val model = target as DeviceViewModel
                        val events: Flow<*> = model.stateFlow()
                        val handler = StateCollector(4, model)
                        index = 1
                        if (collectWith(events, DispatchingCollector(handler, 2), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            8 -> {
                // foundation's TextFieldCursorKt.cursor coroutine (javap of 1.10.0 TextFieldCursorKt$cursor$1$1$1:
                // `cursorAnimation.snapToVisibleAndAnimate()`, a tail `coroutineScope(snapToVisibleAndAnimate$2)`
                // then Unit, which R8 inlined; the other served one-value lambdas calling it or a like body,
                // TextFieldCoreModifierNode's cursor job and TextFieldDecoratorModifierNode's toolbar observer,
                // read more than the one value or keep a finally block): OverlayController = the internal
                // CursorAnimationState, ScopedBlock kind 9 its private block, reached through its public
                // member snapToVisibleAndAnimate; no caller in the program constructs this kind.
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val controller = target as CursorAnimationState
                        index = 1
                        if (callSuspending({ controller.snapToVisibleAndAnimate() }, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            9 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val work = target as Deferred<*>
                        index = 1
                        if (callSuspending(work::await, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            10 -> {
                val node = target as InteractionTrackingNode
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val flow: Flow<*> = node.interactionSource.interactions
                        val handler = StateCollector(5, node)
                        index = 1
                        if (collectWith(flow, handler, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            11 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val block = target as Function1<Any?, Any?>
                        index = 1
                        // The block's result is returned as is, including the suspension marker.
                        // On resume, label 1 returns the resumed value as this lambda's result.
                        return block.invoke(this)
                    }
                    1 -> return `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            12 -> {
                // Not written: CombinedClickableNode's private onLongClick (foundation 1.11.1).
                throw IllegalStateException("StateMachineLambda kind 12 is not written")
                val node = target as CombinedClickableNode
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        // The timeout is read once at start. A later configuration change does not
                        // affect a wait already running.
                        val timeout = node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis
                        index = 1
                        if (delayFor(timeout, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // onLongPress is optional. When it is null, the full timeout still elapses and
                // then nothing is invoked.
                val onLongPress = node.onLongClick
                if (onLongPress != null) {
                    onLongPress.invoke()
                }
                return Unit
            }
            13 -> {
                // Library code: by its shape foundation's
                // DefaultDebugIndication.DefaultDebugIndicationInstance.onAttach coroutine (three IntRef
                // counters and the node, its interactions collected by PressCollector kind 2; javap:
                // DefaultDebugIndicationInstance$onAttach$1): the node class is package-private with private
                // interactionSource / isPressed / isHovered / isFocused; no caller in the program constructs
                // this kind.
                throw IllegalStateException("StateMachineLambda kind 13 is not written")
            }
            14 -> {
                // foundation's FocusableNode.onFocusStateChange coroutine (javap: FocusableNode$onFocusStateChange$1,
                // the one served suspend lambda over a lone node calling bringIntoView with no bounds):
                // ScopedWorkNode = FocusableNode, NodeRunner.run(node, null) = ui's public
                // DelegatableNode.bringIntoView(null); no caller in the program constructs this kind.
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val node = target as DelegatableNode
                        index = 1
                        if (callSuspending({ node.bringIntoView(null) }, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            15 -> {
                // Not written: MagnifierNode's private magnifier and drawSignalChannel (foundation 1.11.1).
                throw IllegalStateException("StateMachineLambda kind 15 is not written")
                val node = target as MagnifierNode
                var awaitRequest = true
                // Label 1 resumes after a frame request was received, so the wait is skipped and
                // the ticker loop starts. Label 2 resumes after a frame: it ticks and then waits
                // for the next request, the same as the inline path.
                when (index) {
                    0 -> `$result`.getOrThrow()
                    1 -> {
                        `$result`.getOrThrow()
                        awaitRequest = false
                    }
                    2 -> {
                        `$result`.getOrThrow()
                        val ticker = node.magnifier
                        if (ticker != null) {
                            ticker.updateContent()
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                if (awaitRequest) {
                    val channel = node.drawSignalChannel
                    if (channel != null) {
                        index = 1
                        if (receiveFrom(channel, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                }
                // ticks once per frame while a ticker exists, then waits for the next request
                while (true) {
                    if (node.magnifier != null) {
                        val frameCallback: (Long) -> Unit = {}
                        index = 2
                        // The frame clock comes from this coroutine's own context.
                        if (callSuspending<(Long) -> Unit>({ withFrameMillis(it) }, frameCallback, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                        // The ticker is read again after the frame, because it may have been set
                        // to null while this coroutine waited.
                        val ticker = node.magnifier
                        if (ticker != null) {
                            ticker.updateContent()
                        }
                    }
                    val channel = node.drawSignalChannel
                    if (channel != null) {
                        index = 1
                        if (receiveFrom(channel, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                }
            }
            16 -> {
                val node = target as SuspendingPointerInputModifierNodeImpl
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val handler: PointerInputEventHandler = node.pointerInputEventHandler
                        // Labels 1 and 2 are both accepted on resume, and both just finish.
                        index = 2
                        val handled = callSuspending<PointerInputScope>({ scope -> with(handler) { scope.invoke() } }, node, this)
                        if (handled === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1, 2 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            17 -> {
                // Library code: foundation's MouseWheelScrollingLogic waitNextScrollDelta block (javap of 1.10.0
                // `dispatchMouseWheelScroll$waitNextScrollDelta$2`: `channel.busyReceive()` over the logic,
                // its result returned; busyReceive = `coroutineScope(busyReceive$2(channel))`, inlined by R8):
                // ChannelOwner = the internal MouseWheelScrollingLogic, `events` its private `channel`,
                // ChannelDrainLambda its private busyReceive's block; private members no caller can reach;
                // no caller in the program constructs this kind.
                throw IllegalStateException("StateMachineLambda kind 17 is not written")
            }
            18 -> {
                val scope: CoroutineScope
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        // The scope is read from target on every entry, because locals do not
                        // survive a suspension.
                        scope = target as CoroutineScope
                    }
                    1 -> {
                        scope = target as CoroutineScope
                        `$result`.getOrThrow()
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // waits for a frame on every pass while the scope is active
                while (scope.coroutineContext.isActive) {
                    val frameCallback: (Long) -> Unit = {}
                    // The scope is stored back into target before suspending so that the label-1
                    // branch can recover it.
                    target = scope
                    index = 1
                    if (callSuspending<(Long) -> Unit>({ withFrameNanos(it) }, frameCallback, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
            19 -> {
                val selection = target as TextFieldSelectionManager
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        // The library's updateClipboardEntry: the selected text goes to the
                        // clipboard; with no selection or no clipboard nothing is copied.
                        index = 1
                        if (callSuspending({ selection.updateClipboardEntry() }, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            20 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val block = target as SuspendLambda
                        index = 1
                        if ((block as Function1<Any?, Any?>).invoke(this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            21 -> {
                val model = target as EpdSessionManager
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val state: StateFlow<*> = model.settings
                        // The settings mapped to their simulated-devices flag (DispatchingCollector's
                        // default kind). distinctUntilChanged means the collector sees a mapped
                        // value only when it differs from the previous one.
                        val flow: Flow<*> = flow<Any?> { state.collect(DispatchingCollector(this, 5)) }.distinctUntilChanged()
                        val collector = FlowSink(model, 0)
                        index = 1
                        if (collectWith(flow, collector, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            22 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val task = target as Repository
                        index = 1
                        if (callSuspending(task::run, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            23 -> {
                val controller = target as FocusRequester?
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        // A null controller finishes at once without delay. Otherwise
                        // onDelayElapsed runs only after the full 300 ms. A cancellation during
                        // the delay throws out of it, so the call is skipped.
                        if (controller == null) {
                            return Unit
                        }
                        index = 1
                        if (delayFor(300L, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Only a non-null controller reaches this point (label 0 returned early on null).
                controller?.requestFocus()
                return Unit
            }
            24 -> {
                // Library code: by its shape material3 Switch's ThumbNode.onAttach coroutine (one IntRef
                // press count, the node's interactions collected by InteractionCollector kind 5; javap:
                // ThumbNode$onAttach$1): ThumbNode is private to Switch.kt (Kotlin compile: `it is private`)
                // with private interactionSource / isPressed; no caller in the program constructs this kind.
                throw IllegalStateException("StateMachineLambda kind 24 is not written")
            }
            25 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val action = target as Function1<Any?, Any?>
                        index = 1
                        if (action.invoke(this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            26 -> {
                `$result`.getOrThrow()
                val y = target as IntCell
                // The cell is written only when its value differs, so an equal index causes no
                // state write.
                if (y.intValue != index) y.intValue = index
            }
            27 -> {
                `$result`.getOrThrow()
                val y = target as LazyGridState
                // LazyGridState.scrollToItem's body with offset 0: the library's own
                // snapToItemIndexInternal(index, 0, forceRemeasure = true), which R8 had inlined
                // here from an earlier library version. Same steps: the key cache is cleared only
                // when the position moves, the position is always updated to index with offset 0
                // and the last key forgotten, and a remeasure is requested when a remeasurer is
                // present.
                y.snapToItemIndexInternal(index, 0, true)
            }
            else -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val results = target as ReceiveChannel<*>
                        index = 1
                        // The received element is this lambda's result, whether it arrives at once
                        // or through a later resume at label 1.
                        return receiveFrom(results, this)
                    }
                    1 -> return `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
        }
        return Unit
    }
}

/** Calls a suspending function with [completion] as its continuation; returns its result or the suspension marker. */
private fun callSuspending(function: suspend () -> Any?, completion: Continuation<*>): Any? =
    (function as (Continuation<Any?>) -> Any?).invoke(completion as Continuation<Any?>)

/** Calls a one-argument suspending function with [completion] as its continuation. */
private fun <P> callSuspending(function: suspend (P) -> Any?, argument: P, completion: Continuation<*>): Any? =
    (function as (P, Continuation<Any?>) -> Any?).invoke(argument, completion as Continuation<Any?>)

/**
 * This returns COROUTINE_SUSPENDED or Unit. Callers set their resume label before calling it.
 */
private fun delayFor(timeMillis: Long, completion: Continuation<*>): Any? =
    callSuspending<Long>(::delay, timeMillis, completion)

/**
 * This returns the element or the suspension marker. A closed channel makes receive throw.
 */
private fun receiveFrom(channel: ReceiveChannel<*>, completion: Continuation<*>): Any? =
    callSuspending(channel::receive, completion)

/**
 * collector must implement FlowCollector, or the cast fails at the call.
 */
private fun collectWith(flow: Flow<*>, collector: Any?, completion: Continuation<*>): Any? =
    callSuspending((flow as Flow<Any?>)::collect, collector as FlowCollector<Any?>, completion)

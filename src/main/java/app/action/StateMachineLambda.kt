@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.action

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui2.Animations
import animation.Specs
import base.ValuePair
import bluetooth.BluetoothStatusModel
import bluetooth.DisconnectModel
import bluetooth.FlowHandler
import bluetooth.MappedFlow
import bluetooth.MappingCollector
import connection.BluetoothRepository
import connection.ConnectionQueue
import defaults.DefaultValues
import devices.DeviceViewModel
import effects.AnimatedNode
import effects.InteractionCollector
import errors.NothingValueError
import foundation.FrameLoopNode
import foundation.FrameTickerImpl
import foundation.LongPressNode
import foundation.PressIndicationNode
import foundation.ScopedWorkNode
import functions.BinaryFunction
import functions.UnaryFunction
import gestures.Axis
import gestures.ChannelDrainLambda
import gestures.ChannelOwner
import gestures.ScrollTarget
import grid.GridState
import interaction.PressCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import material.InteractionWatcher
import node.Nodes
import overlay.OverlayController
import platform.Locals
import platform.ViewSettings
import pointer.PointerInputNode
import ripple.InteractionTrackingNode
import runner.NodeRunner
import runtime.CounterState
import runtime.FrameCallbackAdapter
import runtime.FrameClocks
import runtime.IntCell
import runtime.StaticKey
import scanner.ScanViewModel
import scopes.ScopedBlock
import settings.SettingsCollector
import settings.SettingsModel
import staggered.LaneCalculator
import staggered.StaggeredDefaults
import staggered.StaggeredItemInfo
import staggered.StaggeredLayoutInfo
import staggered.StaggeredScrollPosition
import staggered.StaggeredState
import states.StateValues
import support.Lists
import sync.SyncTask
import text.SelectionRange
import text.StyledText
import textfield.ClipboardAccessImpl
import textfield.ClipboardSelection
import textfield.PendingAction
import tooltip.TooltipController
import util.Bounds
import util.PendingWork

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
) : SuspendLambda(arity, completion as Continuation<Any?>?), BinaryFunction {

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
    public constructor(block: UnaryFunction, completion: Continuation<*>?) :
        this(2, 20, 0, block as SuspendLambda, completion)

    /**
     * The entry label starts at 0.
     */
    public constructor(target: Any?, completion: Continuation<*>?, kind: Int) :
        this(2, kind, 0, target, completion)

    /**
     * For kinds 1 and 27, index carries the requested item index.
     */
    public constructor(target: ScrollTarget, index: Int, completion: Continuation<*>?, kind: Int) :
        this(2, kind, index, target, completion)

    /**
     * A fresh instance is built for every call, so each run starts at label 0 with its own label
     * and captured state. Only kind 18 uses value. Every kind not listed falls to the else branch
     * and becomes kind 28 with a ConnectionQueue target.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created: StateMachineLambda = when (kind) {
            0 -> StateMachineLambda(target as SpringResetTarget, completion, 0)
            1 -> StateMachineLambda(target as StaggeredState, index, completion, 1)
            2 -> StateMachineLambda(target as AnimatedNode, completion, 2)
            3 -> StateMachineLambda(target as BluetoothStatusModel, completion, 3)
            4 -> StateMachineLambda(target as DisconnectModel, completion, 4)
            5 -> StateMachineLambda(target as ScanViewModel, completion, 5)
            6 -> StateMachineLambda(target as CounterState, completion, 6)
            7 -> StateMachineLambda(target as DeviceViewModel, completion, 7)
            8 -> StateMachineLambda(target as OverlayController, completion, 8)
            9 -> StateMachineLambda(target as PendingWork, completion, 9)
            10 -> StateMachineLambda(target as InteractionTrackingNode, completion, 10)
            11 -> StateMachineLambda(target as UnaryFunction, completion, 11)
            12 -> StateMachineLambda(target as LongPressNode, completion, 12)
            13 -> StateMachineLambda(target as PressIndicationNode, completion, 13)
            14 -> StateMachineLambda(target as ScopedWorkNode, completion, 14)
            15 -> StateMachineLambda(target as FrameLoopNode, completion, 15)
            16 -> StateMachineLambda(target as PointerInputNode, completion, 16)
            17 -> StateMachineLambda(target as ChannelOwner, completion, 17)
            18 -> {
                val lambda = StateMachineLambda(2, completion)
                // kind 18 keeps the received value, used as its CoroutineScope, in target.
                lambda.target = value
                lambda
            }
            19 -> StateMachineLambda(target as ClipboardSelection, completion, 19)
            20 -> StateMachineLambda(target as SuspendLambda as UnaryFunction, completion)
            21 -> StateMachineLambda(target as SettingsModel, completion, 21)
            22 -> StateMachineLambda(target as SyncTask, completion, 22)
            23 -> StateMachineLambda(target as TooltipController?, completion, 23)
            24 -> StateMachineLambda(target as InteractionWatcher, completion, 24)
            25 -> StateMachineLambda(target as PendingAction, completion, 25)
            26 -> StateMachineLambda(index, target as IntCell, completion)
            27 -> StateMachineLambda(target as GridState, index, completion, 27)
            else -> StateMachineLambda(target as ConnectionQueue, completion, 28)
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
            19 -> return StateMachineLambda(target as ClipboardSelection, completion, 19)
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
                when (index) {
                    0 -> {
                        // getOrThrow rethrows a failed start or resume before any work is done.
                        `$result`.getOrThrow()
                        val progress = (target as SpringResetTarget).progress
                        val spec = Specs.springOf(0f, 400f, 0.5f, 1)
                        // The label is set before the suspending call so that a resume enters the
                        // label-1 branch and does not restart the animation.
                        index = 1
                        if (Animations.animateTo(progress, 0f, spec, true, null, this, 8) === coroutine_suspended) {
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
                val state = target as StaggeredState
                val requestedIndex = index
                val position = state.scrollPosition
                val indexState = position.indexState as IntCell
                val offsetState = position.offsetState as IntCell
                // This is false only when the position already sits on requestedIndex with offset
                // 0. The key cache is cleared only when the position actually moves.
                val positionChanged = !(indexState.readValue() == requestedIndex && offsetState.readValue() == 0)
                if (positionChanged) {
                    val keyCache = state.keyCache
                    keyCache.clear()
                    keyCache.lastKey = null
                    keyCache.lastIndex = -1
                }
                val layoutInfo = state.layoutInfoState.value as StaggeredLayoutInfo
                val emptyLayoutInfo = StaggeredDefaults.EMPTY_LAYOUT_INFO
                val visibleItems = layoutInfo.visibleItems as List<*>
                var requestedItem: StaggeredItemInfo? = null
                if (!visibleItems.isEmpty()) {
                    val firstIndex = (Lists.first(visibleItems) as StaggeredItemInfo).index
                    // The search runs only when requestedIndex lies between the first and last
                    // visible index. It relies on visibleItems being sorted by ascending index.
                    if (requestedIndex <= (Lists.last(visibleItems) as StaggeredItemInfo).index && firstIndex <= requestedIndex) {
                        // binary search for the visible item with the requested index
                        val size = visibleItems.size
                        Bounds.checkRange(visibleItems.size, size)
                        var high = size - 1
                        var low = 0
                        var found = 0
                        while (true) {
                            if (low > high) {
                                // A miss stores -(insertion point + 1), which is always negative.
                                // For example, low = 3 gives -4, so it can never equal a valid
                                // position.
                                found = -(low + 1)
                                break
                            }
                            // ushr keeps the midpoint non-negative even if low + high overflows
                            // Int.
                            found = (low + high) ushr 1
                            // A negative value searches right and a positive value searches left.
                            // Zero means found is the requested item's position.
                            val comparison = (visibleItems[found] as StaggeredItemInfo).index - requestedIndex
                            if (comparison < 0) {
                                low = found + 1
                                continue
                            }
                            if (comparison <= 0) {
                                break
                            }
                            high = found - 1
                        }
                        requestedItem = Lists.getOrNull(found, visibleItems) as StaggeredItemInfo?
                    }
                }
                // If the requested item is already visible and the position moved, the lane
                // indices are kept and only the offsets shift. In every other case the lanes are
                // recomputed from the requested index with zero offsets.
                if (requestedItem != null && positionChanged) {
                    val orientation = layoutInfo.orientation
                    val laneOffsets = layoutInfo.laneOffsets
                    // The item offset packs two Ints into one Long. The low 32 bits are taken for
                    // a vertical axis and the high 32 bits otherwise. For example,
                    // 0x0000000A_00000014 gives 20 when vertical and 10 when horizontal.
                    val itemOffset = (if (orientation == Axis.Vertical) requestedItem.offset and 0xffffffffL else requestedItem.offset shr 32).toInt()
                    // Each lane's offset becomes that lane's layout offset plus the item's
                    // main-axis offset. For example, lane offsets [0, 5] and item offset 12 give
                    // [12, 17].
                    val offsets = IntArray(laneOffsets.size) { lane -> laneOffsets[lane] + itemOffset }
                    position.offsets = offsets
                    offsetState.writeValue(StaggeredScrollPosition.firstOffset(position.indices as IntArray, offsets))
                } else {
                    // The lane calculator receives the requested index and the current lane count,
                    // and it returns one index per lane.
                    val indices = (position.laneCalculator as LaneCalculator).invoke(requestedIndex, (position.indices as IntArray).size) as IntArray
                    val offsets = IntArray(indices.size) { 0 }
                    position.indices = indices
                    val firstIndex = StaggeredScrollPosition.firstIndex(indices)
                    (position.indexState as IntCell).writeValue(firstIndex)
                    position.offsets = offsets
                    offsetState.writeValue(StaggeredScrollPosition.firstOffset(indices, offsets))
                    (position.indexListener as IndexListener).onIndexChanged(requestedIndex)
                    position.lastKey = null
                }
                val remeasurer = state.remeasurer
                if (remeasurer != null) {
                    remeasurer.forceRemeasure()
                }
                return Unit
            }
            2 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val animatedValue = (target as AnimatedNode).animatedValue
                        index = 1
                        if (animatedValue.snapTo(0f, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            3 -> {
                val model = target as BluetoothStatusModel
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val bluetoothEnabled: SharedFlow<*> = (model.repository as BluetoothRepository).controller.isBluetoothEnabled
                        val handler = FlowHandler(0, model)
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
                throw NothingValueError()
            }
            4 -> {
                val model = target as DisconnectModel
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val disconnectEvents: SharedFlow<*> = model.service.disconnectEvents
                        val handler = FlowHandler(2, model)
                        index = 1
                        if (collectWith(disconnectEvents, handler, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Same rule as kind 3: the SharedFlow collection is expected never to return.
                throw NothingValueError()
            }
            5 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val model = target as ScanViewModel
                        val events: Flow<*> = model.events
                        val handler = FlowHandler(3, model)
                        index = 1
                        if (collectWith(events, MappingCollector(handler, 1), this) === coroutine_suspended) {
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
                        counter.value = StateValues.intOf(counter) - 1
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // counts down once per second until zero
                while (StateValues.intOf(counter) > 0) {
                    index = 1
                    if (delayFor(1000L, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                    // This is reached only when the delay returned without suspending, so it
                    // mirrors the label-1 decrement. A start value of 3 ends at 0 after three
                    // delays. A start of 0 or below returns at once.
                    counter.value = StateValues.intOf(counter) - 1
                }
                return Unit
            }
            7 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val model = target as DeviceViewModel
                        val events: Flow<*> = model.events
                        val handler = FlowHandler(4, model)
                        index = 1
                        if (collectWith(events, MappingCollector(handler, 2), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            8 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val controller = target as OverlayController
                        index = 1
                        if (runInScope(ScopedBlock(controller, null, 9), this) === coroutine_suspended) {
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
                        val work = target as PendingWork
                        index = 1
                        if (work.await(this) === coroutine_suspended) {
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
                        val flow: Flow<*> = node.interactionSource.interactions()
                        val handler = FlowHandler(5, node)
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
                        val block = target as UnaryFunction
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
                val node = target as LongPressNode
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        // The timeout is read once at start. A later configuration change does not
                        // affect a wait already running.
                        val timeout = (Nodes.currentValueOf(node, Locals.VIEW_CONFIGURATION) as ViewSettings).longPressTimeout()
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
                val onLongPress = node.onLongPress
                if (onLongPress != null) {
                    onLongPress.invoke()
                }
                return Unit
            }
            13 -> {
                val node = target as PressIndicationNode
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val firstRef = kotlin.jvm.internal.d0_2()
                        val secondRef = kotlin.jvm.internal.d0_2()
                        val thirdRef = kotlin.jvm.internal.d0_2()
                        val flow: Flow<*> = node.interactionSource.interactions()
                        val collector = PressCollector(firstRef, secondRef, thirdRef, node, 2)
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
            14 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val node = target as ScopedWorkNode
                        index = 1
                        if (NodeRunner.run(node, null, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            15 -> {
                val node = target as FrameLoopNode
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
                        val ticker = node.ticker
                        if (ticker != null) {
                            (ticker as FrameTickerImpl).tick()
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                if (awaitRequest) {
                    val channel = node.frameRequests
                    if (channel != null) {
                        index = 1
                        if (receiveFrom(channel, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                }
                // ticks once per frame while a ticker exists, then waits for the next request
                while (true) {
                    if (node.ticker != null) {
                        val frameCallback = okio.internal.b_2(3)
                        index = 2
                        // The frame clock comes from this coroutine's own context.
                        if (FrameClocks.clockOf(context).awaitFrame(FrameCallbackAdapter(0, frameCallback), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                        // The ticker is read again after the frame, because it may have been set
                        // to null while this coroutine waited.
                        val ticker = node.ticker
                        if (ticker != null) {
                            (ticker as FrameTickerImpl).tick()
                        }
                    }
                    val channel = node.frameRequests
                    if (channel != null) {
                        index = 1
                        if (receiveFrom(channel, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                }
            }
            16 -> {
                val node = target as PointerInputNode
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val handler: PointerInputEventHandler = node.handler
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
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val events: Channel<*> = (target as ChannelOwner).events
                        index = 1
                        // The coroutineScope result is returned directly. coroutineScope completes
                        // only after the drain block and all of its children finish.
                        return runInScope(ChannelDrainLambda(events, null), this)
                    }
                    1 -> return `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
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
                    val frameCallback = okio.internal.b_2(3)
                    // The scope is stored back into target before suspending so that the label-1
                    // branch can recover it.
                    target = scope
                    index = 1
                    if (FrameClocks.clockOf(context).awaitFrame(frameCallback, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
            19 -> {
                val selection = target as ClipboardSelection
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val current: ValuePair? = selection.currentSelection()
                        // If there is no selection or no clipboard, nothing is copied and the
                        // lambda completes without suspending.
                        if (current != null) {
                            val text = current.first as StyledText
                            val range = (current.second as SelectionRange).packedValue
                            val clipboard = selection.clipboard
                            if (clipboard != null) {
                                index = 1
                                if ((clipboard as ClipboardAccessImpl).setText(text, range, this) === coroutine_suspended) {
                                    return coroutine_suspended
                                }
                            }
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
                        if ((block as UnaryFunction).invoke(this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            21 -> {
                val model = target as SettingsModel
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val state: StateFlow<*> = model.state
                        // distinctUntilChanged means the collector sees a mapped value only when
                        // it differs from the previous one.
                        val flow: Flow<*> = MappedFlow(state, 2).distinctUntilChanged()
                        val collector = SettingsCollector(model, 0)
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
                        val task = target as SyncTask
                        index = 1
                        if (task.run(this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            23 -> {
                val controller = target as TooltipController?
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
                TooltipController.onDelayElapsed(controller)
                return Unit
            }
            24 -> {
                val watcher = target as InteractionWatcher
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val ref = kotlin.jvm.internal.d0_2()
                        val flow: Flow<*> = watcher.interactionSource.interactions()
                        val collector = InteractionCollector(5, ref, watcher)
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
            25 -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val action = target as PendingAction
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
                val defaultKey: StaticKey = DefaultValues.DEFAULT_KEY
                // The cell is written only when its value differs, so an equal index causes no
                // state write.
                if(y.readValue() != index) y.writeValue(index)
            }
            27 -> {
                `$result`.getOrThrow()
                val y = target as GridState
                val caas = y.scrollPosition
                // The key cache is cleared only when the position moves, but the position is
                // always updated to index with offset 0.
                if(caas.indexState.readValue() != index || caas.offsetState.readValue() != 0){
                    val keyCache = y.keyCache
                    keyCache.clear()
                    keyCache.lastKey = null
                    keyCache.lastIndex = -1
                    val prefetchStrategy = y.prefetchStrategy
                }
                caas.update(index, 0)
                caas.lastKey = null
                // Remeasurement is requested only when a remeasurer is present.
                val remeasurer = y.remeasurer
                if (remeasurer != null) {
                    remeasurer.forceRemeasure()
                }
            }
            else -> {
                when (index) {
                    0 -> {
                        `$result`.getOrThrow()
                        val results = (target as ConnectionQueue).results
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

/**
 * block must be a suspend CoroutineScope.() -> Any?. The call completes only after the block and
 * all of its children complete.
 */
private fun runInScope(block: Any?, completion: Continuation<*>): Any? =
    callSuspending<suspend CoroutineScope.() -> Any?>(::coroutineScope, block as suspend CoroutineScope.() -> Any?, completion)

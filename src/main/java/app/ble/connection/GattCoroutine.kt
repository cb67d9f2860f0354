// SliderState.onPress and gestureEndAction are internal to material3 (branch 1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import app.ble.coroutine.ChannelHub
import app.ble.coroutine.OtaManager
import app.ble.coroutine.QueuedOrFailedUpdater
import app.ble.coroutine.TaskStatus
import androidx.compose.ui.focus.FocusState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.PointerInputScope
import app.flows.ValueTarget
import app.ui.StateCounter
import app.state.ListCursor
import app.state.MutableValue
import app.state.SnapshotFlows
import app.style.LatestCollector
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SliderState
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

/**
 * Coroutine body shared by several launch sites; [stateIndex] selects the task,
 * the three slots hold its inputs.
 */
class GattCoroutine(
    private val stateIndex: Int,
    private var primary: Any?,
    private var secondary: Any?,
    private var tertiary: Any?,
    private val updateCode: Int = 0,
) : suspend (CoroutineScope) -> Unit {
    /** The launch sites' form: the three slots, an unused completion, then the task. */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, completion: Continuation<*>?, stateIndex: Int) :
        this(stateIndex, primary, secondary, tertiary)

    /**
     * The OTA link's disconnect task (the last branch): the manager, the device address, the
     * link's channels and the disconnect status; the completion is unused.
     */
    internal constructor(manager: OtaManager, deviceId: String, connection: ChannelHub, status: Int, completion: Continuation<*>?) :
        this(5, manager, deviceId, connection, status)

    /**
     * Each branch casts the three slots to the types its task needs, so a launch site that passes
     * other types fails with ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (stateIndex) {
            0 -> {
                val changeChannel = secondary as InteractionSource
                val context = tertiary as InteractionOwner
                val interactions = ArrayList<Interaction>()
                // collect suspends until the event flow completes or this coroutine is cancelled.
                // (material3 FloatingActionButtonElevation.animateElevation's collector: hover,
                // focus and press interactions are tracked, and the latest one is animated to.)
                changeChannel.interactions.collect { interaction ->
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is PressInteraction.Press -> interactions.add(interaction)
                        is PressInteraction.Release -> interactions.remove(interaction.press)
                        is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    }
                    val targetInteraction = interactions.lastOrNull()
                    scope.launch { context.animateElevation(targetInteraction) }
                }
            }
            1 -> {
                // material3 Slider's sliderTapModifier handler (SliderImpl passes the state and its
                // interaction source): a press moves the thumb to the pressed position, a tap ends
                // the gesture. The interaction source is only a key there (material3 1.9's onPress
                // captures the state alone), so secondary is not read.
                val symbols = tertiary as SliderState
                val unit = primary as PointerInputScope
                // onDoubleTap and onLongPress left at their defaults (the call's default bits 3).
                unit.detectTapGestures(
                    onPress = { offset -> symbols.onPress(offset) },
                    onTap = {
                        symbols.dispatchRawDelta(0f)
                        symbols.gestureEndAction.invoke()
                    },
                )
            }
            2 -> {
                val stateFlow = primary as ListCursor
                // drop(1) skips the first emission, so the collector sees only later changes of
                // the counter.
                val dropped = SnapshotFlows.observe(StateCounter(stateFlow, 2)).drop(1)
                val context = secondary as ValueTarget
                val mapSendChannel = tertiary as MutableValue
                val view = LatestCollector(context, mapSendChannel, null, 15)
                // collectLatest cancels the block still running for an older value when a newer
                // one arrives.
                dropped.collectLatest(view)
            }
            3 -> {
                val channel = secondary as MutableStateFlow<Boolean>
                val span = tertiary as TooltipState
                try {
                    channel.tryEmit(true)
                    span.show(MutatePriority.PreventUserInput)
                } finally {
                    // The finally block also runs when show is cancelled or throws, but the
                    // channel is watched only if the popup ended up visible.
                    // (material3 BasicTooltip's long-press handling: the tooltip is dismissed once
                    // the long-press flag drops to false.)
                    if (span.isVisible) {
                        channel.collectLatest { pressed -> if (!pressed) span.dismiss() }
                    }
                }

            }
            4 -> {
                // material3 BasicTooltip's keyboard behaviour: the source is the anchor's focus state.
                val stateFlow = primary as FocusState
                val currentRecovery = tertiary as TooltipState
                @Suppress("UNCHECKED_CAST")
                val channel = secondary as MutableState<Boolean>
                val stateLambda = stateFlow
                // Shows the popup and records it in the flag when the source is active.
                if (stateLambda.isFocused) {
                    channel.value = true
                    currentRecovery.show(MutatePriority.PreventUserInput)
                }
                // The flag guards dismissal, so only a popup shown through this flag is dismissed
                // once the source stops being active.
                if (channel.value) {
                    val impl = currentRecovery
                    if (impl.isVisible && !stateLambda.isFocused) {
                        channel.value = false
                        impl.dismiss()
                    }
                }
            }
            else -> {
                val connection = tertiary as ChannelHub
                val deviceId = secondary as String
                val manager = primary as OtaManager
                // Status of this device's task, if the manager tracks one
                val isUpdating = manager.executionState.value?.tasks?.find { it.address == deviceId }?.status == TaskStatus.RUNNING

                // A running task gets updated before the link is closed
                if (isUpdating) {
                    // Runs before the disconnect so the task state changes while the link is still
                    // open.
                    manager.updateTask(deviceId, QueuedOrFailedUpdater(manager, updateCode, 1))
                }

                // Close and drop the GATT handle
                connection.handle?.safeDisconnectAndClose()
                // With the handle cleared, a repeat of this branch skips the close through the
                // safe call.
                connection.handle = null

                // Cancel the device's job
                (manager.jobs[deviceId] as Job?)?.cancel(
                    CancellationException("Device disconnected")
                )

            }
        }
    }
}

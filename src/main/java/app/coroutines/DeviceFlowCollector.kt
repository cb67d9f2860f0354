// RippleNode, RippleNodeConfig, ThumbNode and MappedInteractionSource are internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.material3.internal.ripple.RippleNode
import androidx.compose.material3.internal.ripple.RippleNodeConfig
import androidx.compose.material3.ThumbNode
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.ui.node.invalidateMeasurement
import app.ble.connection.DeviceViewModel
import app.update.ConnectionType
import app.update.DeviceInfoLogState
import app.update.EpdSessionManager
import app.update.SelectPhase
import app.events.Event
import app.events.Log2
import app.events.MessageReceived
import app.events.SendFailed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState

/**
 * Reacts to each value that a flow emits, and the constructor's kind picks one of several
 * unrelated handlers that cast owner and extra to different types. Kind 1 moves an Offset
 * Animatable, kind 2 turns session events into log lines, kind 3 brings a per-device firmware map
 * in line with each BLE connection snapshot and classifies devices that are fetching, and kind 4
 * counts active focus interactions to drive a view model's reconnecting flag. The caller must pair
 * each kind with owner and extra of the types that case casts to, or the first emit throws
 * ClassCastException. The collector keeps no state of its own: anything that lasts across emits
 * lives in the owner or extra objects, and cases that animate in the background launch into a
 * CoroutineScope passed as extra.
 */
class DeviceFlowCollector(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Called once per upstream value. Each case casts value without checking first, so the flow's
     * values must suit the kind: an Offset for 1, an Event for 2, a map from address to
     * BleConnectionInfo for 3, and an Interaction for 4.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // material3 1.5.0-alpha18's internal ripple.RippleNode.onAttach collector
                // (RippleNode$onAttach$1$1; SuspendTask kind 1 collects the node's interactions into
                // this kind): RippleNode holds hasValidSize, pendingInteractions, interactions,
                // currentInteraction, animatedAlpha, animatedFocusRingInterpolation and the isFocused
                // state private, handlePressInteraction private, rippleNodeConfig protected (javap:
                // only the jar's synthetic access$ bridges, which javac and kotlinc cannot call). The
                // launched blocks are not kept: their lambda classes are compiled even after the throw
                // and would call access$ bridges the jar lacks.
                throw IllegalStateException("DeviceFlowCollector kind 0 is not written")
                val interaction = value as Interaction
                val updateConfig = owner as RippleNode
                if (interaction is PressInteraction) {
                    if (updateConfig.hasValidSize) {
                        updateConfig.handlePressInteraction(interaction)
                    } else {
                        updateConfig.pendingInteractions.add(interaction)
                    }
                }
                val wasFocused = updateConfig.isFocused
                val interactions = updateConfig.interactions

                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> {
                        interactions.add(interaction)
                        updateConfig.isFocused = true
                    }
                    is FocusInteraction.Unfocus -> {
                        interactions.remove(interaction.focus)
                        // The focused flag only clears once no focus interaction is left.
                        if (interactions.none { it is FocusInteraction.Focus }) {
                            updateConfig.isFocused = false
                        }
                    }
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                    else -> return
                }
                val currentTail = interactions.lastOrNull()

                val state = updateConfig.rippleNodeConfig.invoke()
                val focusStyle = state.focus
                if (updateConfig.currentInteraction != currentTail) {
                    val scope = extra as CoroutineScope
                    if (currentTail != null) {
                        val targetAlpha = when (currentTail) {
                            is HoverInteraction.Enter -> if (state.hover is RippleNodeConfig.Hover.Opacity) 0.08f else 0.0f
                            is FocusInteraction.Focus -> if (focusStyle is RippleNodeConfig.Focus.Opacity) 0.1f else 0.0f
                            is DragInteraction.Start -> if (state.drag is RippleNodeConfig.Drag.Opacity) 0.16f else 0.0f
                            else -> 0.0f
                        }
                        val incomingSpec = when (currentTail) {
                            is FocusInteraction.Focus, is DragInteraction.Start -> TweenSpec<Float>(45, 0, LinearEasing)
                            else -> DefaultTweenSpec
                        }
                        // Launches animatedAlpha.animateTo(targetAlpha, incomingSpec) (RippleNode$onAttach$1$1$2).
                    } else {
                        val outgoingSpec = when (updateConfig.currentInteraction) {
                            is DragInteraction.Start -> TweenSpec<Float>(150, 0, LinearEasing)
                            else -> DefaultTweenSpec
                        }
                        // Launches SuspendTask kind 0's fade, animatedAlpha.animateTo(0f, outgoingSpec).
                    }

                    if (focusStyle is RippleNodeConfig.Focus.InsetRing) {
                        if (wasFocused != updateConfig.isFocused) {
                            val focused = currentTail is FocusInteraction.Focus
                            // Launches animatedFocusRingInterpolation.animateTo(if (focused) 1f else 0f, the
                            // InsetRing's focusing or unfocusing spec) (RippleNode$onAttach$1$1$4).
                        }
                    } else {
                        // Launches animatedFocusRingInterpolation.snapTo(0f) (RippleNode$onAttach$1$1$5).
                    }
                    updateConfig.currentInteraction = currentTail
                }
            }
            1 -> {
                val target = value as Offset
                // The cast checks only that owner is an Animatable; its vector type is not
                // verified at runtime.
                val animatable = owner as Animatable<Offset, *>
                // The decision compares against the value the Animatable shows now, which may be
                // partway through an earlier animation. For example, going from (0,10) to (0,20)
                // animates, but going from (0,10) to (5,10) changes only x and snaps. An
                // unspecified Offset on either side also snaps, because Offset.Unspecified has NaN
                // components that cannot be interpolated.
                val current = animatable.value
                // Only a change of the vertical position is animated; anything else snaps.
                if (current.isSpecified && target.isSpecified && current.y != target.y) {
                    (extra as CoroutineScope).launch {
                        // Launched rather than awaited, so emit returns at once and the next value
                        // can arrive mid-animation. A later animateTo or snapTo on the same
                        // Animatable cancels this animation.
                        animatable.animateTo(target)
                    }
                } else {
                    // Runs inside emit, so the snap has taken effect before the next value is
                    // collected.
                    animatable.snapTo(target)
                }
            }
            2 -> {
                val event = value as Event
                // The tag starts every line. For example, tag A1 and a MessageReceived whose data
                // is ok give "[A1] <- ok".
                val tag = extra as String
                // owner must be an EpdSessionManager, and only its function-typed logger is used
                // here.
                val logger = (owner as EpdSessionManager).logger
                // The when is an expression with no else, so the compiler needs these branches to
                // cover every Event subtype; a new subtype needs its own branch here.
                val line = when (event) {
                    is MessageReceived -> "[$tag] <- ${event.data}"
                    is SendFailed -> "[$tag] E: ${event.error}"
                    is Log2 -> "[$tag] ${event.data}"
                }
                logger(line)
            }
            3 -> {
                // Each value is a full snapshot keyed by device address. The pass first trims
                // firmwareStates to the connected devices, then logs firmware changes, and last
                // classifies devices that are still fetching.
                val devices = value as Map<String, BleConnectionInfo>
                val bleManager = extra as BleManagerFacade
                val manager = owner as EpdSessionManager
                // Only the Connected state counts; a device in any other state is treated the same
                // as one missing from the snapshot.
                val connectedAddresses = devices
                    .filterValues { it.state is DeviceConnectionState.Connected }
                    .keys
                val firmwareStates = manager.firmwareStates

                // The set difference is a new set, so removing from firmwareStates inside the loop
                // does not disturb the iteration. A device that drops and reconnects gets a fresh
                // entry, so its firmware is logged again.
                for (address in firmwareStates.keys - connectedAddresses) {
                    firmwareStates.remove(address)
                }

                for ((address, info) in devices) {
                    if (info.state !is DeviceConnectionState.Connected) continue

                    val name = info.device.name
                    val firmware = info.device.firmware
                    // The entry is created the first time a connected address is seen, with
                    // firmware null, so the first non-null firmware reported is always logged.
                    val deviceState = firmwareStates.getOrPut(address) {
                        DeviceInfoLogState().also { it.firmware = null }
                    }

                    // Logs only when the firmware changes, so repeated snapshots with the same
                    // firmware log it once. A null firmware neither logs nor clears the stored
                    // value.
                    if (firmware != null && firmware != deviceState.firmware) {
                        manager.logger("[$name] 固件版本: $firmware")
                        deviceState.firmware = firmware
                    }

                    // Devices without a known firmware, or whose address is pending removal, are
                    // skipped. So are devices outside the FETCHING phase, so a device's type, size
                    // and phase are set only while it is fetching.
                    if (firmware == null || address in manager.pendingRemovals) continue
                    if (info.device.selectPhase != SelectPhase.FETCHING) continue

                    // Prefix matching picks the type. For example, PP_da14585_2.13 gives PINGPING
                    // and screen 2.13, while v_6 gives PINGPING with no screen size, so only the
                    // type is updated.
                    val connectionKind = when {
                        firmware.startsWith("HM42_AIO") -> ConnectionType.QINGWU
                        firmware.startsWith("HM213_AIO") -> ConnectionType.QINGWU
                        firmware.startsWith("HM29_AIO") -> ConnectionType.QINGWU
                        firmware.startsWith("v_6") -> ConnectionType.PINGPING
                        firmware.startsWith("PP_da14585_") -> ConnectionType.PINGPING
                        else -> null
                    }
                    // Size is worked out separately from the type. A firmware that matches no size
                    // prefix leaves the stored screen size unchanged, even when its type is
                    // recognised.
                    val screenKind = when {
                        firmware.startsWith("HM42_AIO") -> "4.2"
                        firmware.startsWith("HM213_AIO") -> "2.13"
                        firmware.startsWith("HM29_AIO") -> "2.9"
                        firmware.startsWith("PP_da14585_4.2") -> "4.2"
                        firmware.startsWith("PP_da14585_2.13") -> "2.13"
                        firmware.startsWith("PP_da14585_2.9") -> "2.9"
                        else -> null
                    }

                    if (connectionKind != null) {
                        bleManager.updateDeviceType(address, connectionKind)
                    }
                    if (screenKind != null) {
                        bleManager.updateScreenSize(address, screenKind)
                    }

                    // Every device that reaches this point gets a new phase: a recognised type
                    // moves it to OPERATING, and an unrecognised firmware sends it back to
                    // SELECTING.
                    bleManager.updateSelectPhase(
                        address,
                        when (connectionKind) {
                            ConnectionType.QINGWU,
                            ConnectionType.PINGPING,
                            -> SelectPhase.OPERATING
                            null -> SelectPhase.SELECTING
                        }
                    )
                }
            }
            4 -> {
                val event = value as Interaction
                // owner is the list of active focus interactions and lasts across emits; an
                // Unfocus removes the Focus it refers to.
                val activeEntries = owner as ArrayList<Interaction>
                // Interactions other than Focus and Unfocus leave the list as it is; the flag is
                // then recomputed to its current value and nothing else happens.
                when (event) {
                    is FocusInteraction.Focus -> activeEntries.add(event)
                    is FocusInteraction.Unfocus -> activeEntries.remove(event.focus)
                }
                // Reconnecting stays true while at least one focus is still active; the animations restart
                // only when the flag changes.
                val reconnecting = activeEntries.isNotEmpty()
                val viewModel = extra as DeviceViewModel
                // Example: two Focus events and then one Unfocus leave one entry, so the flag
                // stays true and startAnimations is not called. The second Unfocus empties the
                // list, turns the flag false and calls startAnimations once.
                if (reconnecting != viewModel.reconnecting) {
                    viewModel.reconnecting = reconnecting
                    viewModel.startAnimations()
                }
            }
            5 -> {
                // material3 1.5.0-alpha18's ThumbNode holds isPressed private (javap: only the
                // synthetic access$isPressed$p / access$setPressed$p).
                throw IllegalStateException("DeviceFlowCollector kind 5 is not written")
                val event = value as Interaction
                val activeCount = owner as Ref.IntRef
                when (event) {
                    is PressInteraction.Press -> activeCount.element++
                    is PressInteraction.Release -> activeCount.element--
                    is PressInteraction.Cancel -> activeCount.element--
                }
                val enabled = activeCount.element > 0
                // material3 Switch's ThumbNode: its pressed flag resizes the thumb.
                val holder = extra as ThumbNode
                if (holder.isPressed != enabled) {
                    holder.isPressed = enabled
                    holder.invalidateMeasurement()
                }
            }
            else -> {
                // material3 1.5.0-alpha18's MappedInteractionSource holds mappedPresses private (javap:
                // only the synthetic access$getMappedPresses$p).
                throw IllegalStateException("DeviceFlowCollector kind 6 is not written")
                // material3's MappedInteractionSource (navigation items shift their presses).
                val holder = extra as MappedInteractionSource
                val refMap = holder.mappedPresses
                val collector = owner as FlowCollector<Any?>

                // Presses are re-emitted at a shifted position; their releases and cancels follow the shifted press.
                val forwarded = when (val event = value as Interaction) {
                    is PressInteraction.Press -> {
                        val wrapped = holder.mapPress(event)
                        refMap[event] = wrapped
                        wrapped
                    }
                    is PressInteraction.Cancel -> {
                        refMap.remove(event.press)?.let { PressInteraction.Cancel(it) } ?: event
                    }
                    is PressInteraction.Release -> {
                        refMap.remove(event.press)?.let { PressInteraction.Release(it) } ?: event
                    }
                    else -> event
                }
                collector.emit(forwarded)
            }
        }
    }
}

/** material3's internal ripple DefaultTweenSpec (RippleKt, file-private there): 15 ms, linear. */
private val DefaultTweenSpec = TweenSpec<Float>(15, 0, LinearEasing)

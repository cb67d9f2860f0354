/*
 * One FlowCollector serves several unrelated callers; tag decides how target and each emitted
 * value are cast and used. Tags 0 and 1 restart scanning, 2 stores a disconnect reason, and 3 and
 * 4 render an ImageConfig on Dispatchers.Default into an EpdViewModel or an UploadViewModel. Tag 5
 * drives a GlowIndicationNode's overlay from interactions, 6 starts stylus handwriting, 7 sets a
 * progress value and 8 follows predictive-back progress. Any other tag counts active presses and
 * focuses. A tag paired with the wrong target or value type fails at its cast with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.firmware

import android.os.Build
import app.action.SwitchedSuspendLambda
import androidx.activity.BackEventCompat
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import app.coroutines.SuspendTask
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.PredictiveBack
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.ImageBitmap
import app.firmware2.ImageConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overscroll.GlowIndicationNode
import qbsg.top.ble.data.DisconnectReason

// The tag selects which target type and which value type this collector serves.
class StateCollector(
    val tag: Int,
    val target: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (tag) {
            // Passing false means a failed restart only records the error and sends no permission
            // or Bluetooth event.
            0 -> {
                (target as FirmwareViewModel2).startScanning(false)
            }

            1 -> {
                (target as DevicesViewModel).startScan(false)
            }

            2 -> {
                (target as DeviceViewModel).disconnectReason.value = value as DisconnectReason
            }

            // Both tags go through loadPayload, which checks tag again to choose the view model.
            3 -> loadPayload(value as ImageConfig)
            4 -> loadPayload(value as ImageConfig)
            5 -> {
                val interaction = value as Interaction
                val node = target as GlowIndicationNode
                // The old flags are saved so that an interaction that changes nothing, such as a
                // second Press, does not restart an animation.
                val wasPressed = node.pressed
                val wasHovered = node.hovered
                val wasFocused = node.focused
                if (interaction is PressInteraction.Press) {
                    node.pressed = true
                } else if (interaction is PressInteraction.Release || interaction is PressInteraction.Cancel) {
                    node.pressed = false
                } else if (interaction is HoverInteraction.Enter) {
                    node.hovered = true
                } else if (interaction is HoverInteraction.Exit) {
                    node.hovered = false
                } else if (interaction is FocusInteraction.Focus) {
                    node.focused = true
                } else if (interaction is FocusInteraction.Unfocus) {
                    node.focused = false
                } else {
                    // Other interaction types leave the flags and both jobs untouched.
                    return
                }
                val pressed = node.pressed
                if (wasPressed != pressed || wasHovered != node.hovered || wasFocused != node.focused) {
                    // Overlay alpha is the sum of the hover, focus and press contributions.
                    val alpha = Ref.FloatRef()
                    if (node.hovered) {
                        alpha.element += 0.06f
                    }
                    if (node.focused) {
                        alpha.element += 0.08f
                    }
                    if (pressed) {
                        alpha.element += 0.1f
                    }
                    // Example: hovered and pressed gives 0.06 + 0.1 = 0.16, and all three active
                    // gives 0.24. Zero means nothing is active, so only a hide job starts after
                    // any earlier hide is cancelled; a running show job is not cancelled here.
                    if (alpha.element == 0.0f) {
                        node.hideJob?.cancel()
                        node.hideJob = node.coroutineScope.launch(
                            block = SwitchedSuspendLambda(node, alpha, null, 6) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        // A non-zero alpha cancels both jobs, so a pending hide cannot undo the
                        // new level.
                        node.showJob?.cancel()
                        node.hideJob?.cancel()
                        node.showJob = node.coroutineScope.launch(
                            block = SuspendTask(12, node, alpha) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }

            6 -> {
                val session = target as InputMethodManagerImpl
                // Below SDK 34 the emitted value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    // The library's own startStylusHandwriting: imm.startStylusHandwriting(view)
                    // (its imm and view are private).
                    session.startStylusHandwriting()
                }
            }

            7 -> {
                // Any Number is accepted and narrowed to Float.
                val floatValue = (value as Number).toFloat()
                (target as app.ui.ProgressHolder).progress.floatValue = floatValue
            }
            8 -> {
                val change = value as BackEventCompat
                val animation = target as Animatable<Float, AnimationVector1D>
                // snapTo sets the value with no animation, so the value tracks each back-gesture
                // event after PredictiveBack.transform maps its progress.
                animation.snapTo(PredictiveBack.transform(change.progress))
            }

            else -> {
                // Press or Focus adds one, and Release, Cancel or Unfocus subtracts one; hover
                // interactions are ignored. Example: Press then Focus gives 2, and a following
                // Release gives 1.
                val interaction = value as Interaction
                val counter = target as MutableIntState
                if (interaction is PressInteraction.Press || interaction is FocusInteraction.Focus) {
                    counter.intValue = counter.intValue + 1
                } else if (interaction is PressInteraction.Release || interaction is FocusInteraction.Unfocus || interaction is PressInteraction.Cancel) {
                    counter.intValue = counter.intValue - 1
                }
            }
        }
    }

    /**
     * The parameter shadows the target property, so the view model is reached as this.target.
     */
    suspend fun loadPayload(target: ImageConfig) {
        when (tag) {
            3 -> {
                this.runLoad(
                    (this.target as app.clock.EpdViewModel).sendingFlow,
                    (this.target as app.clock.EpdViewModel).pendingFlow,
                    target,
                    0
                )
            }

            else -> {
                // Tag 4, and any tag other than 3 that reaches here, uses UploadViewModel's isBusy
                // and resultCode with mode 1; tag 3 uses mode 0.
                this.runLoad(
                    (this.target as app.print.UploadViewModel).isBusy,
                    (this.target as app.print.UploadViewModel).resultCode,
                    target,
                    1
                )
            }
        }
    }

    private suspend fun runLoad(
        busy: MutableStateFlow<Boolean>,
        result: MutableStateFlow<ImageBitmap?>,
        target: ImageConfig,
        mode: Int
    ) {
        // busy is raised before the work moves to Dispatchers.Default. It is lowered only after
        // result holds the lambda's bitmap, which may be null.
        busy.value = true
        val load = withContext(
            Dispatchers.Default,
            app.clock.DelayedSendLambda(
                target,
                null as kotlin.coroutines.Continuation<Any?>?,
                mode
            ) as suspend CoroutineScope.() -> ImageBitmap?
        )
        result.value = load
        busy.value = false
    }
}

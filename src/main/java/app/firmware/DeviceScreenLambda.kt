package app.firmware

import android.graphics.Color
import android.os.Build
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.compose.material3.SliderState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.util.lerp
import qbsg.top.MainActivity
import app.backdrop.DragState

/** Shared lambda bodies for the device screens and UI effects, chosen by [kind]. */
internal class DeviceScreenLambda(
    val owner: Any,
    val enabled: Boolean,
    val kind: Int,
) :
    kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Always selects kind 4, the branch that reads owner as a SliderState.
     */
    constructor(enabled: Boolean, owner: SliderState) : this(owner, enabled, 4)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DevicesViewModel(
            devicesViewModel = owner as app.firmware.DeviceViewModel,
            requestOnFailure = enabled,
        )

        1 -> {
            val callback = owner as OnBackPressedCallback
            val scope = p1 as LifecycleStartStopEffectScope
            callback.isEnabled = enabled
            // The stop-or-dispose result turns the callback off while the lifecycle is stopped.
            scope.onStopOrDispose { callback.isEnabled = false }
        }

        2 -> {
            val callback = owner as OnBackPressedCallback
            val scope = p1 as LifecycleStartStopEffectScope
            callback.isEnabled = enabled
            scope.onStopOrDispose { callback.isEnabled = false }
        }

        3 -> {
            val activity = owner as MainActivity
            val statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { _ -> enabled }
            val navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { _ -> enabled }
            // enableEdgeToEdge (EdgeToEdge.enable), whose body R8 had inlined here: it picks and caches the
            // implementation for the API level (checked from the highest level down), sets the
            // bars up on the decor view and adjusts the display cutout mode.
            activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
            if (Build.VERSION.SDK_INT >= 29) {
                activity.window.isNavigationBarContrastEnforced = false
            }
            (p1 as DisposableEffectScope).onDispose { }
        }

        4 -> {
            val state = owner as SliderState
            val receiver = p1 as SemanticsPropertyReceiver
            if (!enabled) {
                receiver.disabled()
            }
            // Rounds to two decimals, e.g. 0.4567 gives 45.67, rounds to 46, and yields "0.46".
            val description = ((state.value * 100).roundToInt() / 100.0f).toString()
            receiver.stateDescription = description
            receiver.setProgress(null) { target -> setSliderProgress(state, target) }
            Unit
        }

        else -> {
            // The liquid-glass bar's indicator surface (app.backdrop.NavigationBar's onDrawSurface):
            // a faint tint that fades as the press swells, and a faint shade that grows with it.
            val modifier = owner as DragState
            val scope = p1 as DrawScope
            val progress = modifier.progress()
            scope.drawRect(
                (if (!enabled) ComposeColor.Black else ComposeColor.White).copy(alpha = 0.1f),
                alpha = 1.0f - progress,
            )
            scope.drawRect(ComposeColor.Black.copy(alpha = progress * 0.03f))
            Unit
        }
    }
}

/**
 * The Slider's set-progress action (kind 4): the target is clamped to the value range and, with
 * steps, moved to the nearest tick. Nothing happens when that equals the current value; otherwise
 * the value goes to onValueChange (or straight into the state without one), then
 * onValueChangeFinished runs.
 */
private fun setSliderProgress(state: SliderState, target: Float): Boolean {
    val start = state.valueRange.start
    val end = state.valueRange.endInclusive
    var resolved = target.coerceIn(start, end)
    val wanted = resolved
    if (state.steps > 0) {
        var distance = Float.MAX_VALUE
        for (i in 0..state.steps + 1) {
            val tick = lerp(start, end, i.toFloat() / (state.steps + 1))
            if (abs(tick - wanted) <= distance) {
                distance = abs(tick - wanted)
                resolved = tick
            }
        }
    }
    if (resolved == state.value) {
        return false
    }
    val onValueChange = state.onValueChange
    if (onValueChange != null) {
        onValueChange(resolved)
    } else {
        state.value = resolved
    }
    state.onValueChangeFinished?.invoke()
    return true
}

// detectTapAndPress is internal in foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h0

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.PressInteraction
import app.action.TimestampedTask
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope

/** The tap callback foundation's tapPressTextFieldModifier takes (h0.a1_2, CoreTextField's onTap). */
typealias a1_2 = (androidx.compose.ui.geometry.Offset) -> Unit

/**
 * tapPressTextFieldModifier's pointerInput block (h0.c1_2; app/ui/ComposeLambda4.kt kind 4; javap of foundation 1.10.0
 * `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`): foundation's Kotlin-internal detectTapAndPress,
 * each press emitted from the scope (TimestampedTask kind 1, which cancels a press still held), then released or
 * cancelled as the pointer goes up or away; a tap goes to the current onTap.
 */
@Suppress("UNCHECKED_CAST")
fun c1_2(
    scope: CoroutineScope,
    pressed: MutableState<Any?>,
    interactionSource: MutableInteractionSource?,
    onTap: State<Any?>,
): PointerInputEventHandler = PointerInputEventHandler {
    detectTapAndPress(
        onPress = { offset ->
            scope.launch { TimestampedTask(pressed, offset.packedValue, interactionSource, 1).invoke(this) }
            val success = tryAwaitRelease()
            scope.launch {
                (pressed.value as PressInteraction.Press?)?.let { oldValue ->
                    interactionSource?.emit(if (success) PressInteraction.Release(oldValue) else PressInteraction.Cancel(oldValue))
                    pressed.value = null
                }
            }
        },
        onTap = { (onTap.value as a1_2).invoke(it) },
    )
}

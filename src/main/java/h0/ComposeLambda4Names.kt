package h0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope

/** The tap callback foundation's tapPressTextFieldModifier takes (h0.a1_2, CoreTextField's onTap). */
typealias a1_2 = (androidx.compose.ui.geometry.Offset) -> Unit

/**
 * tapPressTextFieldModifier's pointerInput block (h0.c1_2; app/ui/ComposeLambda4.kt kind 4): it
 * runs foundation's detectTapAndPress (internal to foundation's TapGestureDetector.kt), emitting
 * the press, release and cancel interactions around each tap.
 */
@Suppress("UNUSED_PARAMETER")
fun c1_2(
    scope: CoroutineScope,
    pressed: MutableState<Any?>,
    interactionSource: MutableInteractionSource?,
    onTap: State<Any?>,
): PointerInputEventHandler = PointerInputEventHandler {
    throw IllegalStateException("ComposeLambda4 kind 4 is not written: foundation's internal detectTapAndPress (TapGestureDetector.kt)")
}

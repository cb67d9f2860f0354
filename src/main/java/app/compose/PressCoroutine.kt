package app.compose

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * CoroutinePointerHandler's onPress: foundation 1.11.1's package-private
 * `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1` (javap), written as the
 * library's: a launched `$1$2$1$1$1` cancels a press left over and emits a new Press at the
 * offset, then, once the press ends (tryAwaitRelease), a launched `$1$2$1$1$2` emits its Release
 * (or Cancel when not released) and clears the pressed interaction.
 */
class PressCoroutine(
    private val scope: CoroutineScope,
    private val pressedInteraction: MutableState<PressInteraction.Press?>,
    private val interactionSource: MutableInteractionSource?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        scope.launch {
            pressedInteraction.value?.let { oldValue ->
                val interaction = PressInteraction.Cancel(oldValue)
                interactionSource?.emit(interaction)
                pressedInteraction.value = null
            }
            val interaction = PressInteraction.Press(offset)
            interactionSource?.emit(interaction)
            pressedInteraction.value = interaction
        }
        val success = pressScope.tryAwaitRelease()
        scope.launch {
            pressedInteraction.value?.let { pressInteraction ->
                val endInteraction =
                    if (success) PressInteraction.Release(pressInteraction) else PressInteraction.Cancel(pressInteraction)
                interactionSource?.emit(endInteraction)
                pressedInteraction.value = null
            }
        }
    }
}

package app.editor

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState

/**
 * When there is no error, the message state is left unchanged.
 */
internal suspend fun toggleEffectLambda(hasError: Boolean, showMessage: MutableState<Boolean?>) {
    if (hasError) {
        showMessage.value = false
    }
}

internal suspend fun disposeEffectLambda(visible: Boolean, state: TooltipState) {
    // Any TooltipState is accepted: the library's implementation class is not public, so no cast.
    if (!visible) {
        state.dismiss()
    }
}

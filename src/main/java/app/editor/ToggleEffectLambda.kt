package app.editor

import androidx.compose.runtime.MutableState
import app.ble.connection.sd
import app.ble.connection.td

/**
 * When there is no error, the message state is left unchanged.
 */
internal suspend fun toggleEffectLambda(hasError: Boolean, showMessage: MutableState<Boolean?>) {
    if (hasError) {
        showMessage.value = false
    }
}

internal suspend fun disposeEffectLambda(visible: Boolean, state: sd) {
    // state must be a td here; any other sd makes the cast throw.
    if (!visible) {
        (state as td).b()
    }
}

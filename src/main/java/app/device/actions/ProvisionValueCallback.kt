package app.device.actions

import app.activation.ProvisionState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activation code field's value callback (app.editor.ScreenContentLambda kind 1): kind 0
 * writes the typed code, trimmed (GUESS, as the form it replaces in OtaDialogs did), into the
 * provision state's status flow, which the field shows. No file makes another kind.
 */
class ProvisionValueCallback(val kind: Int, val state: ProvisionState) : app.functions.Function1 {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (state.mutableStatus() as MutableStateFlow<Any?>).value = (obj as String).trim()
            }
            else -> throw IllegalStateException("not written: ProvisionValueCallback kind $kind")
        }
        return Unit
    }
}

package app.ui

import androidx.compose.runtime.MutableState
import app.activation.FwOption

/**
 * A menu item's click that picks its option: kind 3 is the activation dialog's model menu
 * (ComposeLambda kind 2), kind 0 the batch activation form's (ComposeLambda kind 1,
 * ActivationListContent): the model's id becomes [selection] and the menu closes ([menu]).
 */
class SelectOptionAction(
    @JvmField val option: Any?,
    @JvmField val selection: MutableState<String>,
    @JvmField val menu: MutableState<Boolean>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> selection.value = (option as FwOption).id
            0 -> selection.value = (option as BatchActivationFirmwareOption).id
            else -> throw IllegalStateException("SelectOptionAction kind $kind is not written")
        }
        menu.value = false
    }
}

package app.ui

import androidx.compose.runtime.MutableState
import app.activation.ProvOption

/**
 * A provider menu item's click (ItemsMenuContent): the provider's id becomes [selected], the model
 * chosen under the earlier provider is cleared ([model], since model ids belong to one provider's
 * list) and the menu closes ([expanded]). Kind 0 is a batch activation provider
 * (BatchActivationProviderOption), kind 2 the activation dialog's (ProvOption).
 */
class MenuItemClick(
    @JvmField val option: Any?,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val model: MutableState<Any?>,
    @JvmField val expanded: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selected.value = when (kind) {
            0 -> (option as BatchActivationProviderOption).optionId
            2 -> (option as ProvOption).id
            else -> throw IllegalStateException("MenuItemClick kind $kind is not written")
        }
        model.value = ""
        expanded.value = false
    }
}

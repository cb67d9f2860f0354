package app.settings.actions

import androidx.compose.runtime.MutableState
import app.activation.ProvisionController

/**
 * A choice picked in one of the device panel's option dialogs, chosen by kind. Kind 1 is the
 * ghosting dialog of SettingsScreens.SettingsDetails (残影设置): the picked mode goes to the
 * controller, then the dialog closes (the same steps as ClockScreens.TimeSettingsSection's inline
 * onSelect). No other kind is used.
 */
class ProvisionChoiceAction(
    private val controller: ProvisionController,
    private val showDialog: MutableState<Boolean>,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        when (kind) {
            1 -> {
                controller.setGhostingMode(mode)
                showDialog.value = false
            }
            else -> throw IllegalArgumentException("ProvisionChoiceAction kind $kind")
        }
    }
}

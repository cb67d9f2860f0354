package app.ui

import androidx.compose.runtime.MutableState
import app.ble.coroutine.AdvancedSetupState
import app.advanced.BatchActivationViewModel

// Runs the activation directly when every selected address is known; otherwise stores the unknown ones and asks for confirmation.
class CheckActivationAction(
    private val viewModel: BatchActivationViewModel,
    private val setupState: AdvancedSetupState,
    private val onActivate: () -> Unit,
    private val pendingFirmware: MutableState<List<String>>,
    private val showConfirm: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val existingMacs = viewModel.parsePairs().keys
        // Each selected address goes through v0.a_2.m before it is compared with the parsed keys.
        val missing = setupState.selectedAddresses.filterNot { v0.a_2.m(it) in existingMacs }
        // An empty selection leaves `missing` empty, so onActivate runs with no confirmation.
        if (missing.isEmpty()) { onActivate() } else { pendingFirmware.value = missing; showConfirm.value = true }
    }
}

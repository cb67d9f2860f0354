package app.ui

import androidx.compose.runtime.MutableState
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.OtaManager
import app.ble.coroutine.SetupViewModel

// Runs the activation directly when every selected address is known; otherwise stores the unknown ones and asks for confirmation.
internal class CheckActivationAction(
    private val viewModel: SetupViewModel,
    private val setupState: AdvancedSetupState,
    private val onActivate: () -> Unit,
    private val pendingFirmware: MutableState<List<String>>,
    private val showConfirm: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val existingMacs = viewModel.parsePairs().keys
        // Each selected address goes through OtaManager.resultKey before it is compared with the parsed keys.
        val missing = setupState.selectedAddresses.filterNot { OtaManager.resultKey(it) in existingMacs }
        // An empty selection leaves `missing` empty, so onActivate runs with no confirmation.
        if (missing.isEmpty()) { onActivate() } else { pendingFirmware.value = missing; showConfirm.value = true }
    }
}

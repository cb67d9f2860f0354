/*
 * Composable wrapper that keeps the presets model and two click handlers. It passes them, along
 * with the per-call view model, optional session and preset list, to PresetScreen without changing
 * them.
 */
package app.ui4

import androidx.compose.runtime.Composable
import app.events.CommandSessionBase
import app.fetch.ImageHistoryViewModel
import app.ble.ui.PresetScreen
import app.firmware2.FirmwareImageUploadPreset
import app.update.StateFlowHolder

internal class PresetScreenContent(
    private val presets: ImageHistoryViewModel,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit
) {
    @Composable
    operator fun invoke(vm: StateFlowHolder, session: CommandSessionBase?, screenPresets: List<FirmwareImageUploadPreset>) {
        PresetScreen(vm, session, screenPresets, presets, onPrimary, onSecondary)
    }
}

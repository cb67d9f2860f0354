/*
 * Turns submitted text into a command whose type is chosen by caseId, then either replaces the
 * command at the index held in inputState or appends it, using onSubmit and current. Both paths
 * then reset inputState to -1 and busy to false, so the next submit appends unless an index is set
 * again.
 */
package app.ui

import app.ui.BleScreens.addCommand
import app.ui.BleScreens.replaceCommand
import androidx.compose.runtime.MutableState
import app.ble.coroutine.ActivateDeviceCommand
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.CustomHexCommand
import app.ble.coroutine.ParkingPlateCommand

internal class SubmitHandler(
    @JvmField val inputState: MutableState<Any?>,
    @JvmField val onSubmit: (Any?) -> Any?,
    @JvmField val current: AdvancedSetupState,
    @JvmField val busy: MutableState<Any?>,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {
    /**
     * p1 must be a String, and inputState must hold a Number, or the casts throw.
     */
    override fun invoke(p1: Any?): Any? {
        val text = p1 as String
        when (caseId) {
            0 -> {
                // A non-negative index replaces an existing command, otherwise the command is appended
                if ((inputState.value as Number).toInt() >= 0) {
                    replaceCommand(onSubmit, current, (inputState.value as Number).toInt(), CustomHexCommand(text))
                } else {
                    addCommand(onSubmit, current, CustomHexCommand(text))
                }
                inputState.value = -1
                busy.value = false
            }
            1 -> {
                if ((inputState.value as Number).toInt() >= 0) {
                    replaceCommand(onSubmit, current, (inputState.value as Number).toInt(), ParkingPlateCommand(text))
                } else {
                    addCommand(onSubmit, current, ParkingPlateCommand(text))
                }
                inputState.value = -1
                busy.value = false
            }
            else -> {
                if ((inputState.value as Number).toInt() >= 0) {
                    replaceCommand(onSubmit, current, (inputState.value as Number).toInt(), ActivateDeviceCommand(text))
                } else {
                    addCommand(onSubmit, current, ActivateDeviceCommand(text))
                }
                inputState.value = -1
                busy.value = false
            }
        }
        return Unit
    }
}

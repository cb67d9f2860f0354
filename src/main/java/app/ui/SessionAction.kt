/*
 * Runs one of two firmware actions on the named entry, chosen by kind, then clears the shared
 * state to null.
 */
package app.ui

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.MutableState
import app.firmware.DeleteFirmwareAction
import app.firmware.FirmwareManager

class SessionAction(
    val owner: FirmwareManager,
    val name: String,
    val state: MutableState<Any?>,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val manager = owner
                // Launch returns at once, so state is cleared before this IO work finishes.
                manager.scope.launch(Dispatchers.IO, block = DeleteFirmwareAction(1, manager, name))
                state.value = null
            }
            else -> {
                // Any kind other than 0 takes this download path.
                val manager = owner
                manager.download(name, true)
                state.value = null
            }
        }
        return Unit
    }
}

package app.ui

import kotlinx.coroutines.launch
import app.update.Dispatchers2
import app.firmware.DeleteFirmwareAction
import app.firmware.FirmwareManager

class SessionAction(
    val owner: FirmwareManager,
    val name: String,
    val state: e1.j1_2<Any?>,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val manager = owner
                // launch returns before the delete finishes, so state is cleared while the delete
                // may still be running.
                manager.scope.launch(Dispatchers2.context, block = DeleteFirmwareAction(1, manager, name))
                state.value = null
            }
            else -> {
                val manager = owner
                manager.download(name, true)
                state.value = null
            }
        }
        return Unit
    }
}

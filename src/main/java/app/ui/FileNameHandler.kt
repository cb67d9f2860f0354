/*
 * Deletes a firmware file by name on the IO dispatcher in the store's scope, then runs a follow-up
 * action; both modes behave the same.
 */
package app.ui

import app.firmware.DeleteFirmwareAction
import app.firmware.FirmwareManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileNameHandler(val store: FirmwareManager, val next: Function0<Any?>, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val fileName = value as String
                // launch returns at once, so next runs before the deletion finishes.
                store.scope.launch(Dispatchers.IO, block = DeleteFirmwareAction(store, fileName))
                next.invoke()
            }
            else -> {
                val name = value as String
                store.scope.launch(Dispatchers.IO, block = DeleteFirmwareAction(store, name))
                next.invoke()
            }
        }
        return Unit
    }
}

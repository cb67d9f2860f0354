package app.update

import app.action.StateHolder
import app.coroutines.UpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app update: the check at start or by hand (UpdateTask kind 4), the dialog, the APK download
 * into the cache and its install (DefaultProvider ids 23 to 27). [machineProvider] names this
 * machine in the check request.
 */
class FirmwareUpdateViewModel(
    val scope: CoroutineScope,
    val settings: StateHolder,
    val machineProvider: () -> Any?
) {
    val updateInfo = MutableStateFlow<UpdateInfo?>(null)
    val status = MutableStateFlow(UpdateStatus.NORMAL)
    val progress = MutableStateFlow(0)
    val dialogVisible = MutableStateFlow(false)

    /** The downloaded APK, relative to the cache directory. */
    var downloadedFile: String? = null

    fun checkFirmware(manual: Boolean) {
        status.value = UpdateStatus.CHECKING
        scope.launch(block = UpdateTask(4, null, manual, this))
    }
}

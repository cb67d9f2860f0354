package app.firmware

import androidx.lifecycle.ViewModel

/**
 * The firmware picker's view model that Content (HomeScreenKt) builds with no arguments: it owns
 * the FirmwareManager that FirmwareScreen shows and hands a firmware the user opens to [events]
 * (Content sets it to start the upgrade). app.update.ByteConsumerLambda names it FirmwareCallbacks
 * (its onFirmwarePicked = [manager], onSave = [events]); the code also calls it FirmwareViewModel2,
 * a name R8 gave this class and the batch scanner's view model together.
 */
class FirmwareCallbacks(private val storage: FirmwareStorage = FirmwareStorage()) : ViewModel() {
    /** Receives a stored firmware's bytes and file name when the user opens it. */
    var events: ((ByteArray, String) -> Unit)? = null

    var manager: FirmwareManager? = null

    /** The manager, made on first use; opening a firmware goes to [events] (ByteConsumerLambda kind 1). */
    fun requireManager(): FirmwareManager =
        manager ?: FirmwareManager(storage) { bytes, name -> events?.invoke(bytes, name) }.also { manager = it }

    /**
     * "选择本地固件": stores a picked local file under its name in the firmware folder, where it
     * shows in the local list (ByteConsumerLambda kind 0).
     */
    fun importFirmware(bytes: ByteArray, fileName: String) {
        requireManager().saveFile(bytes, fileName)
    }

    /**
     * Releases the manager's jobs and scope together with the view model.
     */
    override fun onCleared() {
        manager?.release()
        manager = null
    }
}

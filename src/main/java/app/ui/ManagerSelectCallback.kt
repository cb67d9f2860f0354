package app.ui

import app.firmware.FirmwareManager

/**
 * Opens a downloaded firmware file (FirmwareScreenContent variant 1: flag 0 on the catalog page,
 * flag 1 on the downloads page; both pages pass the file name and share this body). The installed
 * file's bytes go to the manager's onFirmwarePicked together with the name, then onAction runs
 * (the screen's close action). A file that cannot be read changes nothing.
 */
class ManagerSelectCallback(
    val manager: FirmwareManager,
    val onAction: Function0<Any?>,
    val flag: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val name = p1 as String
        val bytes = manager.storage.readBytes(name)
        if (bytes != null) {
            manager.onFirmwarePicked(bytes, name)
            onAction.invoke()
        }
        return Unit
    }
}

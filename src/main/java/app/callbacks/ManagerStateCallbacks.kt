package app.callbacks

import androidx.compose.runtime.MutableState
import app.firmware.FirmwareManager

/**
 * The catalog page's download callback (FirmwareScreenContent variant 1, kind 12), called with
 * the firmware's file name and the reset flag the item computed (a downloaded copy whose version
 * no longer matches). Without the flag the download starts (or resumes) at once. With it the name
 * goes to pendingName, the state behind the screen's re-download confirmation dialog, whose
 * confirm button downloads again from scratch.
 */
class ManagerStateCallbacks(
    val kind: Int,
    val manager: FirmwareManager,
    val pendingName: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val name = p1 as String
        val reset = p2 as Boolean
        if (reset) {
            pendingName.value = name
        } else {
            manager.downloadFirmware(name)
        }
        return Unit
    }
}

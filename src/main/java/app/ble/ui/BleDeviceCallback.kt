package app.ble.ui

import app.firmware.DevicesViewModel
import qbsg.top.ble.data.BleDeviceInfo

/**
 * Callback dispatched per BLE device event; kind selects the action.
 */
class BleDeviceCallback(
    val repository: DevicesViewModel,
    val kind: Int,
) : a7.c_2<Any?, Any?> {
    /**
     * Kinds 0-2 act on the manager and fall through to the last return; kind 3 and other kinds
     * return early.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val device = value as BleDeviceInfo
                repository.bleService.manager.connect(device)
            }
            1 -> {
                val address = value as String
                repository.bleService.manager.disconnect(address)
            }
            2 -> {
                val device = value as BleDeviceInfo
                repository.bleService.manager.setActiveFocus(device)
            }
            3 -> {
                // An empty map starts no scan, and a value that is not a Boolean throws
                // ClassCastException.
                val result = value as Map<*, *>
                if (!result.isEmpty()) {
                    // Proceed only when every entry of the result is true
                    for (granted in result.values) {
                        if (!(granted as Boolean)) {
                            return p6.a0_2.a
                        }
                    }
                    repository.startScan(false)
                }
                return p6.a0_2.a
            }
            else -> {
                val result = value as f.a_2
                val code = result.c
                // -1 is Activity.RESULT_OK
                if (code == -1) {
                    repository.startScan(false)
                }
                return p6.a0_2.a
            }
        }
        return p6.a0_2.a
    }
}

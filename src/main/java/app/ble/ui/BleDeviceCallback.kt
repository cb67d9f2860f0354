/*
 * Routes one argument to an action chosen by kind. Kinds 0 to 2 pass a device or an address to the
 * manager reached through the DevicesViewModel, to connect, disconnect or focus it. Kind 3 (a map
 * of Boolean results) and any other kind (an ActivityResult) may call startScan(false).
 */
package app.ble.ui

import androidx.activity.result.ActivityResult
import app.firmware.DevicesViewModel
import qbsg.top.ble.data.BleDeviceInfo

/**
 * Callback dispatched per BLE device event; kind selects the action.
 */
class BleDeviceCallback(
    val repository: DevicesViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * value must have the type that its kind casts to, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val device = value as BleDeviceInfo
                repository.devicesViewModel.manager.connect(device)
            }
            1 -> {
                val address = value as String
                repository.devicesViewModel.manager.disconnect(address)
            }
            2 -> {
                val device = value as BleDeviceInfo
                repository.devicesViewModel.manager.setActiveFocus(device)
            }
            3 -> {
                val result = value as Map<*, *>
                // An empty map starts no scan, even though none of its entries is false.
                if (!result.isEmpty()) {
                    // Proceed only when every entry of the result is true
                    for (granted in result.values) {
                        if (!(granted as Boolean)) {
                            return Unit
                        }
                    }
                    repository.startScan(false)
                }
                return Unit
            }
            else -> {
                val result = value as ActivityResult
                val code = result.resultCode
                // -1 is Activity.RESULT_OK
                if (code == -1) {
                    repository.startScan(false)
                }
                return Unit
            }
        }
        // Only kinds 0 to 2 reach this return.
        return Unit
    }
}

package app.firmware

/**
 * One-shot events of the firmware scan view model (FirmwareViewModel2.events): ask for the
 * missing permissions (RequestPermissions) or ask the user to turn Bluetooth on
 * (BluetoothDisabledEvent). startScanning and PermissionCheckAction send them when the scan fails
 * with PermissionDenied or BluetoothDisabled.
 */
sealed class FirmwareEvent

/** The scan failed because Bluetooth is off: the user is asked to turn it on. */
object BluetoothDisabledEvent : FirmwareEvent()

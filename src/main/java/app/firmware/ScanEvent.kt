package app.firmware

/**
 * One-shot effects of the device scan (DevicesViewModel.events): ask for the missing permissions
 * (RequestPermissions2) or ask the user to turn Bluetooth on (EnableBluetooth). The sheet's
 * collectors handle exactly these two.
 */
sealed class ScanEvent

/** Ask the user to turn Bluetooth on (the system's REQUEST_ENABLE intent). */
object EnableBluetooth : ScanEvent()

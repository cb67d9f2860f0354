package scan

/**
 * What the batch scanner (app.ble.coroutine.BleScanner) shows of its scan; ScanState() is the idle
 * state EpdSessionManager.stopController resets it to.
 */
data class ScanState(
    val isScanning: Boolean = false,
    /** How many devices the scan has found so far. */
    val deviceCount: Int = 0,
    /** The reason the scan could not start (e.g. Bluetooth off), or null. */
    val error: String? = null,
)

/*
 * Collects one bleManager flow chosen by variant (0 Bluetooth enabled, 1 raw scan results,
 * otherwise scan state) and passes each item to a BleScanCollector with the matching variant.
 */
package app.ble.coroutine

class BleWatchCoroutine(
    private val variant: Int,
    private val manager: OtaManager
) {
    internal suspend fun run() {
        when (variant) {
            0 -> manager.bleManager.isBluetoothEnabled.collect(BleScanCollector(manager, 0))
            1 -> manager.bleManager.rawScanResults.collect(BleScanCollector(manager, 1))
            else -> manager.bleManager.scanState.collect(BleScanCollector(manager, 2))
        }
    }
}

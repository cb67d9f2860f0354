/*
 * Runs one BLE task for a device address while holding a shared semaphore permit, which is
 * released in finally on any outcome. Unlike the dispatch variant, the payload itself carries the
 * work, and the caller chooses the index.
 */
package app.ble.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore

class LoadCoroutine(
    private val mode: Int,
    private val semaphore: Semaphore,
    private val manager: OtaManager,
    private val address: String,
    private val device: SuotaScannedDevice,
    private val payload: Any,
    private val index: Int
) {

    // Holds a permit for the whole task; mode 0 runs a command list, any other mode an upload.
     suspend fun CoroutineScope.run() {
        semaphore.acquire()

        try {
            if (!isActive) return
            // The caller-provided index goes straight to OtaManager in both branches.
            when(mode) {
                0 -> {
                    val items = payload as List<SettingItem>
                    manager.connectAndRun(address, device, items, index,semaphore)
                }
                else -> {
                    val cfg = payload as UploadConfig
                    manager.performUpgrade(address, device, cfg, index, semaphore)
                }
            }
        } finally {
            semaphore.release()
        }
    }
}

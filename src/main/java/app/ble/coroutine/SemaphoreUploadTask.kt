/*
 * Runs one device's upload while holding a permit from a shared semaphore. After it acquires the
 * permit, it stops if the scope is no longer active. Otherwise it passes OtaManager an
 * ActivateDeviceCommand followed by RefreshScreenItem. The finally block releases the permit.
 */
package app.ble.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreUploadTask(
    private val semaphore: Semaphore,
    private val uploaderArg: OtaManager,
    private val firmwareNameArg: String,
    private val deviceArg: SuotaScannedDevice,
    private val activationCodeArg: String
) {
    suspend fun run(scope: CoroutineScope) {
        semaphore.acquire()
        try {
            // This early return still releases the permit through finally.
            if (!scope.isActive) return
            val commandSequence = listOf(
                ActivateDeviceCommand(activationCodeArg),
                RefreshScreenItem
            )
            uploaderArg.connectAndRun(
                firmwareNameArg, 
                deviceArg, 
                commandSequence, 
                0, 
                semaphore
            )
        } finally {
            semaphore.release()
        }
    }
}

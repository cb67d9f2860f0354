/*
 * Runs one queued BLE task for a single device address while holding a permit of a shared
 * semaphore. Once the permit is taken and the scope is still active, the work goes to OtaManager
 * as a firmware upload, a command list from the setup state, or an activation built from a stored
 * result. The permit is returned in a finally block however the task ends.
 */
package app.ble.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore

internal class DispatchCoroutine(
    private val mode: Int,
    private val semaphore: Semaphore,
    private val payload: Any,
    private val manager: OtaManager,
    private val address: String,
    private val device: SuotaScannedDevice,
    private val setup: AdvancedSetupState
) {
    // Holds a permit for the whole task; the task kind's ordinal picks upload, command list or activation.
     suspend fun CoroutineScope.run() {
        val fw = semaphore
        // Acquired before the try block, so a cancellation while waiting takes no permit and none
        // is released.
        fw.acquire()

        try {
            // A scope cancelled after the permit was granted starts no BLE work, and the finally
            // block still returns the permit.
            if (!isActive) return

            // Mode 0 expects an ExecutionState payload and any other mode an OtaChannel. Both branches
            // map ordinals 0, 1 and 2 to the same upload, command-list and activation steps,
            // always with index 0.
            when(mode) {
                0 -> {
                    val state = payload as ExecutionState
                    when(state.taskType.ordinal) {
                        0 -> {
                            val config = setup.uploadConfig
                            manager.performUpgrade(address,device,config, 0, semaphore)
                        }
                        1 -> {
                            val items = setup.commands
                            manager.connectAndRun(
                                address, device,items,0,semaphore)
                        }
                        2 -> {
                            // With no stored result for this address, nothing runs and the task
                            // ends quietly.
                            val result = manager.results[OtaManager.resultKey(address)] ?: return
                            // Activation comes first, then the screen refresh, both passed in one
                            // connectAndRun call.
                            val items = listOf(ActivateDeviceCommand(result), RefreshScreenItem)
                            manager.connectAndRun(address, device, items,0,semaphore)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                else -> {
                    // A payload of the wrong type throws here, inside the try, so the permit is
                    // still released.
                    when((payload as OtaChannel).ordinal) {
                        0 -> {
                            val config = setup.uploadConfig
                            manager.performUpgrade(address,device,config, 0, semaphore)
                        }
                        1 -> {
                            val items = setup.commands
                            manager.connectAndRun(address, device,items,0,semaphore)
                        }
                        2 -> {
                            val result = manager.results[OtaManager.resultKey(address)] ?: return
                            val items = listOf(ActivateDeviceCommand(result), RefreshScreenItem)
                            manager.connectAndRun(address, device, items,0,semaphore)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        } finally {
            fw.release()
        }
    }
}

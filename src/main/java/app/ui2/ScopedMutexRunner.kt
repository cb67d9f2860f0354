/*
 * Runs suspending transactions one at a time: move takes the runner's Mutex inside a new
 * coroutineScope, runs the transaction and returns its result, releasing the lock even when it
 * throws.
 */
package app.ui2

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScopedMutexRunner {
    val pending: AtomicReference<Any?> = AtomicReference(null)
    val lock: Mutex = Mutex()

    companion object {
        @JvmStatic
        suspend fun move(runner: ScopedMutexRunner, transaction: suspend () -> Any?): Any? {
            val priority = MutatePriority.Default
            return coroutineScope { runner.lock.withLock { transaction() } }
        }
    }
}

package app.action

import kotlinx.coroutines.CompletableDeferred

class DeferredHolder : v2.x0() {

    var scope: ScopedTask? = null

    var pendingResult: CompletableDeferred<Unit>? = null

    // Suspends until the pending result completes, creating it and restarting the node on first use.
    suspend fun awaitResult() {
        // Later calls await the same deferred. The pending scope is restarted only when that
        // deferred is first created.
        var deferred = pendingResult
        if (deferred == null) {
            deferred = CompletableDeferred()
            pendingResult = deferred

            val node = scope
            if (node != null && node.pending) {
                node.restart()
            }
        }
        deferred.await()
    }

    override fun e(): u1.p_2 {
        return ScopedTask(this)
    }

    override fun f(node: u1.p_2) {
        // Nothing to update.
    }

    /**
     * With identity equality, a constant hash still keeps the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        return 234
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }
}

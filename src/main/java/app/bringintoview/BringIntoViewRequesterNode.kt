package app.bringintoview

import u1.p_2

/**
 * Node that registers itself with [updateMetrics] when attached and
 * removes itself again when detached.
 */
internal class BringIntoViewRequesterNode :
    p_2() {

    var updateMetrics: BringIntoViewRequesterImpl? = null

    override fun f1(): Boolean = false

    override fun i1() {
        val requester = updateMetrics

        // Removing before adding keeps the node from being listed twice if it was already
        // registered.
        requester?.pendingRequests?.j(this)

        requester?.pendingRequests?.b(this)

        updateMetrics = requester
    }

    override fun j1() {
        updateMetrics?.pendingRequests?.j(this)
    }
}

package app.bringintoview

import androidx.compose.ui.Modifier

/**
 * Node that registers itself with [updateMetrics] when attached and
 * removes itself again when detached.
 */
internal class BringIntoViewRequesterNode :
    Modifier.Node() {

    var updateMetrics: BringIntoViewRequesterImpl? = null

    override val shouldAutoInvalidate: Boolean = false

    override fun onAttach() {
        val requester = updateMetrics

        // Removing before adding keeps the node from being listed twice if it was already
        // registered.
        requester?.pendingRequests?.remove(this)

        requester?.pendingRequests?.add(this)

        updateMetrics = requester
    }

    override fun onDetach() {
        updateMetrics?.pendingRequests?.remove(this)
    }
}

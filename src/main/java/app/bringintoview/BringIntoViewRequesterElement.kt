package app.bringintoview

import v2.x0

internal class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequesterImpl
) : x0<BringIntoViewRequesterNode>() {

    override fun e(): BringIntoViewRequesterNode {
        val node = BringIntoViewRequesterNode()

        node.updateMetrics = requester

        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BringIntoViewRequesterElement) return false
        return requester == other.requester
    }

    override fun hashCode(): Int {
        return requester.hashCode()
    }

    override fun f(node: BringIntoViewRequesterNode) {
        // The node leaves its previous requester before it joins the new one, so it is never
        // registered with two requesters.
        node.updateMetrics?.pendingRequests?.j(node)

        requester.pendingRequests.b(node)
        node.updateMetrics = requester
    }
}

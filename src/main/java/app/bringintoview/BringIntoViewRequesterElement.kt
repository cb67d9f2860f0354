/*
 * Builds and refreshes the node that ties a layout to one BringIntoViewRequesterImpl; equality and
 * hashing go by that requester alone, so elements sharing a requester compare equal.
 */
package app.bringintoview

import androidx.compose.ui.node.ModifierNodeElement

internal class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequesterImpl
) : ModifierNodeElement<BringIntoViewRequesterNode>() {

    override fun create(): BringIntoViewRequesterNode {
        val node = BringIntoViewRequesterNode()

        // This only links the node; the node adds itself to pendingRequests in its own onAttach.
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

    override fun update(node: BringIntoViewRequesterNode) {
        // Leaving the old requester's list before joining the new one stops a moved node from
        // still receiving the old requester's requests.
        node.updateMetrics?.pendingRequests?.remove(node)

        requester.pendingRequests.add(node)
        node.updateMetrics = requester
    }
}

/*
 * A modifier element that creates a Node2 for its block and, on update, hands its block to the
 * existing node. Elements are equal only when they hold the same block instance, and hashCode
 * follows that block.
 */
package app.focus

import app.ui.modifier.ModifierElementNode
import app.ui.node.SnapshotData

class NodeElement(
    val block: suspend (Any?) -> Unit
) : SnapshotData() {
    override fun create(): ModifierElementNode {
        return Node2(block)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        if (block !== other.block) return false
        return true
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

    override fun update(node: ModifierElementNode) {
        (node as Node2)
        node.block = block
    }
}

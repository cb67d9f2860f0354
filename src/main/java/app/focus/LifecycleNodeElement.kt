/*
 * A modifier element that creates LifecycleNode instances and, on update, moves an existing node
 * onto its own values. Equality compares all four properties by reference, so a new lambda
 * instance counts as a change. hashCode combines the same four with the 31 multiplier and uses 0
 * for a null onAttach.
 */
package app.focus

import app.action.TypedHolder
import app.ui.graphics.ColorValue
import app.ui.layout.LayoutDirection
import app.ui.modifier.ModifierElementNode
import app.ui.node.SnapshotData

class LifecycleNodeElement(
    private val owner: TypedHolder,
    private val block: suspend () -> Unit,
    private val onAttach: ((Any?) -> Unit)?,
    private val onDetach: (LayoutDirection) -> ColorValue?
) : SnapshotData() {
    override fun create(): ModifierElementNode {
        return LifecycleNode(owner, block, onAttach, onDetach)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifecycleNodeElement) return false
        if (owner !== other.owner) return false
        if (block !== other.block) return false
        if (onAttach !== other.onAttach) return false
        return onDetach === other.onDetach
    }

    override fun hashCode(): Int {
        val result = owner.hashCode()
        val result2 = 31 * result + block.hashCode()
        val result3 = 31 * result2 + (onAttach?.hashCode() ?: 0)
        return 31 * result3 + onDetach.hashCode()
    }

    override fun update(node: ModifierElementNode) {
        (node as LifecycleNode).apply {
            // Inside apply, owner is the node's current owner, so the old holder stops pointing at
            // this node before the switch. The new holder then gets the node and an attach state
            // that matches isAttached.
            owner.first = null
            this.owner = this@LifecycleNodeElement.owner
            owner.first = this
            owner.second = if (isAttached) AttachState.Attached else AttachState.Detached
            this.block = this@LifecycleNodeElement.block
            this.onAttach = this@LifecycleNodeElement.onAttach
            this.onDetach = this@LifecycleNodeElement.onDetach
        }
    }
}

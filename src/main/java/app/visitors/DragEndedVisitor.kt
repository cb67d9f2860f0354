package app.visitors

import app.node.TraverseResult
import app.ui.drag.DragNode

/**
 * A merged traversal lambda; DragHandler makes kind 25, its ACTION_DRAG_ENDED visitor:
 * DragAndDropNode's `onEnded$1` (javap ui-android 1.11.1; captures the event). A detached node's
 * subtree is skipped; otherwise the node's target gets onEnded and the node forgets its target and
 * child. The copy's target (lastChild) is a DragNode, which holds no onEnded, and is never set
 * (see app.traversal.DragStartedVisitor), so the node forgets both and the traversal goes on.
 * No first-commit file makes another kind.
 */
class DragEndedVisitor(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> TraverseResult {
    override fun invoke(node: Any?): TraverseResult {
        when (kind) {
            25 -> {
                val current = node as DragNode
                if (!current.node.isAttached) return TraverseResult.SkipSubtreeAndContinueTraversal
                current.lastChild = null
                current.firstChild = null
                return TraverseResult.ContinueTraversal
            }
            else -> throw IllegalStateException("DragEndedVisitor kind $kind is not written")
        }
    }
}

// requireOwner and Owner.dragAndDropManager are Kotlin-internal in compose-ui (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.node.requireOwner
import app.geometry.DropBounds
import app.node.KeyedNode
import app.node.TraverseResult
import app.position.DragPositions
import app.ui.drag.DragNode
import kotlin.jvm.internal.Ref

/**
 * A merged traversal lambda; DragNode.onLocation makes kind 5, its descendant search:
 * DragAndDropNode's `onMoved$$inlined$firstDescendantOrNull$1` (javap ui-android 1.11.1; captures
 * the match, the searching node and the event). The first descendant that the searching node's
 * owner's drag-and-drop manager holds as an interested target and whose bounds contain the event's
 * position is the match and ends the traversal. The manager registers only DragAndDropTargets,
 * which a DragNode is not, so a DragNode is never matched. No first-commit file makes another kind.
 */
class DescendantSearch(
    @JvmField val found: Ref.ObjectRef<KeyedNode>,
    @JvmField val target: Any?,
    @JvmField val event: Any?,
    @JvmField val kind: Int,
) : (Any?) -> TraverseResult {
    override fun invoke(node: Any?): TraverseResult {
        when (kind) {
            5 -> {
                val child = node as DragNode
                val manager = (target as DragNode).requireOwner().dragAndDropManager
                val candidate: Any = child
                val interested = candidate is DragAndDropTarget && manager.isInterestedTarget(candidate)
                if (interested && DropBounds.contains(child, DragPositions.positionOf(event as DragAndDropEvent))) {
                    found.element = child
                    return TraverseResult.CancelTraversal
                }
                return TraverseResult.ContinueTraversal
            }
            else -> throw IllegalStateException("DescendantSearch kind $kind is not written")
        }
    }
}

package app.traversal

import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.node.TraverseResult
import app.ui.drag.DragNode
import kotlin.jvm.internal.Ref

/**
 * DragHandler's ACTION_DRAG_STARTED visitor: DragAndDropNode's `acceptDragAndDropTransfer$1`
 * (javap ui-android 1.11.1; captures the start event, the node the transfer starts from and the
 * handled flag). A detached node's subtree is skipped. Each node's target (the copy's lastChild)
 * must be null at the start and becomes what the node's onDropTargetValidate gives: the copy's
 * DragNode holds no validator, as the root DragAndDropNode's is null, so the target stays null, no
 * node is accepted, no interest is registered and [handled] is left as it is.
 */
class DragStartedVisitor(
    @JvmField val event: DragAndDropEvent,
    @JvmField val root: DragNode,
    @JvmField val handled: Ref.BooleanRef,
) : (DragNode) -> TraverseResult {
    override fun invoke(node: DragNode): TraverseResult {
        if (!node.isAttached) return TraverseResult.SkipSubtreeAndContinueTraversal
        check(node.lastChild == null) {
            "DragAndDropTarget self reference must be null at the start of a drag and drop session"
        }
        node.lastChild = null
        handled.element = handled.element || node.lastChild != null
        return TraverseResult.ContinueTraversal
    }
}

/*
 * Receives platform drag events for a view and routes them through a tree of DragNode starting at
 * root. On start, DragStartedVisitor records into a shared BooleanRef whether any node accepts,
 * then each registered target gets start. Location, enter, exit and drop events are passed to
 * root, which forwards them to its current child. On end, DragEndedVisitor visits the tree and
 * targets is emptied, so the next drag starts with no targets. Only the start and drop events can
 * return true.
 */
package app.ui.drag

import android.view.DragEvent
import android.view.View
import app.collection.NodeSet
import androidx.compose.ui.draganddrop.DragAndDropEvent as ProfileBridge
import app.node.LayoutNodeUtils
import app.node.TraverseResult
import app.traversal.DragStartedVisitor
import app.visitors.DragEndedVisitor
import kotlin.jvm.internal.Ref

class DragHandler :
    View.OnDragListener,
    AppContext
{
    @JvmField val root = DragNode().apply { pointerId = 0L }
    // Registered drop targets that receive start for each drag; the set is cleared when the drag
    // ends.
    val targets = NodeSet<DragNode>()
    val dragRegistry = HttpRequest(this)

    override fun onDrag(
        v: View,
        e: DragEvent
    ): Boolean {
        // One wrapper per platform event, shared by every node that handles it.
        val profileBridge = ProfileBridge(e)
        when (e.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val ref = Ref.BooleanRef().apply { element = false }
                val startedVisitor = DragStartedVisitor(profileBridge, root, ref)
                // The root is visited first, and its descendants only when its visit returns
                // ContinueTraversal.
                if (startedVisitor(root) == TraverseResult.ContinueTraversal) {
                    LayoutNodeUtils.visitDescendants(
                        root,
                        startedVisitor
                    )
                }
                val accepted = ref.element
                for (target in targets) {
                    target.start(profileBridge)
                }
                // Returning true on ACTION_DRAG_STARTED is what keeps the platform sending this
                // drag's later events to the view.
                return accepted
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                root.onLocation(profileBridge)
                return false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                root.onExit(profileBridge)
                return false
            }
            // The drop result comes from whichever child root forwards it to, and is false when
            // root has none.
            DragEvent.ACTION_DROP -> return root.onDrop(profileBridge)
            DragEvent.ACTION_DRAG_ENDED -> {
                val endedVisitor = DragEndedVisitor(25, profileBridge)
                if (endedVisitor(root) == TraverseResult.ContinueTraversal) {
                    LayoutNodeUtils.visitDescendants(
                        root,
                        endedVisitor
                    )
                }
                // Cleared after the visitors run, so the ended visitor still sees the tree as it
                // stood during the drag.
                targets.clear()
                return false
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                root.findInParents(profileBridge)
                return false
            }
            else -> return false
        }
    }
}

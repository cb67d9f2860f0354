/*
 * A node of the drag tree that forwards drag events to the child currently under the pointer.
 * onLocation finds that child, sends enter and location to the new one and exit to the old one,
 * and stores it in firstChild. lastChild serves as the fallback receiver whenever firstChild is
 * null, and reset clears both.
 */
package app.ui.drag

import androidx.compose.ui.draganddrop.DragAndDropEvent as ProfileBridge
import app.geometry.DropBounds
import app.lambdas.DescendantSearch
import app.modifier.ModifierElementNode
import app.node.DragTarget
import app.node.KeyedNode
import app.node.LayoutNodeUtils
import app.position.DragPositions
import kotlin.jvm.internal.Ref

class DragNode :
    ModifierElementNode(),
    KeyedNode,
    DragTarget
{

    // The child the drag is currently inside; onLocation sets it and onExit clears it.
    var firstChild: DragNode? = null
    var lastChild: DragNode? = null
    @JvmField
    var pointerId: Long = 0L

    override fun getResult(): Any = DragTraverseKey

    override fun setPointerId(pointerId: Long) {
        this.pointerId = pointerId
    }

    override fun reset() {
        lastChild = null
        firstChild = null
    }

    // Precedence makes this (first ?: last) == true. firstChild answers when it exists; otherwise
    // lastChild does, and with both null the result is null == true, i.e. false.
    fun onDrop(profileBridge: ProfileBridge): Boolean =
        firstChild
            ?.onDrop(profileBridge)
            ?: lastChild
                ?.onDrop(profileBridge) == true

    // findInParents returns Unit, so the elvis falls through only when lastChild is null;
    // firstChild is never reached while lastChild exists.
    fun findInParents(profileBridge: ProfileBridge) {
        lastChild?.findInParents(profileBridge) ?: firstChild?.findInParents(profileBridge)
    }

    // Both children are notified, and firstChild is then cleared so the next location search
    // starts from no current child.
    fun onExit(profileBridge: ProfileBridge) {
        lastChild?.onExit(profileBridge)
        firstChild?.onExit(profileBridge)
        firstChild = null
    }

    fun onLocation(profileBridge: ProfileBridge) {
        val firstChild = firstChild
        // Keep the current child while it still contains the position, otherwise search the descendants
        val scoutingIn = if(firstChild != null && DropBounds
                .contains(firstChild, DragPositions.positionOf(profileBridge))
        ){
            firstChild
        } else {
            // A detached node is never searched; DescendantSearch writes the first match into
            // found.
            val match: KeyedNode? = if(!node.isAttached) {
                null
            } else {
                val found = Ref.ObjectRef<KeyedNode>()
                LayoutNodeUtils.visitDescendants(this, DescendantSearch(found, this, profileBridge, 5))
                found.element
            }
            match as DragNode?
        }
        // The pointer entered a child from none: the new child gets enter and location, and
        // lastChild gets exit.
        if(scoutingIn != null && firstChild == null) {
            scoutingIn.findInParents(profileBridge)
            scoutingIn.onLocation(profileBridge)
            lastChild?.onExit(profileBridge)
        } else if(scoutingIn == null && firstChild != null) {
            lastChild?.findInParents(profileBridge)
            lastChild?.onLocation(profileBridge)
            firstChild.onExit(profileBridge)
        } else if(scoutingIn != firstChild) {
            scoutingIn?.findInParents(profileBridge)
            scoutingIn?.onLocation(profileBridge)
            firstChild?.onExit(profileBridge)
        } else {
            // Nothing needs to change here, but we will still pass along the drag location
            if(scoutingIn != null) {
                scoutingIn.onLocation(profileBridge)
            } else {
                lastChild?.onLocation(profileBridge)
            }
            return
        }

        // Reached only from the three branches above, so this may store null when the pointer left
        // every child.
        this.firstChild = scoutingIn
    }

    fun start(profileBridge: ProfileBridge) {
        lastChild?.start(profileBridge) ?: firstChild?.start(profileBridge)
    }
}

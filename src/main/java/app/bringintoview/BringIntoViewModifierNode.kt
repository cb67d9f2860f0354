@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bringintoview

import app.action.SwitchedSuspendLambda
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.BringIntoViewModifierNode as RelocationModifierNode
import app.ui.DispatchAction
import app.coroutines.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * Node that answers bring-into-view requests of its children.
 */
internal class BringIntoViewModifierNode :
    Modifier.Node(),
    RelocationModifierNode,
    LayoutAwareModifierNode {

    var scrollState: ContentInViewNode? = null
    /**
     * This flag is set by onPlaced() once coordinates arrive. Until then computeTargetRect always returns
     * null.
     */
    var attached = false

    @Suppress("UNCHECKED_CAST")
    override suspend fun bringIntoView(
        coordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?
    ) {
        val handler = DispatchAction(this, coordinates, boundsProvider, 8) as () -> Rect?

        // coroutineScope keeps bringIntoView suspended until both launched jobs finish, and a failure in one
        // cancels the other.
        coroutineScope {
            launch(
                block = SwitchedSuspendLambda(this@BringIntoViewModifierNode, coordinates, boundsProvider, null, 3)
                    as suspend CoroutineScope.() -> Unit
            )
            launch(
                block = SuspendTask(this@BringIntoViewModifierNode, handler, null, 7)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override val shouldAutoInvalidate: Boolean = false

    override fun onPlaced(coordinates: LayoutCoordinates) {
        attached = true
    }

    companion object {
        /**
         * Returns the rect supplied by [isClosing], moved by the position of [isInteracting]
         * within the layout of [from], or `null` if that is not possible.
         */
        @JvmStatic
        fun computeTargetRect(
            from: BringIntoViewModifierNode,
            isInteracting: LayoutCoordinates,
            isClosing: () -> Rect?
        ): Rect? {
            // If we are not attached or we don't have up-to-date coordinates the result will be null
            if (!from.isAttached || !from.attached) return null
            val layoutCoordinates = from.requireLayoutCoordinates()
            // The result is null unless the child's coordinates are attached.
            val scrollingLayoutCoordinates = isInteracting.takeIf { it.isAttached } ?: return null
            val rect = isClosing.invoke() ?: return null
            // The rect moves by the child's offset within this node's layout: a rect at (0, 0) in
            // a child placed at (10, 20) becomes (10, 20).
            return rect.translate(layoutCoordinates.localBoundingBoxOf(scrollingLayoutCoordinates, false).topLeft)
        }
    }
}

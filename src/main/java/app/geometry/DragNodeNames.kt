// requireLayoutNode is Kotlin-internal in compose-ui (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutNode
import app.ui.drag.DragNode

/**
 * DragNode's DropBounds.contains: what DragAndDropNode.kt's private `contains-Uv8p0NA` does
 * (javap ui-android 1.11.1), over the copy's fields: an attached node whose placed layout holds the
 * position within its size (DragNode.pointerId, the packed IntSize onRemeasured keeps), edges
 * included.
 */
object DropBounds {
    fun contains(node: DragNode, positionInRoot: Offset): Boolean {
        if (!node.node.isAttached) return false
        val coordinates = node.requireLayoutNode().coordinates
        if (!coordinates.isAttached) return false
        val topLeft = coordinates.positionInRoot()
        val left = topLeft.x
        val top = topLeft.y
        val right = left + (node.pointerId shr 32).toInt()
        val bottom = top + (node.pointerId and 0xFFFFFFFFL).toInt()
        return positionInRoot.x in left..right && positionInRoot.y in top..bottom
    }
}

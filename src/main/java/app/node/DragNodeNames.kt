// IntSize.packedValue is @PublishedApi internal in ui-unit (the value class's public getter in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize

/** DragHandler's TraverseResult: TraversableNode's TraverseDescendantsAction. */
typealias TraverseResult = TraversableNode.Companion.TraverseDescendantsAction

/**
 * DragNode's KeyedNode: TraversableNode, its traverseKey under the copy's name getResult().
 */
interface KeyedNode : TraversableNode {
    fun getResult(): Any

    override val traverseKey: Any get() = getResult()
}

/**
 * DragNode's DragTarget: LayoutAwareModifierNode, whose onRemeasured DragAndDropNode overrides to
 * keep its size (javap ui-android 1.11.1: `onRemeasured-ozmzZPI(long)` sets `size`); the copy
 * keeps the packed IntSize as setPointerId's Long.
 */
interface DragTarget : LayoutAwareModifierNode {
    fun setPointerId(pointerId: Long)

    override fun onRemeasured(size: IntSize) = setPointerId(size.packedValue)
}

/**
 * The traversal DragHandler and DragNode run: ui's public `TraversableNode.traverseDescendants`
 * (the node's descendants with the same traverse key and class).
 */
object LayoutNodeUtils {
    fun <T : TraversableNode> visitDescendants(node: T, block: (T) -> TraverseResult) =
        node.traverseDescendants(block)
}

package app.ui.util

import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

// Classes AnimatedPositionBaseNode.kt, AnimatedPositionNode.kt and AnimatedPositionElement.kt call,
// as far as they call them. Those files copy material3 1.5.0-alpha18's wavy-progress modifiers
// (internal/LinearWavyProgressModifiers.kt, internal/CircularWavyProgressModifiers.kt, javap); the
// library's own classes are package-private there, so these are copies under the names the files give.

/** AnimatedPositionBaseNode's drawing cache: the library's `LinearProgressDrawingCache`; the file calls no member. */
class ScopeProvider

/** AnimatedPositionNode's shapes: the library's `CircularShapes`; the file calls no member. */
class DragMetrics

/** AnimatedPositionNode's drawing cache: the library's `CircularProgressDrawingCache`; the file calls no member. */
class DragState

/**
 * The library's `BaseCircularWavyProgressElement`: the seven shared attributes and their
 * equals / hashCode, over a node of AnimatedPositionNode's kind.
 */
internal abstract class AnimatedPositionNodeElement<N : AnimatedPositionNode> : ModifierNodeElement<N>() {

    abstract val color1: Color
    abstract val color2: Color
    abstract val shape1: Stroke
    abstract val shape2: Stroke
    abstract val startOffset: Dp
    abstract val currentDistance: Dp
    abstract val totalDistance: Dp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedPositionNodeElement<*>) return false
        return color1 == other.color1
            && color2 == other.color2
            && shape1 == other.shape1
            && shape2 == other.shape2
            && startOffset == other.startOffset
            && currentDistance == other.currentDistance
            && totalDistance == other.totalDistance
    }

    override fun hashCode(): Int {
        var result = color1.hashCode()
        result = 31 * result + color2.hashCode()
        result = 31 * result + shape1.hashCode()
        result = 31 * result + shape2.hashCode()
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + currentDistance.hashCode()
        result = 31 * result + totalDistance.hashCode()
        return result
    }
}

/**
 * The node AnimatedPositionElement makes: the library's `IndeterminateCircularWavyProgressNode`
 * (amplitude = [opacity], its `cacheDrawNode` delegate), as far as the element calls it. The
 * library's draw block (`cacheDrawNode$lambda$0`, the rotating wavy arc over CircularShapes /
 * CircularProgressDrawingCache) and its rotation animations are not copied: no file calls them, so
 * [cacheDrawNode] draws the content only.
 */
class ResolvedParams(
    color1: Color,
    color2: Color,
    shape1: Stroke,
    shape2: Stroke,
    startOffset: Dp,
    var opacity: Float,
    currentDistance: Dp,
    totalDistance: Dp,
) : AnimatedPositionNode(color1, color2, shape1, shape2, startOffset, currentDistance, totalDistance) {

    val cacheDrawNode: CacheDrawModifierNode = delegate(CacheDrawModifierNode { onDrawWithContent { drawContent() } })
}

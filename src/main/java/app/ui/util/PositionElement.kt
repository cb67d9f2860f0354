/*
 * Supplies equality, hashing and node updates for modifier elements whose nodes extend
 * AnimatedPositionBaseNode. Two elements are equal when all seven attributes match, and Compose
 * only asks for an update when a new element is unequal to the old one. updateNode copies each
 * differing attribute into the node and fires a hook. Colors fire onPositionChanged, and strokes
 * and offset fire onTargetChanged. Distances first relaunch the progress loop and then fire
 * onTargetChanged.
 */
package app.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

/**
 * Shared [ModifierNodeElement] base for elements creating an [AnimatedPositionBaseNode];
 * holds the comparison and update logic for the common attributes.
 */
internal abstract class PositionElement<N : AnimatedPositionBaseNode> : ModifierNodeElement<N>() {

    abstract val color1: Color
    abstract val color2: Color
    abstract val shape1: Stroke
    abstract val shape2: Stroke
    abstract val startOffset: Dp
    abstract val currentDistance: Dp
    abstract val totalDistance: Dp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any PositionElement subclass passes this check, so equality rests only on the seven
        // attributes and not on the concrete element type.
        if (other !is PositionElement<*>) return false
        return color1 == other.color1
            && color2 == other.color2
            && shape1 == other.shape1
            && shape2 == other.shape2
            && startOffset == other.startOffset
            && currentDistance == other.currentDistance
            && totalDistance == other.totalDistance
    }

    /**
     * Uses the same fields as equals with the multiplier 31, keeping equal elements' hashes equal.
     */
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

    /**
     * Apply the attributes from this element onto [node], notifying it of each change.
     */
    fun updateNode(node: AnimatedPositionBaseNode) {
        // Each changed attribute fires its own hook, so changing both colors calls
        // onPositionChanged twice.
        if (node.color1 != color1) {
            node.color1 = color1
            node.onPositionChanged()
        }
        if (node.color2 != color2) {
            node.color2 = color2
            node.onPositionChanged()
        }
        if (node.shape1 != shape1) {
            node.shape1 = shape1
            node.onTargetChanged()
        }
        if (node.shape2 != shape2) {
            node.shape2 = shape2
            node.onTargetChanged()
        }
        if (node.startOffset != startOffset) {
            node.startOffset = startOffset
            node.onTargetChanged()
        }
        if (node.currentDistance != currentDistance) {
            node.currentDistance = currentDistance
            // The relaunch runs before the hook, so the hook sees a loop timed for the new
            // distance, or progress at 0 when a distance is no longer positive.
            node.relaunchAnimation()
            node.onTargetChanged()
        }
        if (node.totalDistance != totalDistance) {
            node.totalDistance = totalDistance
            // When both distances change, the loop is relaunched twice and the second launch
            // cancels the first.
            node.relaunchAnimation()
            node.onTargetChanged()
        }
    }
}

package anchors

import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.math.abs

/**
 * The anchor a drag settles on (AnchoredDraggableKt.computeTarget, private in compose
 * foundation). Standing still picks the closest anchor; a velocity at or above velocityThreshold
 * picks the next anchor in its direction; a slower one moves on only when the offset has passed
 * positionalThreshold of the distance between the two anchors around it.
 */
object AnimationMath {
    @JvmStatic
    fun <T> computeTarget(
        anchors: DraggableAnchors<T>,
        currentOffset: Float,
        velocity: Float,
        positionalThreshold: (Float) -> Float,
        velocityThreshold: () -> Float
    ): T {
        require(!currentOffset.isNaN()) { "The offset provided to computeTarget must not be NaN." }
        val isMoving = abs(velocity) > 0.0f
        val isMovingForward = isMoving && velocity > 0f
        return if (!isMoving) {
            anchors.closestAnchor(currentOffset)!!
        } else if (abs(velocity) >= abs(velocityThreshold())) {
            anchors.closestAnchor(currentOffset, isMovingForward)!!
        } else {
            val left = anchors.closestAnchor(currentOffset, false)!!
            val leftPosition = anchors.positionOf(left)
            val right = anchors.closestAnchor(currentOffset, true)!!
            val rightPosition = anchors.positionOf(right)
            val threshold = abs(positionalThreshold(abs(leftPosition - rightPosition)))
            val start = if (isMovingForward) leftPosition else rightPosition
            if (abs(start - currentOffset) >= threshold) {
                if (isMovingForward) right else left
            } else {
                if (isMovingForward) left else right
            }
        }
    }
}

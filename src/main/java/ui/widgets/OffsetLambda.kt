package ui.widgets

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class OffsetLambda(
    val predicate: (Any?) -> Any?,
    val stateHolder: Transition<*>
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * Measures arg2 under the constraints in arg3, then reports that size, or a zero size, to the
     * layout.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val scope = arg1 as MeasureScope
        val placeable = (arg2 as Measurable).measure(arg3 as Constraints)
        // Width and height packed into one long; zero while looking ahead and the predicate rejects the state
        val packedSize: Long
        // The predicate is consulted only while scope.isLookingAhead is true. It must return a Boolean, or
        // the cast throws.
        if (scope.isLookingAhead) {
            val value = stateHolder.targetState
            if (!(predicate.invoke(value) as Boolean)) {
                packedSize = 0L
            } else {
                packedSize = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
            }
        } else {
            packedSize = (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
        }
        // For example, width 120 and height 48 pack as 0x0000007800000030 and unpack back to 120
        // and 48.
        val width = (packedSize shr 32).toInt()
        val height = (0xFFFFFFFFL and packedSize).toInt()
        @Suppress("UNCHECKED_CAST")
        return scope.layout(width, height, emptyMap(), PlacementLambda0(placeable, 0) as Placeable.PlacementScope.() -> Unit)
    }
}

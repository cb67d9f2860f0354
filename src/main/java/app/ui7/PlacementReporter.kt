package app.ui7

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.roundToInt

/**
 * onPlaced callback of a morph node inside a Capture: records the node's bounds, relative to the
 * morph host, in the capturing holder. Its callers make it with mode 0 only.
 */
class PlacementReporter(
    private val depth: Int,
    private val mode: Int,
    private val scope: Capture,
    private val key: Any,
    private val ancestors: List<Any>,
    private val animationDurationMillis: Int?,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        when (mode) {
            0 -> {
                val holder = scope.capture
                val origin = holder.lastValue.value ?: Offset.Zero
                val position = coordinates.localToRoot(Offset.Zero)
                val rect = PxRect(
                    (position.x - origin.x).roundToInt(),
                    (position.y - origin.y).roundToInt(),
                    coordinates.size.width,
                    coordinates.size.height,
                )
                // The parent is the last ancestor; a node with no ancestors is a root.
                val node = CapturedMorphNode(key, ancestors.lastOrNull(), ancestors, depth, rect, animationDurationMillis)
                if (holder.nodes[key] != node) {
                    holder.nodes[key] = node
                }
            }
            else -> throw IllegalStateException("PlacementReporter mode $mode is not written")
        }
    }
}

package app.ui7

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.ui.compose.PlaceChildren
import app.ui2.MultiLambda
import kotlin.math.roundToInt

/**
 * Chooses one of five layouts by kind; any kind outside 0 to 3 uses the last branch. Each branch
 * casts state to its own type, and a wrong type throws.
 */
class PathProvider(
    val kind: Int,
    val state: Any?,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (kind == 0) {
            val c = constraints
            // Measure every child, then take the size of the largest one
            val probe = if (c.minHeight == 0 && c.maxHeight == 0)
                // A zero height bound would force every child to 0 high, so the probe leaves
                // height unbounded.
                c.copy(maxHeight = Constraints.Infinity)
            else c.copy(minHeight = 0)

            val probed = list.map { it.measure(probe) }

            // An empty list gives 0, which the coercion below lifts to the minimum.
            val naturalWidth = probed.maxOfOrNull { it.width } ?: 0
            val naturalHeight = probed.maxOfOrNull { it.height } ?: 0

            // Example: widest child 300 with width bounds 0..200 gives 200.
            val w = naturalWidth.coerceIn(c.minWidth, c.maxWidth)
            val h = naturalHeight.coerceIn(c.minHeight, c.maxHeight)

            return layout(w, h, emptyMap(), PlaceChildren(probed, 2))
        } else if (kind == 1) {
            // An empty child list throws, since first() needs an element.
            val constraints = constraints
            // Measure the first element
            val containerPlaceable = list.first().measure(
                constraints.copy(minWidth = 0, minHeight = 0) // Allows child to be its natural size
            )
            
            val width = containerPlaceable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
            val morphController = state as MorphController
            // While the morph runs, its progress is the height in pixels, e.g. 120.6 gives 121.
            val targetHeight = if (morphController.isRunning) {
                morphController.progress.value.roundToInt()
            } else {
                containerPlaceable.height
            }
            val height = targetHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
            
            // Measure the remaining children with fixed constraints
            val childConstraints = Constraints.fixed(width, height)
            // Every remaining child gets exactly the container's final size.
            val childPlaceables = list.drop(1).map { it.measure(childConstraints) }

            return layout(width, height, emptyMap(), MultiLambda(24, containerPlaceable, childPlaceables) as Placeable.PlacementScope.() -> Unit)
        } else if (kind == 2) {
            // The library's body of this kind, in the first commit, cannot compile here (it runs helper
            // classes that no file holds) and no caller in the program constructs it.
            // (A two-child measure policy: stores the second child's height in a MutableIntState and places both.)
            throw IllegalStateException("PathProvider kind 2 is not written")
        } else if (kind == 3) {
            // The library's body of this kind, in the first commit, cannot compile here (it runs helper
            // classes that no file holds) and no caller in the program constructs it.
            // (A slider measure policy: thumb and track found by layoutId, track inset by half a thumb.)
            throw IllegalStateException("PathProvider kind 3 is not written")
        } else {
            // The library's body of this kind, in the first commit, cannot compile here (it runs helper
            // classes that no file holds) and no caller in the program constructs it.
            // (A measure policy for an optional child with layoutId "text" and a minimum height.)
            throw IllegalStateException("PathProvider kind $kind is not written")
        }
    }
}

package app.ui7

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import app.ui.compose.PlaceChildren
import app.ui2.MultiLambda
import kotlin.math.roundToInt
import app.ble.connection.gc
import app.ble.connection.hc
import app.ble.connection.t4_2
import app.ble.connection.y4_2
import app.ble.connection.i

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
            // list[0] needs at least one child; an empty list throws.
            val combinedWidth = constraints
            val padding = roundToPx(y4_2.i)

            // Measure the first child with the incoming constraints
            val popupPlaceables = list[0].measure(combinedWidth)

            // A second child, if present, is measured the same way and its height is stored in the state
            val otherLayoutPlaceables = if (list.size > 1) {
                // The height is stored on every pass; state must be a MutableIntState here.
                val placeable = list[1].measure(combinedWidth)
                (state as MutableIntState).intValue = placeable.height

                // Total width is the widest of the two children
                val w = maxOf(placeable.width, popupPlaceables.width)
                // Total height is the second child plus padding, or the first child if that is taller
                val h = maxOf(placeable.height+padding, popupPlaceables.height)
                // Example: heights 100 and 150 with padding 16 give max(116, 150) = 150.
                Triple(w, h, placeable)
            } else {
                Triple(popupPlaceables.width, popupPlaceables.height, null)
            }

            // Sizes are capped at the maximum but never raised to the minimum.
            val measuredWidth = otherLayoutPlaceables.first.coerceAtMost(combinedWidth.maxWidth)
            val measuredHeight = otherLayoutPlaceables.second.coerceAtMost(combinedWidth.maxHeight)
            return layout(
                measuredWidth, measuredHeight, emptyMap(),
                t4_2(popupPlaceables, measuredWidth, this, otherLayoutPlaceables.third, measuredHeight, padding)
            )
        } else if (kind == 3) {
            // material3 1.5's slider measure policy (thumb and track found by layoutId, the track inset
            // by the thumb): it reads SliderState's internal tickFractions / orientation, the
            // package-private enum SliderComponents (THUMB / TRACK) and SliderKt's internal
            // CornerSizeAlignmentLine (javap of 1.5.0-alpha13), which no caller can reach; nothing in
            // the program constructs it.
            throw IllegalStateException("PathProvider kind 3 is not written")
        } else {
            // With a null state nothing is measured and the width is 0; otherwise a child with
            // layoutId "text" must exist.
            val state = state as Function2<*, *, *>?
            val toolbarPlaceable = state?.let { list.first { it.layoutId == "text" } }?.measure(
                constraints.copy(
                    minHeight = 0,
                    maxHeight = constraints.maxHeight
                )
            )

            val width = 0.coerceAtLeast(toolbarPlaceable?.width ?: 0)
            // Example: hc.a 48px, text 30px, hc.e 8px gives max(48, 38) = 48.
            val height = Math.max(
                this.roundToPx(hc.a),
                0 + (toolbarPlaceable?.height ?: 0) + this.roundToPx(
                    hc.e
                )
            )

            // Both baselines are null when no text child was measured.
            val ascent = toolbarPlaceable?.get(FirstBaseline)
            val bottom = toolbarPlaceable?.get(LastBaseline)
            return layout(
                width, height, emptyMap(),
                gc(
                    toolbarPlaceable, null, this,
                    width, height, ascent, bottom
                )
            )
        }
    }
}

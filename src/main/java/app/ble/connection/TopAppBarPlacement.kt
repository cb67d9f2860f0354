package app.ble.connection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places the children measured by TopAppBarMeasurePolicy. The navigation icon is centred
 * vertically at navigationIconX. The title's x is kept clear of the start reserve and the trailing
 * icons, and its y follows the policy's verticalAlignment. The trailing placeable sits against the
 * end, less vertexCount. By constructor order, placeable2 is the title, placeable3 the actions,
 * colorScheme the policy, vertexCount the end padding, topAppBarMeasurePolicy the title baseline,
 * and placeable4 the title-area height.
 */
class TopAppBarPlacement(
    val navigationIconPlaceable: Placeable,
    val navigationIconX: Int,
    val layoutHeight: Int,
    val placeable2: Placeable,
    val placeable3: Placeable,
    val constraints: Constraints,
    val vertexCount: Int,
    val colorScheme: TopAppBarMeasurePolicy,
    val topAppBarMeasurePolicy: Int,
    val placeable4: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        val px = with(p1) { TopAppBarTitleInset.roundToPx() }
        val navWidth = navigationIconPlaceable.width
        val startRef = Math.max(px, navWidth)
        val y = (layoutHeight - navigationIconPlaceable.height) / 2
        with(p1) { navigationIconPlaceable.placeRelative(navigationIconX, y) }

        val trailingWidth = placeable3.width
        val titleWidth = placeable2.width
        val center = (constraints.maxWidth - titleWidth) / 2.0f

        // Multiplying center by (1 + -1.0f) gives 0, so x starts at the start edge unless it is
        // moved below.
        var x = Math.round(center * (1 + -1.0f))
        // If x is below the start reserve, it moves to startRef plus navigationIconX; for example,
        // x 0, startRef 48 and navigationIconX 16 give 64. Otherwise, overflow past the trailing
        // icons pulls x back by the overflow and then adds navigationIconX.
        if (x < startRef) {
            val delta = startRef - x
            x += delta + navigationIconX
        } else {
            val maxX = constraints.maxWidth - trailingWidth
            if (titleWidth + x > maxX) {
                val diff = constraints.maxWidth - trailingWidth - (titleWidth + x)
                x += diff + navigationIconX
            }
        }

        val align = colorScheme.verticalAlignment
        // Center and Bottom are matched by equality; any other arrangement puts the title at y 0.
        val y3: Int = if (align == Arrangement.Center) {
            (layoutHeight - placeable2.height) / 2
        } else {
            if (align == Arrangement.Bottom) {
                val offset = colorScheme.titleOffset
                // With a non-zero titleOffset, shift is the offset minus the part of the title
                // below its baseline. It is reduced when the title would pass placeable4 and is
                // never negative. For example, offset 20, height 30 and baseline 22 give shift 12
                // and bottom 42; with placeable4 at 40, shift becomes 10.
                if (offset == 0) {
                    layoutHeight - placeable2.height
                } else {
                    val belowBaseline = placeable2.height - topAppBarMeasurePolicy
                    var shift = offset - belowBaseline
                    val bottom = shift + placeable2.height
                    if (bottom > placeable4) {
                        shift -= bottom - placeable4
                    }
                    layoutHeight - placeable2.height - Math.max(0, shift)
                }
            } else {
                0
            }
        }

        with(p1) { placeable2.placeRelative(x, y3) }
        // Subtracting vertexCount keeps the trailing icons inside the end padding.
        val rightX = (constraints.maxWidth - trailingWidth) - vertexCount
        val rightY = (layoutHeight - placeable3.height) / 2
        with(p1) { placeable3.placeRelative(rightX, rightY) }
    }
}

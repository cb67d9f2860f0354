/*
 * Places up to two children inside a width-by-height box as a placement lambda. With both present,
 * each is centred horizontally, the first sits above the end spacing plus an indicator-and-gap
 * band, and the second is stacked above the first; with only one, it is centred vertically at x 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.material3.tokens.PrimaryNavigationTabTokens
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** material3 Tab.kt's private SingleLineTextBaselineWithIcon (14.dp). */
private val SingleLineTextBaselineWithIcon = 14.dp
/** material3 Tab.kt's private DoubleLineTextBaselineWithIcon (6.dp). */
private val DoubleLineTextBaselineWithIcon = 6.dp
/** material3 Tab.kt's private IconDistanceFromBaseline (20.sp). */
private val IconDistanceFromBaseline = 20.sp

class ColumnPlacer(
    val first: Placeable?,
    val second: Placeable?,
    val density: Density,
    val width: Int,
    val height: Int,
    val startSpacing: Int?,
    val endSpacing: Int?
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val first = first
        val second = second
        val totalHeight = height
        when {
            first != null && second != null -> {
                // Both spacings must be non-null when both children exist; equal spacings pick the
                // 14.dp gap, unequal ones the 6.dp gap.
                val contentHeight = startSpacing!!
                val spacingHeight = endSpacing!!
                val gap = if (contentHeight == spacingHeight) SingleLineTextBaselineWithIcon else DoubleLineTextBaselineWithIcon
                val bottomPaddingPx = with(density) { gap.roundToPx() }

                val infoH = with(density) { PrimaryNavigationTabTokens.ActiveIndicatorHeight.roundToPx() } + bottomPaddingPx
                // The second's offset above the first grows with its own height and shrinks as the
                // start spacing grows.
                val spacerH = with(density) { IconDistanceFromBaseline.roundToPx() } + second.height - contentHeight

                // Both centred horizontally: first near the bottom, second stacked above it
                val infoX = (width - second.width) / 2
                val nameX = (width - first.width) / 2
                val spacerY = totalHeight - spacingHeight - infoH
                // Example at density 1 with height 72, end spacing 16 and a 14 px gap: the first's
                // top is 42 minus the indicator height, and the second's top is that value minus
                // spacerH.
                val infoY = spacerY - spacerH

                with(scope) {
                    first.placeRelative(nameX, spacerY)
                }
                with(scope) {
                    second.placeRelative(infoX, infoY)
                }
            }

            first != null -> {
                // Integer division floors: a height of 48 with a 20-tall child gives y 14.
                val startY = (totalHeight - first.height) / 2
                with(scope) {
                    first.placeRelative(0, startY)
                }
            }

            second != null -> {
                val nameY = (totalHeight - second.height) / 2
                with(scope) {
                    second.placeRelative(0, nameY)
                }
            }
        }
    }
}

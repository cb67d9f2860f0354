package app.ble.connection

import app.layout.MeasureContext
import app.layout.PlacedItem
import app.layout.Placement
import app.tokens.Spacing

class ColumnPlacer(
    val first: PlacedItem?,
    val second: PlacedItem?,
    val density: MeasureContext,
    val width: Int,
    val height: Int,
    val startSpacing: Int?,
    val endSpacing: Int?
) : (Placement) -> Unit {
    override fun invoke(scope: Placement) {
        val first = first
        val second = second
        val totalHeight = height
        when {
            first != null && second != null -> {
                // Both spacings must be set when both items are present; a null here throws.
                val contentHeight = startSpacing!!
                val spacingHeight = endSpacing!!
                // Equal start and end spacing selects the matched gap.
                val gap = if (contentHeight == spacingHeight) ColumnSpacing.matchedGap else ColumnSpacing.defaultGap
                val bottomPaddingPx = with(density) { gap.roundToPixels() }

                val infoH = with(density) { Spacing.base.roundToPixels() } + bottomPaddingPx
                val spacerH = with(density) { ColumnSpacing.secondOffset.toPixels() } + second.height - contentHeight

                // Both centred horizontally: first near the bottom, second stacked above it
                val infoX = (width - second.width) / 2
                val nameX = (width - first.width) / 2
                // Example: height 100, end spacing 10, infoH 20 gives spacerY 70; with spacerH 15,
                // infoY is 55.
                val spacerY = totalHeight - spacingHeight - infoH
                val infoY = spacerY - spacerH

                Placement.place(
                    scope,
                    first, nameX, spacerY
                )
                Placement.place(
                    scope,
                    second, infoX, infoY
                )
            }

            // With neither item present, nothing is placed.
            first != null -> {
                // A single item sits at x 0, centred vertically with integer division: height 100
                // and item 25 give y 37.
                val startY = (totalHeight - first.height) / 2
                Placement.place(
                    scope,
                    first, 0, startY
                )
            }

            second != null -> {
                val nameY = (totalHeight - second.height) / 2
                Placement.place(
                    scope,
                    second, 0, nameY
                )
            }
        }
    }
}

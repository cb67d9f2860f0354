/*
 * Places a dropdown popup next to its anchor inside the window. The init block converts
 * contentOffset to pixels once and builds fixed horizontal and vertical candidates.
 * calculatePosition asks every candidate for a coordinate and keeps the first one that fits inside
 * the margins on each axis. If none fits, it uses a window-edge candidate picked by the half of
 * the window that holds the anchor center. It reports the anchor and the resulting menu rectangle
 * through onPositionCalculated before returning the offset. Two providers are equal only when all
 * seven constructor values match, the callback included.
 */
package app.ui.util

import androidx.collection.MutableIntList
import androidx.compose.runtime.MutableState
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.ble.connection.AnchorPosition
import app.ble.connection.MenuDefaults
import app.errors.IllegalModeException

class DropdownMenuPositionProvider(
    val transformOriginState: MutableState<TransformOrigin>,
    val contentOffset: DpOffset,
    val density: Density,
    val dropdownMenuAnchorPosition: AnchorPosition = AnchorPosition.Default,
    val verticalMargin: Int = with(density) { MenuDefaults.VerticalMenuMargin.roundToPx() },
    val horizontalMargin: Int = with(density) { MenuDefaults.HorizontalMenuMargin.roundToPx() },
    val onPositionCalculated: (IntRect, IntRect) -> Unit,
) : PopupPositionProvider {

    val startToAnchorStart: PreviewContent
    val endToAnchorEnd: PreviewContent
    val leftToWindowLeft: HorizontalPlacement
    val rightToWindowRight: HorizontalPlacement
    val topToAnchorBottom: ItemList
    val bottomToAnchorTop: ItemList
    val centerToAnchorTop: ItemList
    val topToWindowTop: VerticalPlacement
    val bottomToWindowBottom: VerticalPlacement

    // All candidates depend only on constructor values, so they are built once here and reused on
    // every calculatePosition call.
    init {
        // Horizontal candidates: aligned to the anchor, or kept inside the window edges.
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        startToAnchorStart = PreviewContent(Alignment.Start, Alignment.Start, contentOffsetX)
        endToAnchorEnd = PreviewContent(Alignment.End, Alignment.End, contentOffsetX)
        leftToWindowLeft = HorizontalPlacement(AbsoluteAlignment.Left, horizontalMargin)
        rightToWindowRight = HorizontalPlacement(AbsoluteAlignment.Right, horizontalMargin)

        // Vertical candidates: aligned to the anchor, or kept inside the window edges.
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }
        topToAnchorBottom = ItemList(Alignment.Top, Alignment.Bottom, contentOffsetY)
        bottomToAnchorTop = ItemList(Alignment.Bottom, Alignment.Top, contentOffsetY)
        centerToAnchorTop = ItemList(Alignment.CenterVertically, Alignment.Top, contentOffsetY)
        topToWindowTop = VerticalPlacement(Alignment.Top, verticalMargin)
        bottomToWindowBottom = VerticalPlacement(Alignment.Bottom, verticalMargin)
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        if (dropdownMenuAnchorPosition == null) throw IllegalModeException()

        // Compute horizontal position.
        val anchorIsLeftAligned = anchorBounds.center.x < windowSize.width / 2

        // List order is preference order: anchor start first, then anchor end, then the window
        // edge as the last resort.
        val contentList = listOf(
            startToAnchorStart,
            endToAnchorEnd,
            if (anchorIsLeftAligned) leftToWindowLeft
            else rightToWindowRight
        )

        // Vertical preference: below the anchor, above it, centered on its top, then the window
        // edge on the side nearer the anchor center.
        val offsetList = listOf(
            topToAnchorBottom,
            bottomToAnchorTop,
            centerToAnchorTop,
            if (anchorBounds.center.y < windowSize.height / 2) topToWindowTop
            else bottomToWindowBottom
        )

        // MutableIntList holds the pixel results as plain ints, sized to the candidate count.
        val toRightList = MutableIntList(contentList.size)
        contentList.forEach {
            toRightList.add(
                it.position(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
            )
        }

        val toTopList = MutableIntList(offsetList.size)
        offsetList.forEach {
            toTopList.add(it.position(anchorBounds, windowSize, popupContentSize.height))
        }

        // The first candidate that fits inside the margins wins; the last one is the fallback.
        var toRight = 0
        // toRight never stays 0, because the last index always satisfies the condition.
        for (index in toRightList.indices) {
            val candidate = toRightList[index]
            // Example with margin 16, window width 1080 and popup width 300: 800 + 300 = 1100
            // exceeds 1064 and is skipped, 500 + 300 fits and wins, and if nothing fits the last
            // candidate is used unchecked.
            if (index == toRightList.lastIndex ||
                (candidate >= horizontalMargin &&
                    candidate + popupContentSize.width <= windowSize.width - horizontalMargin)
            ) {
                toRight = candidate
                break
            }
        }

        // Compute vertical position.
        var toTop = 0
        for (index in toTopList.indices) {
            val candidate = toTopList[index]
            // Same rule vertically: the top must be at least verticalMargin and the bottom at most
            // the window height minus verticalMargin.
            if (index == toTopList.lastIndex ||
                (candidate >= verticalMargin &&
                    candidate + popupContentSize.height <= windowSize.height - verticalMargin)
            ) {
                toTop = candidate
                break
            }
        }

        val menuOffset = IntOffset(toRight, toTop)
        // Runs on every calculation, before the offset is returned, with the menu rectangle at the
        // chosen offset and the popup's size.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                menuOffset,
                popupContentSize,
            ),
        )
        return menuOffset
    }

    // Mixes the same seven fields that equals compares, so equal providers hash equal.
    override fun hashCode(): Int {
        var result = transformOriginState.hashCode()
        result = 31 * result + contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + dropdownMenuAnchorPosition.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + horizontalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (transformOriginState != other.transformOriginState) return false
        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (dropdownMenuAnchorPosition != other.dropdownMenuAnchorPosition) return false
        if (verticalMargin != other.verticalMargin) return false
        if (horizontalMargin != other.horizontalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun toString(): String =
        "DropdownMenuPositionProvider(" +
            "transformOriginState=$transformOriginState, " +
            "contentOffset=$contentOffset, " +
            "density=$density, " +
            "dropdownMenuAnchorPosition=$dropdownMenuAnchorPosition, " +
            "verticalMargin=$verticalMargin, " +
            "horizontalMargin=$horizontalMargin, " +
            "onPositionCalculated=$onPositionCalculated)"
}

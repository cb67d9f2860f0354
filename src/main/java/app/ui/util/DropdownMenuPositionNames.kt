// material3's MenuPosition, AnchorAlignmentOffsetPosition and WindowAlignmentMarginPosition are
// Kotlin-internal (androidx.compose.material3.internal; public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util

import androidx.compose.material3.internal.AnchorAlignmentOffsetPosition
import androidx.compose.material3.internal.MenuPosition
import androidx.compose.material3.internal.WindowAlignmentMarginPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/*
 * DropdownMenuPositionProvider's four candidate types, material3 1.5.0-alpha18's internal menu
 * positions (javap): each class here holds the library's and asks it for the position, as the
 * internal classes cannot be named from the provider's file. HorizontalMenuPosition and
 * VerticalMenuPosition stand for the library's MenuPosition.Horizontal / .Vertical, the types the
 * provider's candidate lists hold.
 */

/** MenuPosition.Horizontal: a menu's x for an anchor, a window and the menu's width. */
interface HorizontalMenuPosition {
    fun position(anchorBounds: IntRect, windowSize: IntSize, menuWidth: Int, layoutDirection: LayoutDirection): Int
}

/** MenuPosition.Vertical: a menu's y for an anchor, a window and the menu's height. */
interface VerticalMenuPosition {
    fun position(anchorBounds: IntRect, windowSize: IntSize, menuHeight: Int): Int
}

/** AnchorAlignmentOffsetPosition.Horizontal(menuAlignment, anchorAlignment, offset). */
class PreviewContent(
    menuAlignment: Alignment.Horizontal,
    anchorAlignment: Alignment.Horizontal,
    offset: Int,
) : HorizontalMenuPosition {
    private val library: MenuPosition.Horizontal =
        AnchorAlignmentOffsetPosition.Horizontal(menuAlignment, anchorAlignment, offset)

    override fun position(anchorBounds: IntRect, windowSize: IntSize, menuWidth: Int, layoutDirection: LayoutDirection): Int =
        library.position(anchorBounds, windowSize, menuWidth, layoutDirection)
}

/** WindowAlignmentMarginPosition.Horizontal(alignment, margin). */
class HorizontalPlacement(alignment: Alignment.Horizontal, margin: Int) : HorizontalMenuPosition {
    private val library: MenuPosition.Horizontal = WindowAlignmentMarginPosition.Horizontal(alignment, margin)

    override fun position(anchorBounds: IntRect, windowSize: IntSize, menuWidth: Int, layoutDirection: LayoutDirection): Int =
        library.position(anchorBounds, windowSize, menuWidth, layoutDirection)
}

/** AnchorAlignmentOffsetPosition.Vertical(menuAlignment, anchorAlignment, offset). */
class ItemList(
    menuAlignment: Alignment.Vertical,
    anchorAlignment: Alignment.Vertical,
    offset: Int,
) : VerticalMenuPosition {
    private val library: MenuPosition.Vertical =
        AnchorAlignmentOffsetPosition.Vertical(menuAlignment, anchorAlignment, offset)

    override fun position(anchorBounds: IntRect, windowSize: IntSize, menuHeight: Int): Int =
        library.position(anchorBounds, windowSize, menuHeight)
}

/** WindowAlignmentMarginPosition.Vertical(alignment, margin). */
class VerticalPlacement(alignment: Alignment.Vertical, margin: Int) : VerticalMenuPosition {
    private val library: MenuPosition.Vertical = WindowAlignmentMarginPosition.Vertical(alignment, margin)

    override fun position(anchorBounds: IntRect, windowSize: IntSize, menuHeight: Int): Int =
        library.position(anchorBounds, windowSize, menuHeight)
}

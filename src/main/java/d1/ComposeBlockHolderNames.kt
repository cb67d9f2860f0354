// NavigationBarTokens is internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d1

/**
 * ComposeBlockHolder kind 4's minimum width in dp: material3's internal token
 * NavigationRailCollapsedTokens.NarrowContainerWidth (80 in the served 1.5.0-alpha13, javap), the
 * NavigationRail column's widthIn(min).
 */
object w0 {
    val a: Float get() = 80f
}

/** ComposeBlockHolder kind 8's shape key: material3's internal NavigationBarTokens.ItemActiveIndicatorShape, a ShapeKeyTokens entry. */
object t0 {
    val d: Any get() = androidx.compose.material3.tokens.NavigationBarTokens.ItemActiveIndicatorShape
}

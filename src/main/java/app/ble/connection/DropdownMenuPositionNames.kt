// MenuVerticalMargin / MenuHorizontalMargin are Kotlin-internal in material3 (public getters in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.material3.MenuHorizontalMargin
import androidx.compose.material3.MenuVerticalMargin
import androidx.compose.ui.unit.Dp

/**
 * app.ui.util.DropdownMenuPositionProvider's anchor position: an enum of one entry, Default, the
 * one placement the copy computes (anchor start / end, then below / above / centred on the anchor's
 * top, then the window edge). material3 1.5.0-alpha18's provider takes a MenuAnchorPosition
 * (Above, Below, Start, End, Left, Right, Custom) instead.
 */
enum class AnchorPosition {
    Default,
}

/**
 * The provider's default margins: material3's internal MenuKt.MenuVerticalMargin and
 * MenuHorizontalMargin (javap 1.5.0-alpha18: the provider's default constructor rounds them to px).
 */
object MenuDefaults {
    val VerticalMenuMargin: Dp get() = MenuVerticalMargin
    val HorizontalMenuMargin: Dp get() = MenuHorizontalMargin
}

package app.ble.connection

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Names app/ui7/PathProvider.kt imports from this package: R8's file classes of material3's
// FloatingActionButtonMenu (y4_2, ComposeLambdaNames.kt) and Tab (hc), and the placement lambdas
// of their layouts (t4_2, gc), merged by R8 into PathProvider's kinds 2 and default.

/** FloatingActionButtonMenu's FabMenuButtonPaddingBottom (16 dp; private in material3). */
val y4_2.i get() = 16.dp

/**
 * FloatingActionButtonMenu's FabInitialIconSize and FabFinalIconSize (private in material3; javap of
 * 1.5.0-alpha13: FabBaselineTokens.IconSize 24 dp, FabMenuBaselineTokens.CloseButtonIconSize 20 dp),
 * the toggle button's icon sizes (app.ui3.ButtonContent kind 14).
 */
val y4_2.c get() = 24.dp
val y4_2.e get() = 20.dp

/** Tab's SmallTabHeight (48 dp) and IconDistanceFromBaseline (20 sp), private in material3. */
object hc {
    val a = 48.dp
    val e = 20.sp
}

/**
 * FloatingActionButtonMenu's placement (PathProvider kind 2): the menu items at the top, the
 * button under them at the bottom, less the bottom padding; both at the menu's horizontal
 * alignment, which the lambda does not capture: material3's default, End.
 */
class t4_2(
    private val items: Placeable,
    private val width: Int,
    private val scope: androidx.compose.ui.layout.MeasureScope,
    private val button: Placeable?,
    private val height: Int,
    private val padding: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) = with(placement) {
        val alignment = androidx.compose.ui.Alignment.End
        items.place(alignment.align(items.width, width, scope.layoutDirection), 0)
        if (button != null) {
            button.place(alignment.align(button.width, width, scope.layoutDirection), height - button.height - padding)
        }
    }
}

/**
 * Tab's TabBaselineLayout placement (PathProvider kind default): text and icon together sit on
 * the text's baselines; a lone text or icon is centred vertically.
 */
class gc(
    private val text: Placeable?,
    private val icon: Placeable?,
    private val density: Density,
    private val width: Int,
    private val height: Int,
    private val firstBaseline: Int?,
    private val lastBaseline: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) = with(placement) {
        when {
            text != null && icon != null -> {
                // material3's SingleLineTextBaselineWithIcon (14 dp) or DoubleLineTextBaselineWithIcon
                // (6 dp), and the tab indicator's height (3 dp).
                val baselineOffset = if (firstBaseline!! == lastBaseline!!) 14.dp else 6.dp
                val textOffset = with(density) { baselineOffset.roundToPx() + 3.dp.roundToPx() } + lastBaseline
                val iconOffset = with(density) { icon.height + hc.e.roundToPx() } - firstBaseline
                val textY = height - textOffset
                text.placeRelative((width - text.width) / 2, textY)
                icon.placeRelative((width - icon.width) / 2, textY - iconOffset)
            }
            text != null -> text.placeRelative(0, (height - text.height) / 2)
            icon != null -> icon.placeRelative(0, (height - icon.height) / 2)
            else -> {}
        }
    }
}

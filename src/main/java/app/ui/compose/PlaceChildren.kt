package app.ui.compose

import androidx.compose.ui.layout.Placeable

/**
 * Placement block of a measure policy (app.ui7.PathProvider kind 0 makes kind 2).
 */
class PlaceChildren(
    private val placeables: List<Placeable>,
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            // Every child at the top-left corner, in list order.
            2 -> with(scope) { for (placeable in placeables) placeable.placeRelative(0, 0) }
            else -> throw IllegalStateException("PlaceChildren kind $kind is not written")
        }
    }
}

package app.action

import androidx.compose.ui.layout.Placeable

/**
 * A layout's placement block; [kind] picks the body. Kind 1 (app.navigation2.ContentLambda kind 0,
 * a child measured to a fixed height) places [placeable] at the layout's origin. No other kind is
 * built by any file in the build.
 */
class PlacementBlock(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            1 -> with(scope) { placeable.placeRelative(0, 0) }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

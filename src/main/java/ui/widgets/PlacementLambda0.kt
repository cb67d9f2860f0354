package ui.widgets

import androidx.compose.ui.layout.Placeable

class PlacementLambda0(
    val placeable: Placeable,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Every kind places at offset 0,0. Kinds 0 to 2 and 4 use place, kind 3 uses placeRelativeWithLayer
     * with the default zIndex and layer block, and others use placeRelative.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0, 4 -> {
                (scope as Placeable.PlacementScope).run { placeable.place(0, 0) }
                return Unit
            }
            1 -> {
                (scope as Placeable.PlacementScope).run { placeable.place(0, 0) }
                return Unit
            }
            2 -> {
                (scope as Placeable.PlacementScope).run { placeable.place(0, 0) }
                return Unit
            }
            3 -> {
                (scope as Placeable.PlacementScope).run { placeable.placeRelativeWithLayer(0, 0) }
                return Unit
            }
            else -> {
                val scope = scope as Placeable.PlacementScope
                scope.run { placeable.placeRelative(0, 0) }
                return Unit
            }
        }
    }
}

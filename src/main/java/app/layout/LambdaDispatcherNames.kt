package app.layout

import app.action.LambdaDispatcherKinds
import app.transform.LayerTransform

private const val PLACE = "a library node's layer placement (not reached)"

/** LambdaDispatcher kinds 10, 15 and 25: ui's Placeable.PlacementScope (kind 10: foundation 1.11.1's pager placement). */
typealias PlacingScope = androidx.compose.ui.layout.Placeable.PlacementScope

/** Kinds 15 and 25: the placements of library nodes not reached (R8's static forms of PlacementScope's place calls). */
object PlacingScopes {
    fun place(
        @Suppress("UNUSED_PARAMETER") scope: PlacingScope,
        @Suppress("UNUSED_PARAMETER") placeable: PlaceableItem,
        @Suppress("UNUSED_PARAMETER") position: Long,
    ): Unit = LambdaDispatcherKinds.notWritten(15, PLACE)

    fun placeWithLayer(
        @Suppress("UNUSED_PARAMETER") scope: PlacingScope,
        @Suppress("UNUSED_PARAMETER") placeable: PlaceableItem,
        @Suppress("UNUSED_PARAMETER") position: Long,
        @Suppress("UNUSED_PARAMETER") layerBlock: Any?,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ): Unit = LambdaDispatcherKinds.notWritten(15, PLACE)

    fun placeWithLayerAt(
        @Suppress("UNUSED_PARAMETER") scope: PlacingScope,
        @Suppress("UNUSED_PARAMETER") placeable: PlaceableItem,
        @Suppress("UNUSED_PARAMETER") x: Int,
        @Suppress("UNUSED_PARAMETER") y: Int,
        @Suppress("UNUSED_PARAMETER") layerBlock: LayerTransform,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ): Unit = LambdaDispatcherKinds.notWritten(25, PLACE)
}

/** LambdaDispatcher kinds 15 and 25: a placeable. */
abstract class PlaceableItem private constructor()

package app.layout

import app.action.LambdaDispatcherKinds
import app.transform.LayerTransform

private const val PLACE = "Placeable.PlacementScope's internal motionFrameOfReferencePlacement / a library node's layer placement (not identified)"

/** LambdaDispatcher kinds 10, 15 and 25: Placeable.PlacementScope with its internal motionFrameOfReferencePlacement flag. */
abstract class PlacingScope private constructor() {
    var inPlacement: Boolean
        get() = LambdaDispatcherKinds.notWritten(10, PLACE)
        set(@Suppress("UNUSED_PARAMETER") value) = LambdaDispatcherKinds.notWritten(10, PLACE)

    companion object {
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
}

/** LambdaDispatcher kinds 15 and 25: a placeable. */
abstract class PlaceableItem private constructor()

package app.list

import app.action.LambdaDispatcherKinds
import app.layout.PlacingScope

/** LambdaDispatcher kind 10: a lazy layout measure result's place-all lambda over its measured items (an R8 lambda class of foundation whose body no file holds). */
class PlaceablesPlacer(@Suppress("UNUSED_PARAMETER") placeables: ArrayList<*>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    init {
        LambdaDispatcherKinds.notWritten(10, "a library layout's place-all lambda (not identified)")
    }

    fun invoke(@Suppress("UNUSED_PARAMETER") scope: PlacingScope): Unit =
        LambdaDispatcherKinds.notWritten(10, "a library layout's place-all lambda (not identified)")
}

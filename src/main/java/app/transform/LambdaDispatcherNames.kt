package app.transform

import app.action.LambdaDispatcherKinds

/** LambdaDispatcher kind 25: a graphics layer block over a transform holder (an R8 lambda class whose body no file holds). */
class LayerTransform(@Suppress("UNUSED_PARAMETER") transform: TransformHolder, @Suppress("UNUSED_PARAMETER") kind: Int) {
    init {
        LambdaDispatcherKinds.notWritten(25, "a library graphics layer block (not identified)")
    }
}

abstract class TransformHolder private constructor()

package app.transform

import app.action.LambdaDispatcherKinds

/** LambdaDispatcher kind 25: material3 1.4.0's MaskParallaxNode layer block (measure_3p2s80s$lambda$0$0: clip, shape = the node's private maskShape). */
class LayerTransform(@Suppress("UNUSED_PARAMETER") transform: TransformHolder, @Suppress("UNUSED_PARAMETER") kind: Int) {
    init {
        LambdaDispatcherKinds.notWritten(25, "material3's carousel MaskParallaxNode (private to MultiAspectCarousel.kt) and its private maskShape")
    }
}

abstract class TransformHolder private constructor()

package app.image

import app.action.LambdaDispatcherKinds

/** LambdaDispatcher kind 15: a layout modifier node placing with or without a layer (a library's private node). */
abstract class LayerPlacementNode private constructor() {
    val useLayer: Boolean get() = LambdaDispatcherKinds.notWritten(15, "a library layout node's layer flag (not identified)")
    val layerBlock: Any? get() = LambdaDispatcherKinds.notWritten(15, "a library layout node's layer block (not identified)")
}

/** LambdaDispatcher kind 16: a draw node handing the scope to its drawer's onDraw (a library's private node). */
abstract class LayerDrawNode private constructor() {
    val drawer: Drawer get() = LambdaDispatcherKinds.notWritten(16, "backdrop's LayerBackdropNode.backdrop (LayerBackdropNode private to LayerBackdropModifier.kt)")

    abstract class Drawer private constructor() {
        val onDraw: (Any?) -> Any? get() = LambdaDispatcherKinds.notWritten(16, "backdrop's LayerBackdropNode.backdrop (LayerBackdropNode private to LayerBackdropModifier.kt)")
    }
}

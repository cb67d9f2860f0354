package app.border

import app.action.LambdaDispatcherKinds
import app.scroll.ScrollController

private const val BORDER = "a library node's rectangle border with width and inset lambdas (not identified in the served jars)"

/** LambdaDispatcher kind 5: the border node (a library's private class). */
abstract class BorderSpec private constructor() {
    val width: (() -> Any?)? get() = LambdaDispatcherKinds.notWritten(5, BORDER)
    val inset: (() -> Any?)? get() = LambdaDispatcherKinds.notWritten(5, BORDER)
}

/** LambdaDispatcher's default kind: a library coroutine over a scroll controller (not identified). */
class ControllerJob(@Suppress("UNUSED_PARAMETER") controller: ScrollController, @Suppress("UNUSED_PARAMETER") continuation: Any?) {
    init {
        LambdaDispatcherKinds.notWritten(29, "a library scroll controller's coroutine (not identified)")
    }
}

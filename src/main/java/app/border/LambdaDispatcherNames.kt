package app.border

import app.action.LambdaDispatcherKinds
import app.scroll.ScrollController

private const val BORDER = "a rectangle border with Dp width / inset lambdas that no served class holds (foundation 1.9.4's BorderModifierNode has no inset)"

/** LambdaDispatcher kind 5: the border node (a library's private class). */
abstract class BorderSpec private constructor() {
    val width: (() -> Any?)? get() = LambdaDispatcherKinds.notWritten(5, BORDER)
    val inset: (() -> Any?)? get() = LambdaDispatcherKinds.notWritten(5, BORDER)
}

/** LambdaDispatcher's default kind: animation-core's Transition.animateTo frame loop (Transition$animateTo$1$1$1), over internal Transition.onFrame. */
class ControllerJob(@Suppress("UNUSED_PARAMETER") controller: ScrollController, @Suppress("UNUSED_PARAMETER") continuation: Any?) {
    init {
        LambdaDispatcherKinds.notWritten(29, "animation-core's Transition.animateTo frame loop (internal Transition.onFrame)")
    }
}

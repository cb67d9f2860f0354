package app.scroll

import androidx.compose.runtime.MutableState
import app.action.LambdaDispatcherKinds

/** LambdaDispatcher kind 28: a library holder of scroll listeners (not identified). */
abstract class ListenerHost private constructor() {
    val listeners: MutableList<ScrollListener> get() = LambdaDispatcherKinds.notWritten(28, "a library's scroll listener list (not identified)")
    val active: MutableState<Any?> get() = LambdaDispatcherKinds.notWritten(28, "a library's scroll listener flag (not identified)")
}

abstract class ScrollListener private constructor()

/** LambdaDispatcher's default kind: a library scroll controller (not identified). */
abstract class ScrollController private constructor()

package app.selection

import androidx.compose.runtime.State
import app.action.LambdaDispatcherKinds

/** LambdaDispatcher kind 20: an indication node's pressed / hovered states (a library's private node, not identified). */
abstract class HighlightState private constructor() {
    val primaryActive: State<Any?> get() = LambdaDispatcherKinds.notWritten(20, "an indication node's private states (not identified)")
    val secondaryActive: State<Any?> get() = LambdaDispatcherKinds.notWritten(20, "an indication node's private states (not identified)")
}

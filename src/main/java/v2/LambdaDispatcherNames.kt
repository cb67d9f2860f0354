package v2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** ui's CompositionLocalConsumerModifierNodeKt (R8's v2.l_2): h = currentValueOf (app.device.actions.LambdaDispatcher kind 9). */
object l_2 {
    @JvmStatic
    fun <T> h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

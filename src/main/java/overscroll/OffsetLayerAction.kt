/*
 * Acts as one of two callbacks for an OverscrollNode. kind 0 launches a suspend block in
 * node.e1(), and any other kind writes the state's rounded offsets into an i0_2.
 */
package overscroll

import b2.i0_2
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffsetLayerAction(
    val node: OverscrollNode,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(block: Any?): Any = when (kind) {
        0 -> { @Suppress("UNCHECKED_CAST") node.e1().launch(block = block as suspend CoroutineScope.() -> Unit) }
        else -> {
            (block as i0_2).apply {
                // round sends halves to the even neighbour: 3.6 becomes 4.0 and 2.5 becomes 2.0.
                p(round(node.state.offsetX))
                j(round(node.state.offsetY))
                n(true)
            }
            Unit
        }
    }
}

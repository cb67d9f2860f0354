package app.bringintoview

import app.action.f0_2
import a2.c_2
import ui.input.a_2
import ui.input.b_2
import app.ui.k0_2
import app.coroutines.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import s.d0_2
import t2.u_2
import u1.p_2
import v2.f1_2
import v2.v_2
import v2.y

/**
 * Node that answers bring-into-view requests of its children.
 */
internal class BringIntoViewModifierNode :
    p_2(),
    a_2,
    v_2 {

    var scrollState: d0_2? = null
    /**
     * This flag is set by x() once coordinates arrive. Until then computeTargetRect always returns
     * null.
     */
    var attached = false

    @Suppress("UNCHECKED_CAST")
    override suspend fun K0(
        coordinates: f1_2,
        boundsProvider: b_2
    ) {
        val handler = k0_2(this, coordinates, boundsProvider, 8)

        // coroutineScope keeps K0 suspended until both launched jobs finish, and a failure in one
        // cancels the other.
        coroutineScope {
            launch(
                block = f0_2(this@BringIntoViewModifierNode, coordinates, boundsProvider, null, 3)
                    as suspend CoroutineScope.() -> Unit
            )
            launch(
                block = l_2(this@BringIntoViewModifierNode, handler, null, 7)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override fun f1(): Boolean = false

    override fun x(coordinates: u_2) {
        attached = true
    }

    companion object {
        /**
         * Returns the rect supplied by [isClosing], moved by the position of [isInteracting]
         * within the layout of [from], or `null` if that is not possible.
         */
        @JvmStatic
        fun computeTargetRect(
            from: BringIntoViewModifierNode,
            isInteracting: f1_2,
            isClosing: b_2
        ): c_2? {
            // If we are not attached or we don't have up-to-date coordinates the result will be null
            if (!from.p_3 || !from.attached) return null
            val layoutCoordinates = y(from)
            // The result is null unless the child's w1() reports p_3.
            val scrollingLayoutCoordinates = isInteracting.takeIf { it.w1().p_3 } ?: return null
            val rect = isClosing.invoke() as c_2? ?: return null
            // The rect moves by the child's offset within this node's layout: a rect at (0, 0) in
            // a child placed at (10, 20) becomes (10, 20).
            return rect.j(layoutCoordinates.E(scrollingLayoutCoordinates, false).e())
        }
    }
}

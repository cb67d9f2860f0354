package v2

import androidx.compose.ui.node.ModifierNodeElement

/**
 * ModifierNodeElement (v2.x0): e = create(), f = update(node); equals/hashCode stay abstract
 * (app.action.DeferredHolder, foundation's AwaitFirstLayoutModifier, gives them).
 */
abstract class x0 : ModifierNodeElement<u1.p_2>() {
    abstract fun e(): u1.p_2

    abstract fun f(node: u1.p_2)

    override fun create(): u1.p_2 = e()

    override fun update(node: u1.p_2) = f(node)
}

// ComposeUiNode is internal to compose ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package node

import androidx.compose.ui.node.ComposeUiNode

/** A layout node's factory (ComposeUiNode.Constructor) as ComposerImpl.createNode takes it. */
class NodeFactory(@JvmField val factory: () -> Any?)

/** One of ComposeUiNode's property setters (a Function2 of node and value), for runtime.Updaters.set. */
class NodeSetter(@JvmField val setter: Any)

/** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (a Function1 of the node), for runtime.Updaters.reconcile. */
class NodeAction(@JvmField val action: Any)

/** ComposeUiNode.Companion's members under ActivationListContent's names. */
object UiNodeCompanion {
    @JvmField val constructor = NodeFactory(ComposeUiNode.Constructor)
    @JvmField val setMeasurePolicy = NodeSetter(ComposeUiNode.SetMeasurePolicy)
    @JvmField val setLocalMap = NodeSetter(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val setKeyHash = NodeSetter(ComposeUiNode.SetCompositeKeyHash)
    @JvmField val deactivationCheck = NodeAction(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
    @JvmField val setModifier = NodeSetter(ComposeUiNode.SetModifier)
}

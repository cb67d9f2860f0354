package node

/**
 * ComposeUiNode.Companion's Constructor, setters and assertion under the names
 * app.ui9.ComposeContentLambda gives them.
 */
object UiNodeOps {
    @JvmField val constructor: NodeFactory = ComposeUiNodes.CONSTRUCTOR
    @JvmField val setMeasurePolicy: NodeSetter = ComposeUiNodes.SET_MEASURE_POLICY
    @JvmField val setLocals: NodeSetter = ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP
    @JvmField val setKeyHash: NodeSetter = ComposeUiNodes.SET_COMPOSITE_KEY_HASH
    @JvmField val keyHashUpdate: NodeAction = ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH
    @JvmField val setModifier: NodeSetter = ComposeUiNodes.SET_MODIFIER
}

package node

/**
 * ComposeUiNode.Companion's members under ActivationListContent's names (the types are
 * ContentLambdaNames.kt's; the values compose.ComposeUiNode's).
 */
object UiNodeCompanion {
    @JvmField val constructor = NodeFactory(compose.ComposeUiNode.Constructor)
    @JvmField val setMeasurePolicy = NodeSetter(compose.ComposeUiNode.SetMeasurePolicy)
    @JvmField val setLocalMap = NodeSetter(compose.ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val setKeyHash = NodeSetter(compose.ComposeUiNode.SetCompositeKeyHash)
    @JvmField val deactivationCheck = NodeAction(compose.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
    @JvmField val setModifier = NodeSetter(compose.ComposeUiNode.SetModifier)
}

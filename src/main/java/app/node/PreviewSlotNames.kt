package app.node

/**
 * ComposeUiNode.Companion's node factory and setters (app.node.UiNodeOps, as app.ble.ui.PreviewSlot
 * reads them; adapter compose.ComposeUiNode): create = Constructor, setLocals =
 * SetResolvedCompositionLocals, setKeyHash = SetCompositeKeyHash, applyKeyHash =
 * ApplyOnDeactivatedNodeAssertion.
 */
object UiNodeOps {
    @JvmField val create: () -> Any = { compose.ComposeUiNode.Constructor.invoke() }
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = compose.ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: Function2<Any?, Any?, Unit> = compose.ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash: Function2<Any?, Any?, Unit> = compose.ComposeUiNode.SetCompositeKeyHash
    @JvmField val applyKeyHash: Function1<Any?, Unit> = compose.ComposeUiNode.ApplyOnDeactivatedNodeAssertion
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = compose.ComposeUiNode.SetModifier
}

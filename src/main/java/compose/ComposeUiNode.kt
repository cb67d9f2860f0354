// ComposeUiNode is @PublishedApi internal in compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * ComposeUiNode.Companion's node factory and setters as Java fields, for compiled bodies that read
 * them as static fields (app.ui.TitledContentLambda: `ColorTokens.buttonColors`, `SetMeasurePolicy`,
 * `SetDensity`, `SetHash`, `SetInit`, `SetModifier`).
 */
@Suppress("UNCHECKED_CAST")
object ComposeUiNode {
    @JvmField val Constructor: Function0<Any> = androidx.compose.ui.node.ComposeUiNode.Constructor
    @JvmField val SetMeasurePolicy: Function2<Any?, Any?, Unit> = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>
    @JvmField val SetResolvedCompositionLocals: Function2<Any?, Any?, Unit> = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>
    @JvmField val SetCompositeKeyHash: Function2<Any?, Any?, Unit> = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>
    @JvmField val ApplyOnDeactivatedNodeAssertion: Function1<Any?, Unit> = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion as Function1<Any?, Unit>
    @JvmField val SetModifier: Function2<Any?, Any?, Unit> = androidx.compose.ui.node.ComposeUiNode.SetModifier as Function2<Any?, Any?, Unit>
}

/** Alignment.Companion's values as Java fields (a compiled body's `Alignment.CenterHorizontally`). */
object Alignment {
    @JvmField val CenterHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

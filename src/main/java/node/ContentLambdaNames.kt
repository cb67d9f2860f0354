package node

/**
 * The names app.editor.ContentLambda gives compose-ui's node operations (ComposeUiNode.Companion's
 * Constructor, setters and the deactivated-node assertion), as classes Java can name.
 */
class NodeApplier(@JvmField val real: androidx.compose.runtime.Applier<*>)

class NodeFactory(@JvmField val real: () -> Any?) {
    /** The factory as runtime.ComposerImpl.createNode takes it. */
    val factory: () -> Any? get() = real
}

/** A ComposeUiNode setter; the value is handed over unwrapped (see [unwrap]). */
class NodeSetter(@JvmField val block: Function2<Any?, Any?, Unit>) {
    /** The setter as runtime.Updaters.set takes it. */
    val setter: Any get() = block

    companion object {
        /** The library value a ContentLambda wrapper stands for. */
        @JvmStatic
        fun unwrap(value: Any?): Any? = when (value) {
            is layout.ColumnMeasurePolicy -> value.real
            is measure.BoxMeasurePolicy -> value.real
            is runtime.CompositionLocalMap -> value.real
            is ui.Modifier -> value.real
            else -> value
        }
    }
}

class NodeAction(@JvmField val block: Function1<Any?, Unit>) {
    /** The action as runtime.Updaters.reconcile takes it. */
    val action: Any get() = block
}

/** ComposeUiNode.Companion's Constructor, setters and assertion (through compose.ComposeUiNode). */
object ComposeUiNodes {
    @JvmField val CONSTRUCTOR: NodeFactory = NodeFactory(compose.ComposeUiNode.Constructor)
    @JvmField val SET_MEASURE_POLICY: NodeSetter = NodeSetter(compose.ComposeUiNode.SetMeasurePolicy)
    @JvmField val SET_COMPOSITION_LOCAL_MAP: NodeSetter = NodeSetter(compose.ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val SET_COMPOSITE_KEY_HASH: NodeSetter = NodeSetter(compose.ComposeUiNode.SetCompositeKeyHash)
    @JvmField val APPLY_COMPOSITE_KEY_HASH: NodeAction = NodeAction(compose.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
    @JvmField val SET_MODIFIER: NodeSetter = NodeSetter(compose.ComposeUiNode.SetModifier)
}

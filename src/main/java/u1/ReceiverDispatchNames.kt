package u1

import app.ui.ReceiverDispatchKinds

/**
 * Modifier.Node as ReceiverDispatch kind 7 walks it: e its kind set, f its children's, g its
 * parent, c the node itself, p_3 attached (all internal to compose ui; they throw).
 */
abstract class p_2 {
    private val what = "FocusInvalidationManager.invalidateNodes (Modifier.Node's internal fields)"
    val e: Int get() = ReceiverDispatchKinds.notWritten(7, what)
    val f: Int get() = ReceiverDispatchKinds.notWritten(7, what)
    val g: p_2? get() = ReceiverDispatchKinds.notWritten(7, what)
    val c: p_2 get() = ReceiverDispatchKinds.notWritten(7, what)
    val p_3: Boolean get() = ReceiverDispatchKinds.notWritten(7, what)
}

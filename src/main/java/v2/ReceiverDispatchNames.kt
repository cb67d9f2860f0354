package v2

import app.ui.ReceiverDispatchKinds

private const val NODES = "FocusInvalidationManager.invalidateNodes (LayoutNode's internal node chain)"

/** LayoutNode as ReceiverDispatch kind 7 climbs it: H its node chain, u() its parent. */
abstract class f0_2 private constructor() {
    val H: NodeChainState get() = ReceiverDispatchKinds.notWritten(7, NODES)
    fun u(): f0_2? = ReceiverDispatchKinds.notWritten(7, NODES)
}

/** A node chain: g its head, f its tail. */
abstract class NodeChainState private constructor() {
    val g: Any get() = ReceiverDispatchKinds.notWritten(7, NODES)
    val f: Any get() = ReceiverDispatchKinds.notWritten(7, NODES)
}

/** The chain's tail node (NodeChain's sentinel). */
abstract class z1_2 : u1.p_2()

/** DelegatableNodeKt: z = requireLayoutNode. */
object l_2 {
    fun z(@Suppress("UNUSED_PARAMETER") node: Any?): f0_2? = ReceiverDispatchKinds.notWritten(7, NODES)
}

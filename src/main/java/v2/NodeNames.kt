package v2

/** compose-ui's DelegatableNode (v2.j_2: an OverscrollEffect's node). */
typealias j_2 = androidx.compose.ui.node.DelegatableNode

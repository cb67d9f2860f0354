package u1

/** Modifier.Node (u1.p_2: the node type ModifierNodeElement v2.x0 creates and updates). */
typealias p_2 = androidx.compose.ui.Modifier.Node

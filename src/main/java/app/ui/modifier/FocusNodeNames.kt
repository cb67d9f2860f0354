package app.ui.modifier

/** The node type app.focus's copied elements create and update: Modifier.Node. */
typealias ModifierElementNode = androidx.compose.ui.Modifier.Node

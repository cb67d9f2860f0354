package app.node

/**
 * The node LambdaSwitch case 5 visits: the TraversableNode material3's ChildSemanticsNode.onDetach
 * hands its traverseAncestors lambda (an ancestor ParentSemanticsNode).
 */
typealias HttpRequest = androidx.compose.ui.node.TraversableNode

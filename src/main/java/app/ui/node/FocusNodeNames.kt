package app.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement

/**
 * The base of app.focus's LifecycleNode and Node2 (copies of foundation's
 * TextContextMenuToolbarHandlerNode and TextContextMenuGestureNode): compose-ui's DelegatingNode.
 * attach() / detach() are the copies' names for the onAttach / onDetach they override, and
 * addPlacement is DelegatingNode's protected delegate(node).
 */
abstract class ComposeScreens : DelegatingNode() {
    open fun attach() {}

    open fun detach() {}

    override fun onAttach() = attach()

    override fun onDetach() = detach()

    fun addPlacement(node: DelegatableNode) {
        delegate(node)
    }
}

/** CompositionLocalConsumerModifierNode, which both copied nodes implement. */
typealias ObserverNode = CompositionLocalConsumerModifierNode

/** Node2's FlagHolder: the LayoutCoordinates onGloballyPositioned hands it. */
typealias FlagHolder = LayoutCoordinates

/**
 * Node2's WarningState: GlobalPositionAwareModifierNode, its onGloballyPositioned under the copy's
 * name setState (TextContextMenuGestureNode keeps the coordinates it is given).
 */
interface WarningState : GlobalPositionAwareModifierNode {
    fun setState(state: FlagHolder)

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) = setState(coordinates)
}

/** The copied elements' base: ModifierNodeElement over a Modifier.Node. */
typealias SnapshotData = ModifierNodeElement<Modifier.Node>

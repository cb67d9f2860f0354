/*
 * A modifier node that wraps a suspend block. At construction it registers one Placement that
 * carries a NodeCallback built with this node. Each FlagHolder passed to setState is stored in a
 * snapshot State, which starts as null.
 */
package app.focus

import app.ui.compose.NodeCallback
import app.ui.node.ComposeScreens
import app.ui.node.FlagHolder
import app.ui.node.ObserverNode
import app.ui.node.WarningState
import app.ui.pointer.Defaults
import app.ui.pointer.Placeholder
import app.ui.pointer.Placement
import app.ui.runtime.ComposerDefaults
import app.ui.runtime.State

class Node2(
    var block: suspend (Any?) -> Unit
) : ComposeScreens(), ObserverNode, WarningState {
    val state = State(null, ComposerDefaults.policy)

    init {
        val x = NodeCallback(2, this)
        val placeholder: Placeholder = Defaults.placeholder
        addPlacement(Placement(null, null, null, x))
    }

    override fun setState(state: FlagHolder) {
        this.state.value = state
    }
}

package overscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateLayer
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * OverscrollState's node (the OverscrollEffect's node, which a scrollable container delegates
 * to): it places the content in a layer moved by the state's offsets and clipped
 * (OffsetLayerAction kind 1), and while attached it runs the state's spring animations in its own
 * scope (kind 0, [e1]) and redraws that layer when an offset changes. Each axis's pull tops out at
 * a third of the content's size on that axis (GUESS: maxOffset = the measured size).
 */
class OverscrollNode(val state: OverscrollState) : Modifier.Node(), LayoutModifierNode {
    /** The node's coroutine scope (Modifier.Node.coroutineScope under R8's name). */
    fun e1(): CoroutineScope = coroutineScope

    override fun onAttach() {
        val launch = OffsetLayerAction(this, 0)
        state.coroutineLauncher = { block -> launch.invoke(block) as Job }
        state.onChange = { invalidateLayer() }
    }

    override fun onDetach() {
        state.coroutineLauncher = null
        state.onChange = null
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        state.maxOffsetX = placeable.width.toFloat()
        state.maxOffsetY = placeable.height.toFloat()
        val layer = OffsetLayerAction(this@OverscrollNode, 1)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0, layerBlock = { layer.invoke(this) })
        }
    }
}

/*
 * A modifier node holding an indicator color animation and a thickness animation, which delegates
 * its drawing to a cache-draw child node. Attaching starts the coroutine that watches the
 * interaction source and creates the color animation. startAnimations then runs the color and
 * thickness coroutines, which read animated, reconnecting, colors and the two size fields from
 * this node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp
import app.callbacks.NodeCallbacks
import app.coroutines.DeviceFlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeviceViewModel(
    var animated: Boolean,
    var source: InteractionSource,
    var colors: TextFieldColors?,
    var shape: Shape?
) : DelegatingNode(), CompositionLocalConsumerModifierNode {
    /**
     * Returning false stops property updates from invalidating the node on their own.
     */
    override val shouldAutoInvalidate: Boolean get() = false
    var reconnecting: Boolean = false
    var monitorJob: Job? = null
    var colorAnimation: Animatable<Color, AnimationVector4D>? = null
    override fun onAttach() {
        // The job is replaced on each attach, and the collection resets reconnecting first.
        monitorJob = coroutineScope.launch(block = SessionCoroutine(this, 2))

        // The animation is created only once, so a later attach keeps it and its current value.
        if (colorAnimation == null) {
            // With no colors given, the theme's default text field colors are used.
            val resolved = colors ?: with(TextFieldDefaults) {
                currentValueOf(androidx.compose.material3.MaterialTheme.LocalMaterialTheme).colorScheme.defaultTextFieldColors(
                    currentValueOf(LocalTextSelectionColors)
                )
            }
            val color = resolved.indicatorColor(
                animated,
                false,
                reconnecting
            )
            val target = color
            val colorSpace = color.colorSpace
            colorAnimation = Animatable(
                target,
                Color.VectorConverter(colorSpace)
            )
        }
    }
    fun startAnimations() {
        coroutineScope.launch(block = SessionCoroutine(this, 0))
        coroutineScope.launch(block = SessionCoroutine(this, 1))
    }
    /**
     * Property initializers run in order and reconnecting is still false here, so this always
     * starts at the unfocused thickness.
     */
    val sizeAnimation: Animatable<Dp, AnimationVector1D> = Animatable(
        if (reconnecting && animated) TextFieldDefaults.FocusedIndicatorThickness else TextFieldDefaults.UnfocusedIndicatorThickness,
        Dp.VectorConverter)
    val drawNode: CacheDrawModifierNode = CacheDrawModifierNode(NodeCallbacks(9, this))
    var expandedSize: Float = TextFieldDefaults.FocusedIndicatorThickness.value
    var collapsedSize: Float = TextFieldDefaults.UnfocusedIndicatorThickness.value
    init {
        // drawNode is declared above this block, so it is already built when delegated.
        delegate(drawNode)
    }
    companion object {
        // Resets the flag and collects the node's source into a fresh list
        @JvmStatic
        suspend fun collectSource(node: DeviceViewModel) {
            node.reconnecting = false
            val interactions = ArrayList<Any?>()
            // collect suspends until the flow completes or the calling coroutine is cancelled.
            node.source.interactions.collect(DeviceFlowCollector(4, interactions, node))
        }
    }
}

/*
 * Draws its content, then overlays a single-color rectangle whose alpha comes from
 * alphaAnimatable. On attach it launches a StateMachineLambda built with this node.
 * Modifier.Node's coroutineScope ends that work when the node detaches.
 */
package overscroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import app.action.StateMachineLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlowIndicationNode(
    val interactionSource: InteractionSource,
    val color: Long
) : Modifier.Node(), DrawModifierNode {
    var pressed = false
    var hovered = false
    var focused = false
    /**
     * It starts at 0, so nothing is overlaid until the alpha is animated up; 0.01f is the
     * visibility threshold.
     */
    val alphaAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0f, 0.01f)
    var showJob: Job? = null
    var hideJob: Job? = null

    override fun onAttach() {
        @Suppress("UNCHECKED_CAST")
        coroutineScope.launch(block = StateMachineLambda(this, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    override fun ContentDrawScope.draw() {
        // Content is drawn first so the tint lands on top of it.
        this.drawContent()
        val alpha = (alphaAnimatable.value as Number).toFloat()
        // At zero alpha the rectangle draw is skipped.
        if (alpha > 0f) {
            // fill the whole draw area with the color at the animated alpha
            drawRect(Color(color.toULong()), size = this.size, alpha = alpha)
        }
    }
}
